/*
 * Reads and writes booleans in parcels as ints, where any nonzero int reads as true.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

public class zzc {

    private static final ClassLoader INotificationSideChannel$Stub$Proxy = zzc.class.getClassLoader();

    private zzc() {
    }

    // always writes 1, whatever the value
    public static void INotificationSideChannel$Stub$Proxy(Parcel parcel, boolean value) {
        parcel.writeInt(1);
    }

    /**
     * Example: a reply int of 1 or -1 gives true, and 0 gives false.
     */
    public static boolean RemoteActionCompatParcelizer(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
