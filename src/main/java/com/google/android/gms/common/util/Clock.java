/*
 * Declares three time readings as longs, which implementations must supply.
 */
package com.google.android.gms.common.util;

public interface Clock {

  long currentTimeMillis();

  long elapsedRealtime();

  long nanoTime();
}
