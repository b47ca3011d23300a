// Stands in for the ad SDK's Binder stub base (com.google.android.gms.internal.ads.ii).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ii extends Binder implements IInterface {
    protected ii(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return y5(code, data, reply, flags);
    }

    protected boolean y5(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
