/*
 * Builds ad loaders that only fail: both factory methods return a FallbackAdLoaderCallback tied to
 * this builder. Of all the configuration calls it accepts, only setAdListener keeps its argument;
 * the others return without effect, so views, native-ad options and listeners passed to them are
 * dropped. The stored AdListener is exposed to the package through the static getAdListener
 * accessor, which lets loaders holding this builder reach it.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.bv;
import com.google.android.gms.internal.ads.ev;
import com.google.android.gms.internal.ads.lz;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.ru;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.xu;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbkl;

public final class AdLoaderBuilderImpl extends AdLoaderBuilderBase {

    /**
     * Null until setAdListener is called; a later call replaces the earlier listener, and null may
     * be stored.
     */
    private AdListener adListener;

    /**
     * Static and package-visible so classes here that hold a builder, such as through the owner
     * field of FallbackAdLoaderCallback, can read its listener; returns null if none was set.
     */
    static AdListener getAdListener(AdLoaderBuilderImpl owner) {
        return owner.adListener;
    }

    /**
     * Left empty: the ad view and size are ignored, as is every argument of the other setters
     * except setAdListener.
     */
    @Override
    public final void addAdView(bv bv, zzq zzq) throws RemoteException {
    }

    @Override
    public final void addCustomNativeAdListener(String str, xu xu, uu uu) throws RemoteException {
    }

    public final AdLoader createAdLoader() {
        // Each call returns a new loader; the second constructor argument is passed as null.
        return new FallbackAdLoaderCallback(this, null);
    }

    @Override
    public final AdLoader newAdLoader() throws RemoteException {
        // Same result as createAdLoader, but declared with RemoteException for the interface
        // override.
        return new FallbackAdLoaderCallback(this, null);
    }

    @Override
    public final void setAdListener(AdListener adListener) throws RemoteException {
        this.adListener = adListener;
    }

    @Override
    public final void setAdLoadedCallback(zzbkl zzbkl) throws RemoteException {
    }

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) throws RemoteException {
    }

    @Override
    public final void setContentMonitor(lz lz) throws RemoteException {
    }

    @Override
    public final void setNativeAdOptions(zzbdz zzbdz) throws RemoteException {
    }

    @Override
    public final void setOnAdClickListener(ou ou) throws RemoteException {
    }

    @Override
    public final void setOnContentAdListener(ev ev) throws RemoteException {
    }

    @Override
    public final void setOnUnifiedNativeAdListener(ru ru) throws RemoteException {
    }

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) throws RemoteException {
    }

    @Override
    public final void setRewardedAdListener(RewardedAdCallback rewardedAdCallback) throws RemoteException {
    }
}
