/*
 * Sends a service request carrying a zzl callback and the client's options, and completes with a
 * bare Status.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzk extends zzo {
    protected zzk() {
        super(null);
    }

    @Override
    public final void doExecute(final Api.AnyClient anyClient) throws RemoteException {
        // The service call below goes through zzv as transaction 102.
        zzg signInClient = (zzg) anyClient;
        ((zzu) signInClient.getService()).INotificationSideChannel$Stub$Proxy(new zzl(this), signInClient.MediaBrowserCompat$CallbackHandler());
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status implements Result, so a failure is returned unchanged.
        return status;
    }
}
