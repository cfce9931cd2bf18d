/*
 * Binder stub under the ISignInCallbacks descriptor. It decodes incoming transactions and calls
 * the matching zzs method, which subclasses implement.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zzt extends com.google.android.gms.internal.auth_api.zzd implements zzs {
    public zzt() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    // Dispatches incoming binder transactions 101-103 to the callback methods.
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // For code 101 the parcel holds an account and then a status, read in that order. Codes
        // 102 and 103 each hold one status.
        switch (code) {
            case 101:
                INotificationSideChannel$Stub$Proxy(com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, GoogleSignInAccount.CREATOR), com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, Status.CREATOR));
                break;
            case 102:
                INotificationSideChannel(com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, Status.CREATOR));
                break;
            case 103:
                INotificationSideChannel$Default(com.google.android.gms.internal.auth_api.zze.INotificationSideChannel$Stub$Proxy(parcel, Status.CREATOR));
                break;
            default:
                // An unknown code returns false and writes no reply, so it is reported as
                // unhandled.
                return false;
        }
        // Only the three handled codes reach this line, so the reply reports no exception.
        reply.writeNoException();
        return true;
    }
}
