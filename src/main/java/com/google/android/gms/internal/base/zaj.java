/*
 * ImageView subclass with static helpers taking a Uri, a resource id or nothing. Each helper,
 * along with onMeasure and onDraw, throws NoSuchMethodError when run.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.net.Uri;
import android.widget.ImageView;

public final class zaj extends ImageView {

    public static void INotificationSideChannel(Uri uri) {
        throw new NoSuchMethodError();
    }

    public static int INotificationSideChannel() {
        throw new NoSuchMethodError();
    }

    public static void INotificationSideChannel$Stub(int resourceId) {
        throw new NoSuchMethodError();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw new NoSuchMethodError();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        throw new NoSuchMethodError();
    }

    protected zaj() {
        super(null);
    }

}
