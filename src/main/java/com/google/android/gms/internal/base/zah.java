/*
 * Constant state for the empty zag: newDrawable returns the shared instance, and the change mask
 * is zero.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class zah extends Drawable.ConstantState {
    public final Drawable newDrawable() {
        return zag.INotificationSideChannel$Stub$Proxy();
    }

    public final int getChangingConfigurations() {
        return 0;
    }
}
