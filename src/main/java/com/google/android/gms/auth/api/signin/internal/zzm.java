/*
 * Works like zzk, but it is bound to the given GoogleApiClient and sends transaction 103 through
 * zzv with a zzn callback. Its result is the bare Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzm extends zzo {
    zzm(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) throws RemoteException {
        zzg signInClient = (zzg) anyClient;
        ((zzu) signInClient.getService()).INotificationSideChannel$Default(new zzn(this), signInClient.MediaBrowserCompat$CallbackHandler());
    }

    @Override
    public final Result createFailedResult(Status status) {
        // On failure the Status itself is the result.
        return status;
    }
}
