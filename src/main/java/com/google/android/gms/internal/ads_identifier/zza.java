/*
 * Wraps a remote binder as a client proxy. A caller gets a request parcel already stamped with the
 * interface token and appends its arguments. It then passes the parcel with a transaction code to
 * the send method, which returns the reply after rethrowing any error reported by the remote side.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {

    // remote binder the calls are sent to
    private final IBinder INotificationSideChannel$Default;
    // interface descriptor written at the head of each request
    private final String INotificationSideChannel$Stub$Proxy;

    protected zza(IBinder binder, String descriptor) {
        this.INotificationSideChannel$Default = binder;
        this.INotificationSideChannel$Stub$Proxy = descriptor;
    }

    protected final Parcel INotificationSideChannel$Default() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.INotificationSideChannel$Stub$Proxy);
        return parcel;
    }

    /**
     * Sends synchronously with flags 0 and returns the reply, which the caller must read and
     * recycle. The request is recycled whatever happens, and the reply is recycled here too if a
     * runtime exception is thrown.
     */
    protected final Parcel RemoteActionCompatParcelizer(int code, Parcel parcel) throws RemoteException {
        Parcel parcel1 = Parcel.obtain();
        try {
            this.INotificationSideChannel$Default.transact(code, parcel, parcel1, 0);
            parcel1.readException();
        } catch (RuntimeException e) {
            parcel1.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return parcel1;
    }

    @Override
    public IBinder asBinder() {
        return this.INotificationSideChannel$Default;
    }
}
