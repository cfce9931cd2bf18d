/*
 * Handles an incoming broadcast. It starts FcmRegistrationIntentService, records the message code
 * to open from a JSON string extra, and then chooses a screen to show. With no current activity it
 * relaunches SplashActivity. When the current activity is not the login, splash, signup or
 * tutorial screen, it opens NotificationPopupActivity. Otherwise, and only when the application's
 * bring-to-front flag is set, it opens DummyActivity. The current activity and that flag come from
 * MwalletBaseApplicationClass, and the extra key comes from decryptString.
 */
package com.selvetor.android.mwallet.pushnotifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.view.DummyActivity;
import com.selvetor.android.mwallet.view.LoginActivity;
import com.selvetor.android.mwallet.view.SignupActivity;
import com.selvetor.android.mwallet.view.SplashActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.notifications.NotificationPopupActivity;

import o.write;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {
    // Counters driven by the obfuscated control flow
    private static int counterB;
    private static int counterA = 1;
    // Offset subtracted by decryptString
    private static int cipherOffset = 137;
    Context context;

    @Override
    public void onReceive(Context context2, Intent intent) {
        int i = counterA + 45;
        counterB = i % 128;
        int i1 = i % 2;
        this.context = context2;
        // The static getScrollBarSize returns a small pixel size, so shifting it right by 8 gives
        // 0 and offset is 242. decryptString then adds 242 and subtracts cipherOffset 137, a net
        // shift of 105 for each char.
        int offset = 242 - (ViewConfiguration.getScrollBarSize() >> 8);
        String stringExtra = intent.getStringExtra(decryptString(offset, TextUtils.getCapsMode("", 0, 0) + 0,
                new char[]{}, 0 - Color.blue(0), false).intern());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the service must be started with startForegroundService; it then
            // meets the foreground requirement by calling startForeground in onCreate.
            context2.startForegroundService(new Intent(context2, FcmRegistrationIntentService.class));
        } else {
            context2.startService(new Intent(context2, FcmRegistrationIntentService.class));
        }
        // A missing extra skips this step. A JSONException is ignored, so a bad payload leaves the
        // stored message code as it was.
        if (stringExtra != null) {
            try {
                JSONObject object = new JSONObject(stringExtra);
                NotificationMessagesManager.getInstance().setMessageCodeToOpen(object.optString("", null));
            } catch (JSONException e) {
            }
        }
        Activity activity = MwalletBaseApplicationClass.getInstance().getCurrentActivity();
        // With no current activity, the splash screen is started from the application context.
        // That needs FLAG_ACTIVITY_NEW_TASK because the start does not come from an activity.
        if (activity == null) {
            Intent splashIntent = new Intent(context2, SplashActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MwalletBaseApplicationClass.getInstance().startActivity(splashIntent);
            return;
        }
        // Breaking out of this block, or passing through it for the login, splash or tutorial
        // screens, leads to the DummyActivity check below.
        showPopup: {
            if (!(activity instanceof LoginActivity) && !(activity instanceof SplashActivity)) {
                int i5 = counterA + 47;
                counterB = i5 % 128;
                if (i5 % 2 != 0) {
                    boolean isSignup = activity instanceof SignupActivity;
                    ((NotificationReceiver) null).superHashCode();
                    if (isSignup) {
                        break showPopup;
                    }
                } else if (activity instanceof SignupActivity) {
                    break showPopup;
                }
                int i6 = counterA + 29;
                counterB = i6 % 128;
                int i7 = i6 % 2;
                if (!(activity instanceof AppTutorialActivity)) {
                    // The notifications log is cleared before the popup opens.
                    NotificationMessagesManager.getInstance().setNotificationsLog(null);
                    Intent intent2 = new Intent(context2, NotificationPopupActivity.class);
                    // Together, CLEAR_TOP and SINGLE_TOP bring back a popup that is already open,
                    // through onNewIntent, instead of stacking a new one.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ((SuperActivity) activity).startIntentMainUi(intent2);
                    return;
                }
            }
        }
        // This is reached only for the login, splash, signup and tutorial screens, and it does
        // something only when the application's flag is set.
        if (MwalletBaseApplicationClass.getInstance().isNotificationBringingAppToFront()) {
            Intent intent3 = new Intent(context2, DummyActivity.class);
            intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((SuperActivity) activity).startIntentMainUi(intent3);
        }
    }

    /**
     * Builds i3 chars, each being cArr[k] + i - cipherOffset with 16-bit wraparound. If i2 > 0,
     * the result is rotated left by i2, so "abcde" with i2 = 2 becomes "cdeab". If z is true, the
     * result is then reversed. cArr must hold at least i3 chars, and i2 must not be greater than
     * i3. The index and the temporary char are static fields of write, and the lock guards them.
     */
    private static String decryptString(int i, int i2, char[] cArr, int i3, boolean z) {
        String str;
        synchronized (write.INotificationSideChannel$Stub$Proxy) {
            char[] cArr2 = new char[i3];
            write.INotificationSideChannel$Stub = 0;
            while (write.INotificationSideChannel$Stub < i3) {
                write.RemoteActionCompatParcelizer = cArr[write.INotificationSideChannel$Stub];
                cArr2[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + i);
                cArr2[write.INotificationSideChannel$Stub] = (char) (cArr2[write.INotificationSideChannel$Stub] - cipherOffset);
                write.INotificationSideChannel$Stub++;
            }
            if (i2 > 0) {
                write.INotificationSideChannel = i2;
                char[] cArr3 = new char[i3];
                System.arraycopy(cArr2, 0, cArr3, 0, i3);
                System.arraycopy(cArr3, 0, cArr2, i3 - write.INotificationSideChannel, write.INotificationSideChannel);
                System.arraycopy(cArr3, write.INotificationSideChannel, cArr2, 0, i3 - write.INotificationSideChannel);
            }
            if (z) {
                char[] cArr4 = new char[i3];
                write.INotificationSideChannel$Stub = 0;
                while (write.INotificationSideChannel$Stub < i3) {
                    cArr4[write.INotificationSideChannel$Stub] = cArr2[(i3 - write.INotificationSideChannel$Stub) - 1];
                    write.INotificationSideChannel$Stub++;
                }
                cArr2 = cArr4;
            }
            str = new String(cArr2);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
