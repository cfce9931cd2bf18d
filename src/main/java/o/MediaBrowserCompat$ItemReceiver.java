package o;

import android.content.Context;

/**
 * Stand-in for the run-time protection engine that utils/RunTimePTUtils looks up by reflection.
 * The engine (tamper, hook and root detection in native code) cannot be had here: every look-up
 * hands back this class, whose checks report nothing found (0) and register no callback.
 */
public class MediaBrowserCompat$ItemReceiver {
    public static Object INotificationSideChannel$Default(int size, char key, int index) {
        return MediaBrowserCompat$ItemReceiver.class;
    }

    public static int INotificationSideChannel$Default(Context context) {
        return 0;
    }

    public static int INotificationSideChannel$Stub$Proxy() {
        return 0;
    }

    public static int INotificationSideChannel$Stub$Proxy(Context context) {
        return 0;
    }

    public static int INotificationSideChannel(Context context) {
        return 0;
    }

    public static void INotificationSideChannel$Stub$Proxy(Context context, b.INotificationSideChannel callback) {
    }
}
