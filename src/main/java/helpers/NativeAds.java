/*
 * Loads one native ad into a caller's container and lets a listener fill in its views. On success
 * the native ad layout replaces the container's content, the container is shown and the listener
 * gets the ad and its view. populateNativeAd is a listener that sets only the headline.
 */
package helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.kunkun.passcode.R;

/**
 * Native ads shown in a container; the container is hidden when none loads.
 */
public class NativeAds {
    public interface Listener {
        void onLoaded(NativeAd ad, NativeAdView nativeAdView);
    }

    public static void loadNativeAd(Activity activity, ViewGroup container, Listener listener) {
        new AdLoader.Builder(activity, activity.getString(R.string.admob_native_id))
                .forNativeAd(ad -> {
                    // The layout is inflated with the container as parent but not attached, so its
                    // layout params come from the container before addView.
                    NativeAdView view = (NativeAdView) LayoutInflater.from(activity)
                            .inflate(R.layout.layout_native_ad, container, false);
                    container.removeAllViews();
                    container.addView(view);
                    container.setVisibility(View.VISIBLE);
                    // The listener runs after the ad view is attached and the container is
                    // visible.
                    listener.onLoaded(ad, view);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void populateNativeAd(NativeAd ad, NativeAdView view) {
        TextView headline = view.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
        // Registering the headline view lets the ads SDK treat it as part of the ad.
        view.setHeadlineView(headline);
        // This is called after the headline view has been registered.
        view.setNativeAd(ad);
    }
}
