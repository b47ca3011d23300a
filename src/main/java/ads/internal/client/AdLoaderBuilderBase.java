/*
 * Abstract builder side of an ad loader. Subclasses take listeners, callbacks and view or
 * native-ad options one at a time, and newAdLoader produces the loader. Every method may throw
 * RemoteException, so any step can fail under Android's remote-call contract.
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

public abstract class AdLoaderBuilderBase {
    public abstract void addAdView(bv bv, zzq zzq) throws RemoteException;

    public abstract void addCustomNativeAdListener(String str, xu xu, uu uu) throws RemoteException;

    public abstract AdLoader newAdLoader() throws RemoteException;

    /**
     * A failed load is reported to an AdListener. FailedLoadRunnable fetches it from its owner
     * through AdLoaderBuilderImpl.getAdListener and sends nothing when it is null.
     */
    public abstract void setAdListener(AdListener adListener) throws RemoteException;

    public abstract void setAdLoadedCallback(zzbkl zzbkl) throws RemoteException;

    public abstract void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) throws RemoteException;

    public abstract void setContentMonitor(lz lz) throws RemoteException;

    public abstract void setNativeAdOptions(zzbdz zzbdz) throws RemoteException;

    public abstract void setOnAdClickListener(ou ou) throws RemoteException;

    public abstract void setOnContentAdListener(ev ev) throws RemoteException;

    public abstract void setOnUnifiedNativeAdListener(ru ru) throws RemoteException;

    public abstract void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) throws RemoteException;

    public abstract void setRewardedAdListener(RewardedAdCallback rewardedAdCallback) throws RemoteException;
}
