/*
 * Shows banner and interstitial ads through one shared instance that holds at most one preloaded
 * interstitial. loadBanner adds an adaptive banner and starts preloading. showAd either lets the
 * action run at once or uses up the ready ad and shows it. A new load starts only after dismissal,
 * or when showAd finds no ad.
 */
package helpers;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.drarotra.main.main.ProPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kunkun.passcode.R;

/**
 * Banner and full-screen ads of the main screens. A pro user gets neither.
 */
public class AdManager {
    /**
     * A single static instance, so a preloaded ad stays available across screens.
     */
    private static AdManager instance;
    /**
     * The loaded interstitial that has not been shown yet, or null when none is ready.
     */
    InterstitialAd interstitialAd;
    /**
     * Stays true while a load request is outstanding, which blocks a second request until a load
     * callback clears it.
     */
    private boolean loading;

    public interface Callback {
        /** The action may run now. */
        void onAllowed();

        /** An ad shows first; the caller runs the action when it comes back (onResume). */
        void onDenied();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, ViewGroup container) {
        if (ProPreferences.Companion.getInstance(activity).isPro2()) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is converted from pixels to dp. For example, 1080 px at density 2.625 gives
        // 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        // Clearing the container means repeated calls leave only one AdView in it.
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container becomes visible only once an ad has actually loaded.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        loadFullScreenAd(activity);
    }

    public void showAd(Activity activity, Callback callback) {
        if (interstitialAd == null || ProPreferences.Companion.getInstance(activity).isPro2()) {
            // With no ad ready, the action runs now and a load starts for next time. For a pro
            // user that load returns at once.
            callback.onAllowed();
            loadFullScreenAd(activity);
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Clearing the field before showing keeps the same ad from being shown twice and lets the
        // next load pass its check.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next ad is requested only after this one closes, not while it is on screen.
                loadFullScreenAd(activity);
            }
        });
        // The caller hears onDenied before the ad appears.
        callback.onDenied();
        ad.show(activity);
    }

    private void loadFullScreenAd(Activity activity) {
        // This check keeps the manager to at most one interstitial loading or held at any time.
        if (loading || interstitialAd != null || ProPreferences.Companion.getInstance(activity).isPro2()) {
            return;
        }
        loading = true;
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load only clears the flag, and the next loadBanner or showAd
                        // call tries again.
                        loading = false;
                    }
                });
    }
}
