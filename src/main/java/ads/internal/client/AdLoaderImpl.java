/*
 * An ad manager service that delivers no ad. Every getter returns null or false, and most setters
 * and lifecycle calls do nothing. loadAd answers by posting a failure notifier built on this
 * loader and returning false. Its one piece of state is the AdListener from setAdListener,
 * readable from outside the instance only through the static getCallback.
 */
package ads.internal.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.z80;

public final class AdLoaderImpl implements AdManagerService {

    /**
     * Written only by setAdListener and read only through getCallback; getAdListener does not
     * return it.
     */
    private AdListener adListener;

    /**
     * Returns whatever setAdListener last stored, or null before any call.
     */
    static AdListener getCallback(AdLoaderImpl loader) {
        return loader.adListener;
    }

    @Override
    public final IBinder asBinder() {
        // No binder backs this object.
        return null;
    }

    @Override
    public final AdListener getAdListener() throws RemoteException {
        // Returns null even after setAdListener; the stored listener is reachable only through
        // getCallback.
        return null;
    }

    @Override
    public final Bundle getAdMetadata() throws RemoteException {
        return null;
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        return null;
    }

    @Override
    public final String getAdUnitName() throws RemoteException {
        return null;
    }

    @Override
    public final String getAdapterName() throws RemoteException {
        return null;
    }

    @Override
    public final zzq getAdSize() throws RemoteException {
        return null;
    }

    @Override
    public final FullScreenContentCallback getFullScreenContentCallback() throws RemoteException {
        return null;
    }

    @Override
    public final PublisherOptions getVideoOptions() throws RemoteException {
        return null;
    }

    @Override
    public final ObjectWrapper getWrappedView() throws RemoteException {
        return null;
    }

    @Override
    public final boolean isLoadingAd() throws RemoteException {
        // Never loading and never ready, so a caller checking these finds no ad to show.
        return false;
    }

    @Override
    public final boolean isReady() throws RemoteException {
        return false;
    }

    @Override
    public final boolean loadAd(zzl request) throws RemoteException {
        // No request is made: a failure notifier built on this loader is posted through
        // gd0.b.post, and false is returned.
        gd0.b.post(new AdLoaderFailureNotifier(this));
        return false;
    }

    /**
     * Unlike loadAd, this variant posts no failure notice, and the callback is never stored, so
     * this class never calls it.
     */
    @Override
    public final void loadAdWithCallback(zzl request, AdLoadCallback callback) throws RemoteException {
    }

    @Override
    public final void pause() throws RemoteException {
    }

    @Override
    public final void resume() throws RemoteException {
    }

    @Override
    public final void setAdListener(AdListener listener) throws RemoteException {
        // The only setter that keeps its argument; a later call replaces the listener and null
        // clears it.
        this.adListener = listener;
    }

    /**
     * This setter and the others that follow keep nothing, so the listeners and options they
     * receive have no effect here.
     */
    @Override
    public final void setAdMetadataListener(AdMetadataListener listener) throws RemoteException {
    }

    @Override
    public final void setAdSize(zzw adSize) throws RemoteException {
    }

    @Override
    public final void setAdSizes(zzq adSize) throws RemoteException {
    }

    @Override
    public final void setAdUnitId(String adUnitId) throws RemoteException {
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) throws RemoteException {
    }

    @Override
    public final void setCustomRenderListener(l60 listener) throws RemoteException {
    }

    @Override
    public final void setDeveloperListener(pk listener) throws RemoteException {
    }

    @Override
    public final void setManualImpressions(boolean enabled) throws RemoteException {
    }

    @Override
    public final void setNativeAdListener(p60 listener, String name) throws RemoteException {
    }

    @Override
    public final void setOnCustomEventListener(OnCustomEventListener listener) throws RemoteException {
    }

    @Override
    public final void setEventListener(EventListener listener) throws RemoteException {
    }

    @Override
    public final void setFullScreenContentCallback(FullScreenContentCallback callback) throws RemoteException {
    }

    @Override
    public final void setImmersiveMode(boolean enabled) throws RemoteException {
    }

    @Override
    public final void setPublisherOptions(zzfl options) throws RemoteException {
    }

    @Override
    public final void setRawListener(jr listener) throws RemoteException {
    }

    @Override
    public final void setRewardedAdCallback(RewardedAdCallback callback) throws RemoteException {
    }

    @Override
    public final void setUserId(String userId) throws RemoteException {
    }

    @Override
    public final void setVideoListener(z80 listener) throws RemoteException {
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        // No video controller exists, since this service never has an ad.
        return null;
    }

    @Override
    public final void attachView(ObjectWrapper view) throws RemoteException {
    }

    @Override
    public final void setAdSettings(zzdu settings) throws RemoteException {
    }

    /**
     * destroy, show and cancelRequest do nothing, as there is no loaded ad or pending request to
     * act on.
     */
    @Override
    public final void destroy() throws RemoteException {
    }

    @Override
    public final void show() throws RemoteException {
    }

    @Override
    public final void cancelRequest() throws RemoteException {
    }
}
