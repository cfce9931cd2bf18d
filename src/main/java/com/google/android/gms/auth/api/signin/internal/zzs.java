/*
 * Callback contract: one method takes an account plus a status, and two take only a status. zzt
 * maps transactions 101 to 103 onto them.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface zzs extends IInterface {
    void INotificationSideChannel$Default(Status status);

    void INotificationSideChannel$Stub$Proxy(GoogleSignInAccount googleSignInAccount, Status status);

    void INotificationSideChannel(Status status);
}
