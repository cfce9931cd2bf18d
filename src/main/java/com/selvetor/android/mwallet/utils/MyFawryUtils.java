/*
 * Computes whole hours between two dates, and treats a missing start as the largest possible
 * elapsed time.
 */
package com.selvetor.android.mwallet.utils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers.
 */
public class MyFawryUtils {

    /** Whole hours from {@code from} to {@code to}; a missing start counts as long ago. */
    public static long RemoteActionCompatParcelizer(Date from, Date to) {
        if (from == null) {
            return Long.MAX_VALUE;
        }
        // toHours truncates toward zero, so 90 minutes gives 1, and a to that lies before from
        // gives a negative count.
        return TimeUnit.MILLISECONDS.toHours(to.getTime() - from.getTime());
    }
}
