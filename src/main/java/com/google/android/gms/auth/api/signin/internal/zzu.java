/*
 * Declares three calls of the same shape, a callback plus options, each able to throw
 * RemoteException. zzv sends them as transactions 101, 102 and 103.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface zzu extends IInterface {
    void INotificationSideChannel$Default(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;

    void INotificationSideChannel$Stub(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;

    void INotificationSideChannel$Stub$Proxy(zzs signInCallbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException;
}
