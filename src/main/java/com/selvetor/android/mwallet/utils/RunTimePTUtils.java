/*
 * Static guards that each load a class through
 * MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default from three computed arguments,
 * call a named static method on it by reflection, and finish the activity and end the process when
 * the integer result calls for it. Every method steps the shared counters index and cursor modulo
 * 128, and the parity of the new value chooses a branch. Exceptions from the reflective call are
 * unwrapped to their cause and rethrown unchecked through sneakyThrow. registerExit instead hands
 * the loaded code a callback that ends the app through exitIfTampered, and checkRoot asks RootUtil
 * instead of a loaded class.
 */
package com.selvetor.android.mwallet.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import o.MediaBrowserCompat$ItemReceiver;
import o.b;

public class RunTimePTUtils {
    public static void checkAndExit(Context context) {
        try {
            // With cursor at its initial 0, step is 101 and index becomes 101; each method writes
            // one counter from the other in this way.
            int step = cursor + 101;
            index = step % 128;
            int result;
            try {
                // Protection check loaded at runtime; a non-zero result closes the app
                result = ((Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(ExpandableListView.getPackedPositionGroup(0L)
                        + 35, (char) (36796 - (ViewConfiguration.getTouchSlop() >> 8)),
                        1030 - TextUtils.indexOf("", '0', 0)))
                        .getMethod("INotificationSideChannel$Default", Context.class)
                        .invoke(null, new Object[]{context})).intValue();
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so the cause is rethrown to surface the target's own exception; a reflection
                // failure with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Any non-zero result ends the app. The context must be an Activity here, or the cast
            // throws ClassCastException, which the outer catch rethrows.
            if (result != 0) {
                ((Activity) context).finish();
                System.exit(0);
            }
            int next = cursor + 55;
            index = next % 128;
            if (next % 2 == 0) {
                // Deliberately fails on this counter path
                int length = ((Object[]) null).length;
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked throwables leave this method, which declares none, without
            // being wrapped.
            throw RunTimePTUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    public static void exitActivity(Activity activity) {
        try {
            // With index at its initial 1, step is 122, so cursor becomes 122 and the even step
            // takes the else branch.
            int step = index + 121;
            cursor = step % 128;
            if (step % 2 != 0) {
                int result;
                try {
                    result = (Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(View.getDefaultSize(0,
                            0) + 43, (char) (11700 - Color.alpha(0)), 923 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("INotificationSideChannel$Stub$Proxy").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Deliberately fails on this counter path
                int length = ((Object[]) null).length;
                if (result == 0) {
                    return;
                }
            } else {
                int result;
                try {
                    // Each Android call here gets zero input and returns zero, so sizeArg is 43,
                    // keyArg is 11700 and the third argument is 924.
                    int sizeArg = View.resolveSizeAndState(0, 0, 0) + 43;
                    char keyArg = (char) (View.MeasureSpec.getSize(0) + 11700);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    result = ((Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(sizeArg, keyArg,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 924))
                            .getMethod("INotificationSideChannel$Stub$Proxy").invoke(null)).intValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A zero result returns at once, so finish and exit below run only for a non-zero
                // result.
                if (result == 0) {
                    return;
                }
            }
            activity.finish();
            System.exit(0);
            int next = cursor + 31;
            index = next % 128;
        } catch (Throwable t) {
            throw RunTimePTUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    public static void exitIfCheck(Context context) {
        try {
            int step = cursor + 41;
            index = step % 128;
            int result;
            try {
                int sizeArg = 43 - TextUtils.getOffsetAfter("", 0);
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                result = ((Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(sizeArg,
                        (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 11700),
                        924 - TextUtils.indexOf("", "")))
                        .getMethod("INotificationSideChannel$Stub$Proxy", Context.class)
                        .invoke(null, new Object[]{context})).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // As in checkAndExit, a non-zero result from the method taking a Context finishes the
            // activity and exits with status 0.
            if (result != 0) {
                ((Activity) context).finish();
                System.exit(0);
            }
            int next = cursor + 13;
            index = next % 128;
        } catch (Throwable t) {
            throw RunTimePTUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    public static void exitApp(Context context) {
        try {
            int step = index + 85;
            cursor = step % 128;
            // With index at 1, step is 86, which is even, so this first branch runs and cursor
            // becomes 86.
            if (step % 2 == 0) {
                int result;
                try {
                    result = (Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(TextUtils.indexOf("",
                            "", 0, 0) + 3, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1096))
                            .getMethod("INotificationSideChannel", Context.class).invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Unlike checkAndExit, this method lets a zero result return early and treats any
                // other value as the signal to exit.
                if (result == 0) {
                    return;
                }
            } else {
                int result;
                try {
                    result = (Integer) ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default((ViewConfiguration.getDoubleTapTimeout()
                            >> 16) + 3, (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            KeyEvent.getDeadChar(0, 0) + 1096)).getMethod("INotificationSideChannel", Context.class)
                            .invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Deliberately fails on this counter path
                ((RunTimePTUtils) null).superHashCode();
                if (result == 0) {
                    return;
                }
            }
            ((Activity) context).finish();
            System.exit(0);
            int next = index + 33;
            cursor = next % 128;
        } catch (Throwable t) {
            throw RunTimePTUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    public static void registerExit(final Context context) {
        try {
            // The callback only forwards its two ints, together with the captured context, to
            // exitIfTampered, so any exit happens whenever the loaded code calls it.
            b.INotificationSideChannel callback = new b.INotificationSideChannel() {
                @Override
                public final void INotificationSideChannel$Default(int i, int i2) {
                    RunTimePTUtils.exitIfTampered(context, i, i2);
                }
            };
            try {
                // The callback is passed along with the context to a static method that takes
                // exactly a Context and a b.INotificationSideChannel; its return value is ignored,
                // so this call only registers the callback.
                Object[] args = {context, callback};
                int sizeArg = 3 - Color.red(0);
                float length = PointF.length(0.0F, 0.0F);
                ((Class<?>) MediaBrowserCompat$ItemReceiver.INotificationSideChannel$Default(sizeArg,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1138))
                        .getMethod("INotificationSideChannel$Stub$Proxy", Context.class,
                        b.INotificationSideChannel.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int next = cursor + 91;
            index = next % 128;
        } catch (Throwable t) {
            throw RunTimePTUtils.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * Both branches apply the same rule: the app is finished and exited only when i and i2 differ,
     * and equal values fall through to the counter update.
     */
    static void exitIfTampered(Context context, int i, int i2) {
        int step = cursor + 71;
        index = step % 128;
        if (step % 2 == 0) {
            // Deliberately fails on this counter path
            ((RunTimePTUtils) null).superHashCode();
            if (i != i2) {
                ((Activity) context).finish();
                System.exit(0);
            }
        } else if (i != i2) {
            ((Activity) context).finish();
            System.exit(0);
        }
        int next = cursor + 123;
        index = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * With index at 1, step is 76 and the even branch runs, returning when RootUtil reports false
     * and going on to exit when it reports true.
     */
    public static void checkRoot() {
        int step = index + 75;
        cursor = step % 128;
        if (step % 2 == 0) {
            if (!RootUtil.RemoteActionCompatParcelizer()) {
                return;
            }
        } else {
            boolean rooted = RootUtil.RemoteActionCompatParcelizer();
            // Deliberately fails on this counter path
            int length = ((Object[]) null).length;
            if (!rooted) {
                return;
            }
        }
        // Only the exit status depends on parity: an even next ends the process with status 0, an
        // odd one with status 1.
        int next = index + 57;
        cursor = next % 128;
        if (next % 2 == 0) {
            ((Activity) MwalletBaseApplicationClass.getAppContext()).finish();
            System.exit(0);
            return;
        }
        ((Activity) MwalletBaseApplicationClass.getAppContext()).finish();
        System.exit(1);
    }

    /**
     * These counters are static, so every call from any thread advances state that every other
     * method reads; they start at index 1 and cursor 0.
     */
    private static int index = 1;
    private static int cursor = 0;

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased at runtime,
        // so the original throwable leaves unchanged; the declared return type lets callers write
        // throw before the call.
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns the hash code of Object's implementation, skipping any override in a subclass.
        return super.hashCode();
    }
}
