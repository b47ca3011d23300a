/*
 * Loads one interstitial ad and shows it later. loadAd stores the ad the SDK delivers and reports
 * success or failure through AdCallback. showAd takes the stored ad, clears it, shows it and runs
 * the caller's continuation on dismissal. One shared instance holds the ad between the calls, so
 * showAd has an ad to show only after a loadAd that succeeded.
 */
package ads;

import android.app.Activity;

import com.drarotra.main.main.ProPreferences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kunkun.passcode.R;

/**
 * The splash screen's full-screen ad. A pro user gets none.
 */
public class AdDisplayer {
    private static AdDisplayer instance;
    private InterstitialAd interstitialAd;

    public interface AdCallback {
        void onAdLoaded();

        void onAdFailed();
    }

    public static AdDisplayer getInstance() {
        if (instance == null) {
            instance = new AdDisplayer();
        }
        return instance;
    }

    public void loadAd(Activity activity, AdCallback callback) {
        // A pro user gets an immediate failure and no request is made, so the caller carries on as
        // if no ad were available.
        if (ProPreferences.Companion.getInstance(activity).isPro2()) {
            callback.onAdFailed();
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Kept for showAd; a later successful load replaces it.
                        interstitialAd = ad;
                        callback.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onAdFailed();
                    }
                });
    }

    /** Shows the loaded ad, then runs onDismissed; with no ad it runs onDismissed at once. */
    public void showAd(Activity activity, Runnable onDismissed) {
        InterstitialAd ad = interstitialAd;
        // The field is cleared before showing, so each loaded ad is shown at most once and a
        // second showAd runs onDismissed straight away.
        interstitialAd = null;
        if (ad == null) {
            onDismissed.run();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDismissed.run();
            }
        });
        ad.show(activity);
    }
}
