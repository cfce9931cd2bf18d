// Stand-in for Google Play services' Api: names a Google API (O is the type of its options), and
// holds AnyClient, the type of a client that API calls run against.
package com.google.android.gms.common.api;

public final class Api<O> {
    public final String name;

    /**
     * The real constructor also takes a client builder and a client key.
     */
    public Api(String name) {
        this.name = name;
    }

    /** A connected client of some API. */
    public interface AnyClient {
    }
}
