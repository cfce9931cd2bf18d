// Stand-in for a Google sign-in internal class: the base of the sign-in callbacks (zzj, zzl, zzn).
// Each of those overrides the one callback its call expects; the others are ignored.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class zzc extends zzt {

    @Override
    public void INotificationSideChannel$Default(Status status) {
    }

    @Override
    public void INotificationSideChannel$Stub$Proxy(GoogleSignInAccount googleSignInAccount, Status status) {
    }

    @Override
    public void INotificationSideChannel(Status status) {
    }
}
