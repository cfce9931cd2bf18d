/*
 * Runs as a foreground IntentService that makes sure the application holds a Firebase messaging
 * token and passes it on. Both onCreate and every onHandleIntent call startForeground; on Android
 * O and later they use the notification from createNotification, which also creates the channel it
 * posts on. onHandleIntent stops early when the application already has a push token and the
 * intent's boolean extra is false. Otherwise it asks FirebaseInstanceId for the instance ID, and
 * TokenSuccessListener stores the token on the application object and sends it through Controller.
 * The string constants and several string arguments come from decryptString, so initKeys has to
 * set its keys before any of them is computed.
 */
package com.selvetor.android.mwallet.pushnotifications;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import o.MediaBrowserCompat$MediaBrowserImpl;

public class FcmRegistrationIntentService extends IntentService {

    // Key parts used by decryptString
    private static char cipherKey2;
    private static char cipherKey4;
    private static char cipherKey3;
    // Counters driven by the obfuscated control flow
    private static int counterA = 1;
    private static char cipherKey1;
    private static final String NAME;
    public static final String IS_FCM_TOKEN_CHANGED;
    private static final String CHANNEL_ID;
    private static int counterB;

    static {
        // This has to come first: decryptString reads cipherKey1 to cipherKey4, and the three
        // string constants below would otherwise be computed before the keys are assigned.
        initKeys();
        NAME = decryptString(new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern();
        char[] encoded = {};
        float length = PointF.length(0.0F, 0.0F);
        IS_FCM_TOKEN_CHANGED = decryptString(encoded, 0 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        CHANNEL_ID = decryptString(new char[]{}, TextUtils.lastIndexOf("", '0') + 1).intern();
        int i = counterA + 45;
        counterB = i % 128;
        int i1 = i % 2;
    }

    public FcmRegistrationIntentService() {
        // IntentService uses this name for its worker thread. The length argument is 0 times
        // getGidForName, which is 0.
        super(decryptString(new char[]{}, 0 * android.os.Process.getGidForName("")).intern());
        // This ensures that if we are started again, we finish the token sending

        setIntentRedelivery(true);
    }

    /**
     * The result depends only on parity: it is true exactly when counterB + 37 is even, so when
     * counterB is odd. The same sum modulo 128 is stored in counterA.
     */
    @Override
    public boolean isRestricted() {
        int i = counterB + 37;
        counterA = i % 128;
        boolean z = false;
        if (!(i % 2 != 0)) {
            z = true;
        }
        return z;
    }

    /**
     * A service started with startForegroundService must call startForeground soon after it
     * starts, so this is done in onCreate. Id 436345 is the same id createNotification posts with
     * notify, so both refer to one notification. Before O, an empty Notification with id 1 is
     * used.
     */
    @Override
    public void onCreate() {
        int i = counterA + 59;
        counterB = i % 128;
        int i2 = i % 2;
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int i3 = counterB + 109;
            counterA = i3 % 128;
            // Start as foreground service
            startForeground(436345, createNotification());
            if (i3 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            startForeground(1, new Notification());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int i = counterB + 79;
        counterA = i % 128;
        int i1 = i % 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(436345, createNotification());
        } else {
            startForeground(1, new Notification());
            int i2 = counterA + 5;
            counterB = i2 % 128;
            int i3 = i2 % 2;
        }
        // The extra key comes from decryptString. If the extra is missing, the value is false.
        boolean isFcmTokenChanged = intent.getBooleanExtra(decryptString(new char[]{},
                getResources().getString(2131755207).substring(14, 15).length() - 1).intern(), false);
        // The fetch is skipped only when a token is already stored and no change was requested.
        // When no token is stored, it always goes ahead, whatever the flag says.
        if (MwalletBaseApplicationClass.getInstance()
                .getPushToken() != null) {
            int i4 = counterA + 57;
            counterB = i4 % 128;
            if (i4 % 2 != 0) {
                ((FcmRegistrationIntentService) null).superHashCode();
            }
            if (!isFcmTokenChanged) {
                return;
            }
        }
        // Fetch the current token and hand it to the application and the controller
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));
    }

    @Override
    public boolean stopService(Intent name) {
        int i = counterA + 1;
        counterB = i % 128;
        int i2 = i % 2;
        stopForeground(true);
        boolean stopService = super.stopService(name);
        int i3 = counterB + 21;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return stopService;
    }

