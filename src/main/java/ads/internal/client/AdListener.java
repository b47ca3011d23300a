/*
 * Callback told of a failed ad load, with an error code; FailedLoadRunnable calls it with 1.
 */
package ads.internal.client;

import android.os.RemoteException;

public interface AdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
