// Stand-in for Google Play services' ConnectionResult: the outcome of connecting a GoogleApiClient,
// as a code (0 is success).
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    /**
     * The real class exposes the code through getErrorCode instead.
     */
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Whether the connection succeeded (isSuccess). */
    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
