/*
 * Shared empty drawable that draws nothing and ignores alpha and color filters. zae uses it in
 * place of a missing child, and its constant state recreates the same instance.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class zag extends Drawable {
    private static final zah INotificationSideChannel$Stub$Proxy = new zah();
    private static final zag INotificationSideChannel$Default = new zag();

    private zag() {
    }

    public final void draw(Canvas canvas) {
    }

    public final void setAlpha(int alpha) {
    }

    public final int getOpacity() {
        // -2 is PixelFormat.TRANSPARENT.
        return -2;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public final ConstantState getConstantState() {
        return INotificationSideChannel$Stub$Proxy;
    }

    static zag INotificationSideChannel$Stub$Proxy() {
        return INotificationSideChannel$Default;
    }
}
