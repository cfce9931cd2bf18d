/*
 * Service-side handler for the two zzq calls, which run on binder threads. Each call first checks
 * that the caller's UID belongs to Google Play services, and a SecurityException stops it
 * otherwise. One call clears the zzp cache; the other revokes access or clears the default account
 * through a short-lived GoogleApiClient.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

public final class zzw extends zzr {
    /**
     * Used for the UID check, the zzp and Storage lookups, and building the client.
     */
    private final Context INotificationSideChannel$Stub$Proxy;

    public zzw(Context context) {
        this.INotificationSideChannel$Stub$Proxy = context;
    }

    // Throws unless the calling UID belongs to Google Play services.
    private final void INotificationSideChannel$Stub() {
        if (!GooglePlayServicesUtil.isGooglePlayServicesUid(this.INotificationSideChannel$Stub$Proxy, Binder.getCallingUid())) {
            // Read again only for the message; it is still the same binder caller.
            int callingUid = Binder.getCallingUid();
            // 52 is just an initial capacity; StringBuilder grows if the text is longer.
            StringBuilder sb = new StringBuilder(52);
            sb.append("Calling UID ");
            sb.append(callingUid);
            sb.append(" is not Google Play services.");
            throw new SecurityException(sb.toString());
        }
    }

    // Clears the cached sign-in state.
    @Override
    public final void INotificationSideChannel() {
        // The check runs first, so a rejected caller throws before the cache is touched.
        INotificationSideChannel$Stub();
        zzp.INotificationSideChannel$Default(this.INotificationSideChannel$Stub$Proxy).INotificationSideChannel$Stub$Proxy();
    }

    /**
     * Reads the stored account. With an account, it connects using the stored options and revokes
     * access; without one, it connects with DEFAULT_SIGN_IN and clears the default account.
     */
    @Override
    public final void INotificationSideChannel$Stub$Proxy() {
        INotificationSideChannel$Stub();
        Storage storage = Storage.getInstance(this.INotificationSideChannel$Stub$Proxy);
        GoogleSignInAccount account = storage.INotificationSideChannel$Stub$Proxy();
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        if (account != null) {
            googleSignInOptions = storage.INotificationSideChannel$Default();
        }
        GoogleApiClient client = new GoogleApiClient.Builder(this.INotificationSideChannel$Stub$Proxy).addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();
        try {
            // blockingConnect blocks this thread. If the connection fails, nothing runs except the
            // disconnect.
            if (client.blockingConnect().isSuccess()) {
                if (account != null) {
                    // The pending result from revokeAccess is not awaited here.
                    Auth.GoogleSignInApi.revokeAccess(client);
                } else {
                    client.clearDefaultAccountAndReconnect();
                }
            }
        } finally {
            // Runs even if a call above throws, so the temporary client is always disconnected.
            client.disconnect();
        }
    }
}
