/*
 * Completes a zzk call with the Status from transaction 102, which zzt routes here.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzl extends zzc {
    private final zzk RemoteActionCompatParcelizer;

    zzl(zzk signOutImpl) {
        this.RemoteActionCompatParcelizer = signOutImpl;
    }

    @Override
    public final void INotificationSideChannel(Status status) {
        // Status already implements Result, so this cast only widens.
        this.RemoteActionCompatParcelizer.setResult((Result) status);
    }
}
