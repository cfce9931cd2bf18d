/*
 * Factory interface that builds an ExecutorService from two ints and a ThreadFactory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zal {
    ExecutorService INotificationSideChannel$Stub$Proxy(int i, ThreadFactory threadFactory, int i2);
}
