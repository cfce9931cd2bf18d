/*
 * Client proxy that sends each zze call as a binder transaction through zza, using codes 1, 6 and
 * 2. It reads each result from the reply and then recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {

    zzg(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String INotificationSideChannel$Stub() throws RemoteException {
        // Code 1 is sent with only the interface token, and the reply holds one string.
        Parcel parcel = RemoteActionCompatParcelizer(1, INotificationSideChannel$Default());
        String value = parcel.readString();
        parcel.recycle();
        return value;
    }

    @Override
    public final boolean INotificationSideChannel$Stub$Proxy() throws RemoteException {
        // Code 6 also sends only the token, and the reply holds one int that is read as a boolean.
        Parcel parcel = RemoteActionCompatParcelizer(6, INotificationSideChannel$Default());
        boolean value = zzc.RemoteActionCompatParcelizer(parcel);
        parcel.recycle();
        return value;
    }

    @Override
    public final boolean INotificationSideChannel$Stub$Proxy(boolean enabled) throws RemoteException {
        // An int is appended after the interface token, so the request body reads token then int.
        // The send call recycles this request, so only the reply is recycled here.
        Parcel parcel = INotificationSideChannel$Default();
        zzc.INotificationSideChannel$Stub$Proxy(parcel, true);
        Parcel parcel2 = RemoteActionCompatParcelizer(2, parcel);
        boolean value = zzc.RemoteActionCompatParcelizer(parcel2);
        parcel2.recycle();
        return value;
    }
}
