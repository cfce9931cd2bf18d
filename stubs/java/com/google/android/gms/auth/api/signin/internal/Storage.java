// Stand-in for Google sign-in's Storage, where the signed-in account and its options are saved.
// Here they are kept in memory, once for the process (the Context is not used): no sign-in can
// happen, so there is nothing that must outlive the process.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class Storage {
    private static final Storage INSTANCE = new Storage();

    private GoogleSignInAccount account;
    private GoogleSignInOptions options;

    private Storage() {
    }

    /** The storage (getInstance). */
    public static Storage getInstance(Context context) {
        return INSTANCE;
    }

    /** The saved account, or null. */
    public synchronized GoogleSignInAccount INotificationSideChannel$Stub$Proxy() {
        return account;
    }

    /** The saved options, or null. */
    public synchronized GoogleSignInOptions INotificationSideChannel$Default() {
        return options;
    }

    /** Saves an account with its options. */
    public synchronized void INotificationSideChannel(GoogleSignInAccount account, GoogleSignInOptions options) {
        this.account = account;
        this.options = options;
    }

    /** Forgets the saved account and options. */
    public synchronized void INotificationSideChannel$Stub() {
        this.account = null;
        this.options = null;
    }
}
