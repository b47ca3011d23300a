/*
 * Declares a binder interface whose one callback, onInspectorClosed, receives a zze value when the
 * inspector closes.
 */
package ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdInspectorClosedListener extends IInterface {
    void onInspectorClosed(zze error) throws RemoteException;
}
