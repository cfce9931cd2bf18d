/*
 * Default zal: builds a fixed pool of two threads, each created by the given factory.
 */
package com.google.android.gms.internal.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class zao implements zal {

    @Override
    public final ExecutorService INotificationSideChannel$Stub$Proxy(int i, ThreadFactory threadFactory, int i2) {
        return Executors.newFixedThreadPool(2, threadFactory);
    }
}
