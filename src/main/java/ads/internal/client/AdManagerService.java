/*
 * Declares the binder interface for one ad: setters configure it (ad unit, sizes, listeners,
 * callbacks, options, user id), loadAd and loadAdWithCallback start a request, show presents it,
 * and pause, resume, cancelRequest and destroy control its lifecycle. Getters report its state and
 * settings, such as whether it is loading or ready, its ad size, metadata and video controller.
 * Every method can throw RemoteException, since the implementation may sit behind a binder in
 * another process.
 */
package ads.internal.client;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.l60;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.pk;
import com.google.android.gms.internal.ads.z80;

public interface AdManagerService extends IInterface {
    AdListener getAdListener() throws RemoteException;

    Bundle getAdMetadata() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    String getAdUnitName() throws RemoteException;

    String getAdapterName() throws RemoteException;

    zzq getAdSize() throws RemoteException;

    FullScreenContentCallback getFullScreenContentCallback() throws RemoteException;

    PublisherOptions getVideoOptions() throws RemoteException;

    ObjectWrapper getWrappedView() throws RemoteException;

    boolean isLoadingAd() throws RemoteException;

    boolean isReady() throws RemoteException;

    /**
     * loadAd returns a boolean, while loadAdWithCallback returns nothing and takes an
     * AdLoadCallback instead.
     */
    boolean loadAd(zzl request) throws RemoteException;

    void loadAdWithCallback(zzl request, AdLoadCallback callback) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setAdListener(AdListener listener) throws RemoteException;

    void setAdMetadataListener(AdMetadataListener listener) throws RemoteException;

    /**
     * setAdSize takes a zzw, whereas setAdSizes and getAdSize use zzq, so the two setters are not
     * interchangeable.
     */
    void setAdSize(zzw adSize) throws RemoteException;

    void setAdSizes(zzq adSize) throws RemoteException;

    void setAdUnitId(String adUnitId) throws RemoteException;

    void setAppEventListener(AppEventListener listener) throws RemoteException;

    void setCustomRenderListener(l60 listener) throws RemoteException;

    void setDeveloperListener(pk listener) throws RemoteException;

    void setManualImpressions(boolean enabled) throws RemoteException;

    /**
     * The only listener setter here that takes a second, String argument besides the listener.
     */
    void setNativeAdListener(p60 listener, String name) throws RemoteException;

    void setOnCustomEventListener(OnCustomEventListener listener) throws RemoteException;

    void setEventListener(EventListener listener) throws RemoteException;

    void setFullScreenContentCallback(FullScreenContentCallback callback) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void setPublisherOptions(zzfl options) throws RemoteException;

    void setRawListener(jr listener) throws RemoteException;

    void setRewardedAdCallback(RewardedAdCallback callback) throws RemoteException;

    void setUserId(String userId) throws RemoteException;

    void setVideoListener(z80 listener) throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    /**
     * attachView and getWrappedView both pass views as ObjectWrapper.
     */
    void attachView(ObjectWrapper view) throws RemoteException;

    void setAdSettings(zzdu settings) throws RemoteException;

    void destroy() throws RemoteException;

    void show() throws RemoteException;

    void cancelRequest() throws RemoteException;
}
