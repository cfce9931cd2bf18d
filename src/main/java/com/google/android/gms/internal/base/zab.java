/*
 * Server-side binder base. It registers itself as the local interface for its descriptor and
 * checks the interface token of each app-level call. It then hands the call to an overridable
 * dispatch method, whose default returns false.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Defines base interface implementation for locally-proxied services.
 */
public class zab extends Binder implements IInterface {

    public zab(String interfaceName) {
        this.attachInterface(this, interfaceName);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled = false;
        // 16777215 is LAST_CALL_TRANSACTION. Higher codes are system transactions left to Binder,
        // while lower ones must carry this interface's token or enforceInterface throws.
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        return this.INotificationSideChannel$Stub(code, data, reply, flags);
    }

    protected boolean INotificationSideChannel$Stub(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
