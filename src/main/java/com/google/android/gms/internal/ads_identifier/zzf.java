/*
 * Turns a binder into a zze. Null gives null, and a same-process object that is registered under
 * the descriptor and implements zze is returned directly. Any other binder is wrapped in a zzg
 * proxy.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class zzf extends zzb implements zze {

    public static zze RemoteActionCompatParcelizer(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof zze) {
            return (zze) iInterface;
        }
        return new zzg(binder);
    }
}
