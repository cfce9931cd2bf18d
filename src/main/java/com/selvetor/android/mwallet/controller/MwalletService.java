/*
 * Runs the app as a foreground service. When started, it creates a low-importance notification
 * channel on Android 8.0 and later, builds a notification that reopens MwalletHomeActivity, and
 * promotes the service to the foreground with it. When the user removes the app's task, it shuts
 * the app down through UIController, sends a local broadcast and ends the session. decryptString
 * turns char arrays into the strings used as the intent extra key and the broadcast action.
 */
package com.selvetor.android.mwallet.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.UIController;

import o.MediaBrowserCompat$MediaBrowserImpl;

public class MwalletService extends Service {

    /**
     * These four 16-bit keys are mixed into every round of decryptString: keyA and keyB feed the
     * update of the first char of a block, and keyC and keyD feed the second.
     */
    private static char keyD = '\u96f2';
    private static char keyB = '\u5352';
    private static char keyA = '\u979c';
    private static char keyC = '\u61de';
    /**
     * Every update in this class takes the sum modulo 128, which keeps both counters in the range
     * 0 to 127.
     */
    private static int lastState;
    private static int state = 1;

    @Override
    public void onStart(Intent intent, int startId) {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("", "mWallet", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "");
        Intent notificationIntent = new Intent(this, MwalletHomeActivity.class);
        // The char array is empty, so decryptString skips its loop. The length argument is a code
        // point multiplied by zero, so it is 0. The resource string must have at least eight
        // chars, or substring throws.
        notificationIntent.putExtra(decryptString(new char[]{}, getResources().getString(2131755796).substring(7, 8).codePointAt(0) * 0).intern(), true);
        // CLEAR_TOP makes a tap on the notification return to an existing home activity by
        // finishing the activities above it in the task.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later, so the extra and
        // flags must be set before this call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setSmallIcon(R.drawable.mwalletlogo);
        mBuilder.setContentIntent(pendingIntent);
        // Priority 1 is NotificationCompat.PRIORITY_HIGH, which only ranks the notification on
        // versions without channels; on later versions the channel's low importance applies.
        mBuilder.setPriority(1);
        mBuilder.setContentText("Foreground Service");
        mBuilder.setContentTitle("mWallet 1");
        // The id 1 must be non-zero, and it identifies this notification for later updates or
        // removal.
        startForeground(1, mBuilder.build());
        int i = state + 35;
        lastState = i % 128;
        int i2 = i % 2;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int i = lastState + 87;
        state = i % 128;
        if (i % 2 == 0) {
            ((MwalletService) null).superHashCode();
        }
        int i2 = state + 67;
        lastState = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // Returning null means the service offers no binding interface and is used only through
        // start requests.
        return null;
    }

    @Override
    public void onCreate() {
        int i = lastState + 67;
        state = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // This runs when the user removes the app's task. The superclass call comes first, then
        // the app exits, listeners get a local broadcast, and the session ends with the
        // task-removed flag.
        super.onTaskRemoved(rootIntent);
        UIController.exitApp();
        // substring(2, 3) has length 1, so the length argument is 0; the resource string needs at
        // least three chars.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(decryptString(new char[]{}, getResources().getString(2131755579).substring(2, 3).length() - 1).intern()));
        UIController.endSessionOnTaskRemoved(true);
        int i = lastState + 35;
        state = i % 128;
        int i2 = i % 2;
    }

    // Decodes an obfuscated string in two-char blocks using 16 rounds keyed by keyA..keyD.
    private static String decryptString(char[] charArray, int length) {
        String str;
        // The loop index lives in a shared static field, so the whole decode holds a lock on a
        // shared static object; parallel calls would otherwise overwrite each other's position.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] cArr = new char[charArray.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] cArr2 = new char[2];
            // Each pass reads two chars, so charArray must have an even length or the second read
            // runs past the end.
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < charArray.length) {
                cArr2[0] = charArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                cArr2[1] = charArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                // In each of the 16 rounds, the second char is updated from the first, then the
                // first from the updated second. The round value starts at 58224 and drops by
                // 40503 per round, and char subtraction wraps to 16 bits.
                int i = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    cArr2[1] -= (cArr2[0] + i) ^ ((cArr2[0] << 4) + keyC) ^ ((cArr2[0] >>> 5) + keyD);
                    cArr2[0] -= (cArr2[1] + i) ^ ((cArr2[1] << 4) + keyA) ^ ((cArr2[1] >>> 5) + keyB);
                    i -= 40503;
                }
                cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = cArr2[0];
                cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = cArr2[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            // Only the first length chars are kept, so length must not exceed charArray.length.
            str = new String(cArr, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
