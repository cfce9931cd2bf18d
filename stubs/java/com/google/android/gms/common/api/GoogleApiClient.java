// Stand-in for Google Play services' GoogleApiClient. It connects to Google Play services, which
// cannot be had here: connecting always fails (SERVICE_MISSING), and the other calls do nothing.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    /** Connects and waits (blockingConnect): always fails, since there is no service to reach. */
    public ConnectionResult blockingConnect() {
        return new ConnectionResult(ConnectionResult.SERVICE_MISSING);
    }

    /** Clears the default account and reconnects: no account is ever connected, so nothing to do. */
    public void clearDefaultAccountAndReconnect() {
    }

    /** Disconnects: never connected, so nothing to do. */
    public void disconnect() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /** Adds an API with its options (addApi). Nothing connects, so neither is kept. */
        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /** Builds the client (build). */
        public GoogleApiClient build() {
            // Builds even with no API added, while the real build throws unless addApi was called
            // at least once.
            return new GoogleApiClient();
        }
    }
}
