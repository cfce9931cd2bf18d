// Stand-in for Google Play services' GooglePlayServicesUtil, with only the caller-identity check.
// It looks at package names only: no signature is verified.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /** Whether the uid runs the Google Play services package. */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        // The real check also requires the package to carry the Google Play services signature.
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if (GOOGLE_PLAY_SERVICES_PACKAGE.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
