/*
 * Client-side AdMetadataListener for a binder with the IAdMetadataListener descriptor;
 * AdMetadataListenerStub.asInterface creates it when no local listener is found, and
 * onAdMetadataChanged passes code 1 and C() to L0.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.hi;

public final class AdMetadataListenerProxy extends hi implements AdMetadataListener {
    AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() throws RemoteException {
        L0(1, C());
    }
}
