/*
 * Drawable that cross-fades from a first child to a second. A start call sets the fade state, and
 * each draw advances the second layer's alpha from the elapsed time, invalidating itself until the
 * fade ends. Child invalidations are forwarded so the host sees this drawable. Both children share
 * its bounds and color filter. Sizes take the larger child, opacity and the constant-state check
 * are computed once and cached, and the configuration masks live in a shared zai.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class zae extends Drawable implements Drawable.Callback {
    /**
     * Shared constant state holding the configuration masks that getChangingConfigurations
     * combines.
     */
    private zai MediaBrowserCompat;
    /**
     * Set once mutate has mutated both children, so later calls return at once.
     */
    private boolean IconCompatParcelizer;
    // transition state: 0 idle, 1 starting, 2 running
    private int INotificationSideChannel$Stub = 0;
    /**
     * First layer, drawn underneath and faded out while cross-fading. The public constructor never
     * leaves it null.
     */
    private Drawable MediaBrowserCompat$CustomActionCallback;
    private Drawable MediaBrowserCompat$CustomActionResultReceiver;
    /**
     * Overall alpha set through setAlpha, 0 to 255.
     */
    private int read = 255;
    /**
     * Current alpha of the second layer during or after a fade.
     */
    private int INotificationSideChannel = 0;
    /**
     * Alpha the fade runs up to, copied from the overall alpha when a fade starts.
     */
    private int write;
    /**
     * Fade length in milliseconds.
     */
    private int MediaBrowserCompat$CallbackHandler;
    /**
     * When true, the first layer fades out as the second fades in. When false, the first stays at
     * full alpha underneath.
     */
    private boolean INotificationSideChannel$Default = true;
    /**
     * uptimeMillis value when the fade began drawing.
     */
    private long RemoteActionCompatParcelizer;
    /**
     * Whether the constant-state check has run; the next field holds its cached result.
     */
    private boolean MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;
    private boolean MediaBrowserCompat$ConnectionCallback;
    /**
     * Whether opacity has been cached; the next field holds the cached value.
     */
    private boolean MediaBrowserCompat$ConnectionCallback$StubApi21;
    private int MediaBrowserCompat$ItemReceiver;
    private int INotificationSideChannel$Stub$Proxy;

    public zae(Drawable first, Drawable second) {
        // Starts from an empty state with zero masks. Null children become the shared empty zag.
        // Each child's callback is set to this, so its invalidations pass through the methods
        // below.
        this((zai) null);
        Drawable empty = first != null ? first : zag.INotificationSideChannel$Stub$Proxy();
        this.MediaBrowserCompat$CustomActionCallback = empty;
        this.MediaBrowserCompat$CustomActionCallback.setCallback(this);
        zai firstState = this.MediaBrowserCompat;
        firstState.RemoteActionCompatParcelizer |= empty.getChangingConfigurations();
        Drawable empty2 = second != null ? second : zag.INotificationSideChannel$Stub$Proxy();
        this.MediaBrowserCompat$CustomActionResultReceiver = empty2;
        this.MediaBrowserCompat$CustomActionResultReceiver.setCallback(this);
        zai secondState = this.MediaBrowserCompat;
        secondState.RemoteActionCompatParcelizer |= empty2.getChangingConfigurations();
    }

    zae(zai state) {
        this.MediaBrowserCompat = new zai(state);
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        // Reports this drawable rather than the child, because the host only knows about this one.
        // The scheduling methods below do the same.
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Union of the base mask, the mask cached by getConstantState and the children's masks
        // gathered in the constructor.
        return super.getChangingConfigurations() | this.MediaBrowserCompat.INotificationSideChannel$Stub$Proxy | this.MediaBrowserCompat.RemoteActionCompatParcelizer;
    }

    @Override
    public final void setAlpha(int alpha) {
        // When the second layer is at full alpha, as after a finished fade, it follows the new
        // alpha too. Example: with both at 255, setAlpha(128) makes both 128. Mid-fade at 100,
        // only the overall alpha changes.
        if (this.INotificationSideChannel == this.read) {
            this.INotificationSideChannel = alpha;
        }
        this.read = alpha;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.MediaBrowserCompat$CustomActionCallback.setColorFilter(colorFilter);
        this.MediaBrowserCompat$CustomActionResultReceiver.setColorFilter(colorFilter);
    }

    @Override
    public final int getIntrinsicWidth() {
        return Math.max(this.MediaBrowserCompat$CustomActionCallback.getIntrinsicWidth(), this.MediaBrowserCompat$CustomActionResultReceiver.getIntrinsicWidth());
    }

    @Override
    public final int getIntrinsicHeight() {
        return Math.max(this.MediaBrowserCompat$CustomActionCallback.getIntrinsicHeight(), this.MediaBrowserCompat$CustomActionResultReceiver.getIntrinsicHeight());
    }

    @Override
    protected final void onBoundsChange(Rect bounds) {
        this.MediaBrowserCompat$CustomActionCallback.setBounds(bounds);
        this.MediaBrowserCompat$CustomActionResultReceiver.setBounds(bounds);
    }

    @Override
    public final ConstantState getConstantState() {
        // Returns null unless both children have constant states. The shared state's mask is
        // refreshed before the state is handed out.
        if (this.INotificationSideChannel$Stub$Proxy()) {
            this.MediaBrowserCompat.INotificationSideChannel$Stub$Proxy = this.getChangingConfigurations();
            return this.MediaBrowserCompat;
        } else {
            return null;
        }
    }

    @Override
    public final int getOpacity() {
        // Computed from both children on the first call and kept afterwards, even if the children
        // change.
        if (!this.MediaBrowserCompat$ConnectionCallback$StubApi21) {
            this.MediaBrowserCompat$ItemReceiver = Drawable.resolveOpacity(this.MediaBrowserCompat$CustomActionCallback.getOpacity(), this.MediaBrowserCompat$CustomActionResultReceiver.getOpacity());
            this.MediaBrowserCompat$ConnectionCallback$StubApi21 = true;
        }
        return this.MediaBrowserCompat$ItemReceiver;
    }

    // true when both children have a constant state; computed once
    private final boolean INotificationSideChannel$Stub$Proxy() {
        if (!this.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal) {
            this.MediaBrowserCompat$ConnectionCallback = this.MediaBrowserCompat$CustomActionCallback.getConstantState() != null && this.MediaBrowserCompat$CustomActionResultReceiver.getConstantState() != null;
            this.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal = true;
        }
        return this.MediaBrowserCompat$ConnectionCallback;
    }

    @Override
    public final Drawable mutate() {
        // super.mutate returns this for a Drawable, so the body runs only until the flag is set.
        // It throws IllegalStateException when a child lacks a constant state.
        if (!this.IconCompatParcelizer && super.mutate() == this) {
            if (this.INotificationSideChannel$Stub$Proxy()) {
                this.MediaBrowserCompat$CustomActionCallback.mutate();
                this.MediaBrowserCompat$CustomActionResultReceiver.mutate();
                this.IconCompatParcelizer = true;
                return this;
            }
            throw new IllegalStateException("One or more children of this LayerDrawable does not have constant state; this drawable cannot be mutated.");
        }
        return this;
    }

    public final Drawable INotificationSideChannel$Default() {
        return this.MediaBrowserCompat$CustomActionResultReceiver;
    }

    /**
     * Starts a fade of the second layer from 0 up to the current overall alpha over 250 ms. State
     * 1 makes the next draw record the start time.
     */
    public final void INotificationSideChannel$Default(int i) {
        this.INotificationSideChannel$Stub$Proxy = 0;
        this.write = this.read;
        this.INotificationSideChannel = 0;
        this.MediaBrowserCompat$CallbackHandler = 250;
        this.INotificationSideChannel$Stub = 1;
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        boolean done = true;
        float interp;
        // State 1 records the start time and draws one frame with the second layer hidden. State 2
        // scales the target alpha by elapsed time over duration, capped at 1. Example: 125 ms into
        // 250 gives 0.5, so a target of 255 becomes 127.
        switch(this.INotificationSideChannel$Stub) {
            case 1:
                this.RemoteActionCompatParcelizer = SystemClock.uptimeMillis();
                this.INotificationSideChannel$Stub = 2;
                done = false;
                break;
            case 2:
                if (this.RemoteActionCompatParcelizer >= 0L) {
                    float normalized = (float) (SystemClock.uptimeMillis() - this.RemoteActionCompatParcelizer) / (float)this.MediaBrowserCompat$CallbackHandler;
                    done = normalized >= 1.0F;
                    if (done) {
                        this.INotificationSideChannel$Stub = 0;
                    }

                    interp = Math.min(normalized, 1.0F);
                    this.INotificationSideChannel = (int) ((float)this.write * interp + 0.0F);
                }
        }

        int curAlpha = this.INotificationSideChannel;
        boolean crossFade = this.INotificationSideChannel$Default;
        Drawable first = this.MediaBrowserCompat$CustomActionCallback;
        Drawable second = this.MediaBrowserCompat$CustomActionResultReceiver;
        // Once the fade is done, the first layer is drawn only when not cross-fading or when the
        // second is fully transparent. The second is drawn only at full overall alpha. So when
        // idle with the second at alpha 0, only the first shows.
        if (done) {
            if (!crossFade || curAlpha == 0) {
                first.draw(canvas);
            }

            if (curAlpha == this.read) {
                second.setAlpha(this.read);
                second.draw(canvas);
            }

        } else {
            // Mid-fade, the first layer gets the remaining alpha, for example 255 - 127 = 128.
            // Each child's alpha is restored to the overall alpha right after drawing.
            if (crossFade) {
                first.setAlpha(this.read - curAlpha);
            }

            first.draw(canvas);
            if (crossFade) {
                first.setAlpha(this.read);
            }

            if (curAlpha > 0) {
                second.setAlpha(curAlpha);
                second.draw(canvas);
                second.setAlpha(this.read);
            }

            // Requests another frame so the fade keeps advancing until draw finds it done.
            this.invalidateSelf();
        }
    }

}
