/*
 * An ad loader reports its adapter class name, request id and loading state, starts a load for a
 * request, and is told when a request's load fails.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzl;

public interface AdLoader {
    String getAdapterClassName() throws RemoteException;

    String getRequestId() throws RemoteException;

    boolean isLoading() throws RemoteException;

    void loadAd(zzl request) throws RemoteException;

    void onLoadFailed(zzl request, int errorCode) throws RemoteException;
}
