// Stand-in for a Google Play services internal (ads_identifier) class: the binder base that the
// advertising-id service interface's receiving side (zzf) extends. It is its own binder.
package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
