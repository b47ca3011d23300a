/*
 * Loader that never loads: loadAd goes straight to onLoadFailed with code 1, which passes a
 * message about missing or outdated Google Play services to nd0.d and posts a FailedLoadRunnable
 * built on this object through gd0.b. The query methods report no adapter, no request id and not
 * loading.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.gd0;
import com.google.android.gms.internal.ads.nd0;

final class FallbackAdLoaderCallback extends AdLoaderCallbackBase {

    final AdLoaderBuilderImpl owner;

    /**
     * The helper argument is not stored; AdLoaderBuilderImpl passes null here.
     */
    FallbackAdLoaderCallback(AdLoaderBuilderImpl owner, AdLoaderHelper ignored) {
        this.owner = owner;
    }

    @Override
    public final String getAdapterClassName() throws RemoteException {
        return null;
    }

    @Override
    public final String getRequestId() throws RemoteException {
        return null;
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        return false;
    }

    @Override
    public final void loadAd(zzl zzl) throws RemoteException {
        onLoadFailed(zzl, 1);
    }

    @Override
    public final void onLoadFailed(zzl zzl, int errorCode) throws RemoteException {
        nd0.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        gd0.b.post(new FailedLoadRunnable(this));
    }
}
