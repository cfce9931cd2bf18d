/*
 * Reports a rooted device by running two cheap checks in order: first the build tags, then whether
 * any file in a fixed list exists.
 */
package com.selvetor.android.mwallet.utils;

import android.os.Build;

import java.io.File;

/**
 * Tells whether the device is rooted: a system built with test keys, or a su binary (or the
 * Superuser app) in one of the places root tools put it.
 */
public class RootUtil {

    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su"
    };

    /** Whether the device is rooted. */
    public static boolean RemoteActionCompatParcelizer() {
        String tags = Build.TAGS;
        // Build.TAGS can be null, so it is checked first; the first hit returns true and skips the
        // file checks.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
