/*
 * Runs a sign-in request on the client's service, passing the options field and a zzj callback
 * that receives the account. If the call fails, createFailedResult reports the status with a null
 * account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzi extends zzo {
    /**
     * Read by zzj to look up the zzp cache. It must be non-null before a reply arrives, because
     * zzp calls getApplicationContext on it.
     */
    Context INotificationSideChannel$Stub;
    GoogleSignInOptions INotificationSideChannel$Default;

    protected zzi() {
        // No client is passed; zzo forwards null with Auth.GOOGLE_SIGN_IN_API to ApiMethodImpl.
        super(null);
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) throws RemoteException {
        ((zzu) ((zzg) anyClient).getService()).INotificationSideChannel$Stub(new zzj(this), this.INotificationSideChannel$Default);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }
}
