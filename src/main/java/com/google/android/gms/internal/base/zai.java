/*
 * Constant state of zae holding two configuration masks. A new state copies both masks from
 * another state, or starts at zero when given null. newDrawable passes this state to zae's package
 * constructor.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class zai extends Drawable.ConstantState {

    int INotificationSideChannel$Stub$Proxy;
    int RemoteActionCompatParcelizer;

    zai(zai state) {
        if (state != null) {
            this.INotificationSideChannel$Stub$Proxy = state.INotificationSideChannel$Stub$Proxy;
            this.RemoteActionCompatParcelizer = state.RemoteActionCompatParcelizer;
        }
    }

    public final Drawable newDrawable() {
        return new zae(this);
    }

    public final int getChangingConfigurations() {
        return this.INotificationSideChannel$Stub$Proxy;
    }

}
