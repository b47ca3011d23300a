/*
 * Turns incoming binder transactions for the inspector-closed listener into onInspectorClosed
 * calls on a subclass, which supplies the behavior. The descriptor string given to the superclass
 * names the remote interface this stub answers for.
 */
package ads.internal.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.ji;

public abstract class AdInspectorClosedListenerStub extends ii implements AdInspectorClosedListener {

    public AdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    // Transaction 1 delivers the inspector-closed event with its error parcel.
    @Override
    protected final boolean y5(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes other than 1 return false without reading anything from the parcel.
        if (code != 1) {
            return false;
        }
        zze error = (zze) ji.a(data, zze.CREATOR);
        ji.c(data);
        onInspectorClosed(error);
        // The reply is written only after onInspectorClosed returns; if the callback throws, no
        // reply status is written here.
        reply.writeNoException();
        return true;
    }
}
