/*
 * Declares two no-argument binder calls; zzw supplies their bodies.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;

public interface zzq extends IInterface {
    void INotificationSideChannel$Stub$Proxy();

    void INotificationSideChannel();
}
