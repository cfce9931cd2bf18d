// Stand-in for a Google sign-in internal class: the client of the sign-in service that the
// pending calls (zzi, zzk, zzm) run against. It holds the service's binder, seen as zzu, and the
// sign-in options. No service can be bound here; whoever has a binder builds the client from it.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public class zzg implements Api.AnyClient {
    private final zzu service;
    private final GoogleSignInOptions options;

    /** A binder of this process is used as it is; any other is reached through a zzv proxy. */
    public zzg(IBinder binder, GoogleSignInOptions options) {
        IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        this.service = local instanceof zzu ? (zzu) local : new zzv(binder);
        this.options = options;
    }

    /** The sign-in service (getService). */
    public final IInterface getService() {
        return service;
    }

    /** The sign-in options of this client. */
    public final GoogleSignInOptions MediaBrowserCompat$CallbackHandler() {
        return options;
    }
}
