/*
 * Client-side proxy that zzi, zzk and zzm reach through the zzu their client's service returns.
 * The three methods differ only in the code they send: INotificationSideChannel$Stub sends 101,
 * INotificationSideChannel$Stub$Proxy sends 102 and INotificationSideChannel$Default sends 103.
 * Swapping a code would route the request to a different remote operation.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Binder proxy for the sign-in service; each call writes the callbacks and options and sends its transaction code.
public final class zzv extends com.google.android.gms.internal.auth_api.zzc implements zzu {
    zzv(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    @Override
    public final void INotificationSideChannel$Stub(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = RemoteActionCompatParcelizer();
        // The callbacks go first and the options second; the remote side has to read them in that
        // same order.
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Default(parcel, googleSignInOptions);
        // Code 101 is the sign-in request issued by zzi.
        INotificationSideChannel$Default(101, parcel);
    }

    @Override
    public final void INotificationSideChannel$Stub$Proxy(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = RemoteActionCompatParcelizer();
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Default(parcel, googleSignInOptions);
        // Code 102 is the request issued by zzk.
        INotificationSideChannel$Default(102, parcel);
    }

    @Override
    public final void INotificationSideChannel$Default(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel parcel = RemoteActionCompatParcelizer();
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, signInCallbacks);
        com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Default(parcel, googleSignInOptions);
        // Code 103 is the request issued by zzm, which is bound to a specific client.
        INotificationSideChannel$Default(103, parcel);
    }
}
