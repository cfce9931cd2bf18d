/*
 * Holds the zal used to build executors, with a zao as the default. The volatile field makes reads
 * see the latest assignment across threads.
 */
package com.google.android.gms.internal.base;

public final class zam {
    private static final zal INotificationSideChannel = new zao();
    private static volatile zal RemoteActionCompatParcelizer = INotificationSideChannel;

    public static zal INotificationSideChannel$Stub$Proxy() {
        return RemoteActionCompatParcelizer;
    }
}
