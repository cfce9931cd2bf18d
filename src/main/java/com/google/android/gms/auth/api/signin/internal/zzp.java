/*
 * Keeps one shared instance, created lazily under the class lock, that mirrors the account and
 * options held by Storage. Storage is read only once, in the constructor. After that, each update
 * writes Storage first and then the in-memory fields under the instance lock, so the two stay in
 * step.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

// Process-wide cache of the signed-in account and its options, backed by Storage.
public final class zzp {
    /**
     * Stays null until the first lookup, then never changes.
     */
    private static zzp RemoteActionCompatParcelizer;
    private GoogleSignInAccount INotificationSideChannel$Stub$Proxy;
    private GoogleSignInOptions INotificationSideChannel$Stub;
    private Storage INotificationSideChannel;

    private zzp(Context context) {
        Storage storage = Storage.getInstance(context);
        this.INotificationSideChannel = storage;
        // Both fields load once here; later direct changes to Storage are not re-read.
        this.INotificationSideChannel$Stub$Proxy = storage.INotificationSideChannel$Stub$Proxy();
        this.INotificationSideChannel$Stub = this.INotificationSideChannel.INotificationSideChannel$Default();
    }

    private static zzp INotificationSideChannel(Context context) {
        zzp signInCache;
        synchronized (zzp.class) {
            if (RemoteActionCompatParcelizer == null) {
                RemoteActionCompatParcelizer = new zzp(context);
            }
            signInCache = RemoteActionCompatParcelizer;
        }
        return signInCache;
    }

    /**
     * Switching to the application context means the singleton holds that context and not whatever
     * short-lived context the first caller passed.
     */
    public static zzp INotificationSideChannel$Default(Context context) {
        zzp signInCache;
        synchronized (zzp.class) {
            // Entering the class lock again inside INotificationSideChannel is allowed, because
            // Java monitors are reentrant.
            signInCache = INotificationSideChannel(context.getApplicationContext());
        }
        return signInCache;
    }

    public final void INotificationSideChannel$Stub(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        synchronized (this) {
            // Storage is written first, so if this write throws, the cached fields keep their old
            // values.
            this.INotificationSideChannel.INotificationSideChannel(googleSignInAccount, googleSignInOptions);
            this.INotificationSideChannel$Stub$Proxy = googleSignInAccount;
            this.INotificationSideChannel$Stub = googleSignInOptions;
        }
    }

    public final void INotificationSideChannel$Stub$Proxy() {
        synchronized (this) {
            // Storage is cleared before the fields are nulled, matching the write order above.
            this.INotificationSideChannel.INotificationSideChannel$Stub();
            this.INotificationSideChannel$Stub$Proxy = null;
            this.INotificationSideChannel$Stub = null;
        }
    }
}
