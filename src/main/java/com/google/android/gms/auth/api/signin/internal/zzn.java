/*
 * Completes a zzm call with the Status carried by transaction 103, which zzt routes to this
 * method.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzn extends zzc {
    private final zzm INotificationSideChannel$Stub$Proxy;

    zzn(zzm revokeAccessImpl) {
        this.INotificationSideChannel$Stub$Proxy = revokeAccessImpl;
    }

    @Override
    public final void INotificationSideChannel$Default(Status status) {
        // The cast only widens, because Status implements Result.
        this.INotificationSideChannel$Stub$Proxy.setResult((Result) status);
    }
}
