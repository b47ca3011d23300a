/*
 * Base for AdMetadataListener implementations registered under the IAdMetadataListener descriptor,
 * with asInterface turning a received binder into a usable listener.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.ii;

public abstract class AdMetadataListenerStub extends ii implements AdMetadataListener {

    /**
     * Returns the local AdMetadataListener behind the binder,
     * or a proxy for a remote one.
     */
    public static AdMetadataListener asInterface(IBinder iBinder) {
        if (iBinder == null) return null;
        IInterface iInterface =
                iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        // When the binder belongs to this process, queryLocalInterface yields the object itself
        // and it is returned without a proxy; otherwise every call goes through
        // AdMetadataListenerProxy.
        return (iInterface instanceof AdMetadataListener)
                ? (AdMetadataListener) iInterface
                : new AdMetadataListenerProxy(iBinder);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
