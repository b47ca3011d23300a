/*
 * Binder interface whose single method announces that ad metadata has changed.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdMetadataListener extends IInterface {
    void onAdMetadataChanged() throws RemoteException;
}
