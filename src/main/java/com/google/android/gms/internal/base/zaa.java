/*
 * Base client proxy over a binder. A request parcel is created with the interface token and filled
 * by a subclass. It is then sent by one of three calls that differ in how they handle the reply:
 * return it to the caller, read it only for exceptions and discard it, or request none for a
 * one-way call. Each send recycles the request parcel.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Defines base implementation for service proxies.
 */
public class zaa implements IInterface {
    private final IBinder INotificationSideChannel$Stub$Proxy;
    private final String RemoteActionCompatParcelizer;

    public zaa(IBinder binder, String name) {
        this.INotificationSideChannel$Stub$Proxy = binder;
        this.RemoteActionCompatParcelizer = name;
    }

    public final Parcel RemoteActionCompatParcelizer() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.RemoteActionCompatParcelizer);
        return obtain;
    }

    /**
     * The caller owns the returned reply and must recycle it. If a runtime exception escapes, the
     * reply is recycled here before the exception is rethrown.
     */
    public final Parcel INotificationSideChannel$Default(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.INotificationSideChannel$Stub$Proxy.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Used for calls with no result. readException still rethrows remote errors, and both parcels
     * are recycled whatever happens.
     */
    public final void RemoteActionCompatParcelizer(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.INotificationSideChannel$Stub$Proxy.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    // one-way call, always sent with transaction code 1
    public final void INotificationSideChannel$Stub(int i, Parcel parcel) throws RemoteException {
        try {
            // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply parcel is
            // passed.
            this.INotificationSideChannel$Stub$Proxy.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.INotificationSideChannel$Stub$Proxy;
    }
}
