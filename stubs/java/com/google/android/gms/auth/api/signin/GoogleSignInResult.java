// Stand-in for Google sign-in's GoogleSignInResult: what a sign-in call completes with, the
// account (null when there is none) and the status.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult implements Result {
    /**
     * The real class offers getSignInAccount and getStatus instead.
     */
    public final GoogleSignInAccount account;
    public final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
