/*
 * Keeps at most one preloaded native ad in a single shared instance. loadNativeAd starts a request
 * unless one is in flight or an ad is already held. The success callback stores the ad and calls
 * the registered listener. showNativeAd inflates the ad layout, fills it through NativeAds and
 * replaces whatever the container held. The held ad is never cleared here, so after the first
 * success later loads do nothing.
 */
package pb

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.kunkun.passcode.R
import helpers.NativeAds

/** Loads one native ad ahead of time and shows it in a container when asked. */
class AdManager2 private constructor() {
    private var nativeAd: NativeAd? = null
    private var loading = false
    /**
     * Only one listener is kept, and setting another replaces it; a listener set after the ad
     * arrived is not called for that ad.
     */
    private var onLoaded: (() -> Unit)? = null

    fun loadNativeAd(context: Context) {
        if (loading || nativeAd != null) return
        loading = true
        AdLoader.Builder(context, context.getString(R.string.admob_native_id))
            .forNativeAd { ad ->
                loading = false
                nativeAd = ad
                onLoaded?.invoke()
            }
            .withAdListener(object : AdListener() {
                // Clearing the flag lets a later loadNativeAd retry; a failure is not reported to
                // onLoaded.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    loading = false
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun isNativeAdLoaded() = nativeAd != null

    fun setOnNativeAdLoadedListener(listener: () -> Unit) {
        onLoaded = listener
    }

    fun showNativeAd(container: ViewGroup) {
        // Does nothing until an ad has loaded.
        val ad = nativeAd ?: return
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_native_ad, container, false) as NativeAdView
        NativeAds.populateNativeAd(ad, view)
        container.removeAllViews()
        container.addView(view)
    }

    companion object {
        private val instance = AdManager2()

        fun getInstance() = instance
    }
}
