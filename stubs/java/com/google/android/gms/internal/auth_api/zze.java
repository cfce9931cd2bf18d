// Stand-in for a Google Play services internal (auth_api) class: helpers that write and read
// binder call arguments. A Parcelable is written as a presence int (0 for null, 1 otherwise)
// followed by the object; an interface as its binder.
package com.google.android.gms.internal.auth_api;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zze {
    private zze() {
    }

    /** Reads a Parcelable written by INotificationSideChannel$Default, or null. */
    public static <T extends Parcelable> T INotificationSideChannel$Stub$Proxy(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Writes an interface as its binder (null for null). */
    public static void INotificationSideChannel$Stub$Proxy(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes a Parcelable, or 0 for null. */
    public static void INotificationSideChannel$Default(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
