// Stand-in for a Google Play services internal (auth_api) class: the sending side of a binder
// interface. It makes request parcels that start with the interface token and sends them to the
// remote binder.
package com.google.android.gms.internal.auth_api;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzc implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zzc(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel carrying the interface token; the send below recycles it. */
    protected final Parcel RemoteActionCompatParcelizer() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Sends a call that has no result and waits for it; an exception written by the remote side is
     * thrown here. Both parcels are recycled.
     */
    protected final void INotificationSideChannel$Default(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