    /**
     * Posts the notification with notify and also returns a newly built Notification for
     * startForeground. On O and later it first creates the channel, because a notification whose
     * channel does not exist is not shown there.
     */
    private Notification createNotification() {
        int i = counterA + 119;
        counterB = i % 128;
        NotificationManager notificationManager;
        // Breaking out of this labelled block skips channel creation and goes straight to building
        // the notification.
        channelSetup: {
            if (i % 2 != 0) {
                notificationManager = (NotificationManager) getSystemService(decryptString(new char[]{},
                        getResources().getString(2131755241).substring(85, 84).length() >> 43).intern());
                if (Build.VERSION.SDK_INT < 54) {
                    break channelSetup;
                }
            } else {
                notificationManager = (NotificationManager) getSystemService(decryptString(new char[]{},
                        getResources().getString(2131755241).substring(15, 16).length() - 1).intern());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    break channelSetup;
                }
            }
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH. Calling
            // createNotificationChannel again with an existing channel id does not make a second
            // channel, so it can run on every call.
            NotificationChannel notificationChannel = new NotificationChannel(decryptString(new char[]{},
                    getResources().getString(2131755688).substring(2, 3).length() - 1).intern(), "Push Notification", 4);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setImportance(4);
            notificationChannel.enableLights(true);
            // 1 is Notification.VISIBILITY_PUBLIC, so the whole notification can be seen on the
            // lock screen.
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription("Push Notification");
            notificationManager.createNotificationChannel(notificationChannel);
            int i3 = counterA + 17;
            counterB = i3 % 128;
            int i4 = i3 % 2;
        }
        // The channel id passed to the builder must match the id of the channel created above, or
        // the notification is not shown on O and later. Visibility 1 is public and priority 2 is
        // PRIORITY_MAX, which older versions use in place of channel importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, decryptString(new char[]{}, getPackageName().codePointAt(17) * 0).intern()).setVisibility(1).setPriority(2).setSmallIcon(R.drawable.mwalletlogo).setAutoCancel(true);
        // It uses the same id as startForeground, so the posted notification replaces the
        // foreground one rather than adding a second.
        notificationManager.notify(436345, builder.build());
        // build() is called again here, so the caller gets a separate Notification object with the
        // same content.
        return builder.build();
    }

    /**
     * On API 23 and lower, START_REDELIVER_INTENT is returned directly after super runs. On newer
     * versions super's result is returned, and because of setIntentRedelivery(true) that is also
     * START_REDELIVER_INTENT.
     */
    @Override
    public int onStartCommand(Intent name, int i, int i2) {
        int i3 = counterA + 95;
        counterB = i3 % 128;
        int i5 = i3 % 2;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            int i4 = counterA + 41;
            counterB = i4 % 128;
            if (i4 % 2 != 0) {
                ((FcmRegistrationIntentService) null).superHashCode();
            }
            super.onStartCommand(name, i, i2);
            return START_REDELIVER_INTENT;
        }
        return super.onStartCommand(name, i, i2);
    }

    /**
     * Works on the array two chars at a time. Each pair goes through 16 rounds, and each round
     * subtracts from one half a 16-bit mix of the other half shifted left by 4 and right by 5, the
     * key chars and a running sum. The sum starts at 58224 and drops by 40503 each round. The
     * array length must be even, and i (how many result chars are kept) must not be greater than
     * that length.
     */
    private static String decryptString(char[] array, int i) {
        String str;
        // The loop index is a static field of another class, so this lock keeps concurrent callers
        // from sharing one index.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] cArr = new char[array.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] cArr2 = new char[2];
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < array.length) {
                cArr2[0] = array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                cArr2[1] = array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] + i2) ^ ((cArr2[0] << 4) + cipherKey1)) ^ ((cArr2[0] >>> 5) + cipherKey2)) & 65535));
                    cArr2[0] = (char) (cArr2[0] - ((((cArr2[1] + i2) ^ ((cArr2[1] << 4) + cipherKey3)) ^ ((cArr2[1] >>> 5) + cipherKey4)) & 65535));
                    i2 -= 40503;
                }
                cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = cArr2[0];
                cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = cArr2[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            str = new String(cArr, 0, i);
        }
        return str;
    }

    /**
     * Assigns the four 16-bit key parts. The static initializer calls it before any decryptString
     * call.
     */
    static void initKeys() {
        cipherKey1 = '\ub8ac';
        cipherKey2 = '\u23a0';
        cipherKey4 = '\u6616';
        cipherKey3 = '\u0f14';
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Handles the successful result of the instance-ID request from onHandleIntent.
     */
    static final class TokenSuccessListener implements OnSuccessListener {
        private static int counterA = 1;
        private static int counterB;
        final FcmRegistrationIntentService service;

        TokenSuccessListener(FcmRegistrationIntentService service) {
            this.service = service;
        }

        /**
         * The raw OnSuccessListener type passes Object, so the value is cast to InstanceIdResult
         * before it is handled.
         */
        @Override
        public final void onSuccess(Object obj) {
            int i = counterA + 97;
            counterB = i % 128;
            int i1 = i % 2;
            handleResult((InstanceIdResult) obj);
            int i2 = counterA + 101;
            counterB = i2 % 128;
            int i3 = i2 % 2;
        }

        /**
         * The token is stored on the application before it is sent. From then on getPushToken is
         * non-null, so later intents only fetch again when their flag is true.
         */
        public void handleResult(InstanceIdResult instanceIdResult) {
            int i = counterA + 13;
            counterB = i % 128;
            boolean z = i % 2 != 0;
            String token = instanceIdResult.getToken();
            instanceIdResult.getId();
            MwalletBaseApplicationClass.getInstance().setPushToken(token);
            Controller.getInstance().sendPushToken(token);
            if (z) {
                int length = ((Object[]) null).length;
            }
            int i2 = counterB + 71;
            counterA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 87 / 0;
            }
        }
    }
}
