// Stand-in for a Google sign-in internal class: the receiving side of the zzq binder interface
// (revocation calls from Google Play services). Code 1 runs INotificationSideChannel$Stub$Proxy
// (revoke), code 2 runs INotificationSideChannel (sign out); the codes are this stand-in's own.
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzr extends com.google.android.gms.internal.auth_api.zzd implements zzq {

    protected zzr() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                INotificationSideChannel$Stub$Proxy();
                break;
            case 2:
                INotificationSideChannel();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
