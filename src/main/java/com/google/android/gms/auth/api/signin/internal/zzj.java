/*
 * Handles the account-and-status reply for a zzi call. It stores any returned account in the zzp
 * cache, keyed to zzi's options, and completes zzi.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zzj extends zzc {
    private final zzi INotificationSideChannel$Stub;

    zzj(zzi signInImpl) {
        this.INotificationSideChannel$Stub = signInImpl;
    }

    // Caches a returned account with its options, then delivers the sign-in result.
    @Override
    public final void INotificationSideChannel$Stub$Proxy(GoogleSignInAccount googleSignInAccount, Status status) {
        // A null account skips the cache entirely, so earlier cached values stay as they were.
        if (googleSignInAccount != null) {
            zzp.INotificationSideChannel$Default(this.INotificationSideChannel$Stub.INotificationSideChannel$Stub).INotificationSideChannel$Stub(this.INotificationSideChannel$Stub.INotificationSideChannel$Default, googleSignInAccount);
        }
        // This runs on both paths, so zzi completes even when no account came back.
        this.INotificationSideChannel$Stub.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }
}
