/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is stored, registered through the
 * controller's proxy and handed to FcmRegistrationIntentService, and each non-empty data message
 * is turned into a system notification. Message keys, the channel id and the intent extra name are
 * all produced at run time by decrypt, which XORs entries of keyChars with key and a per-call
 * char. initKeys must run before any decrypt call, which the static initializer guarantees. The
 * static stateA and stateB counters are updated along every path with an add-then-modulo-128 step.
 */
package com.selvetor.android.mwallet.pushnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.smartwallet.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import o.MediaBrowserCompat$CallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FcmMessageListener extends FirebaseMessagingService {
    /**
     * Notification channel id, computed once during class initialization via decrypt.
     */
    private static final String CHANNEL_ID;
    private static long key;
    // Rolling state counters; their parity selects between code paths
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source table read by decrypt; an index is the call's offset plus the output position.
     */
    private static char[] keyChars;
    static {
        // Runs first so keyChars and key are set before decrypt reads them on the next line.
        initKeys();
        CHANNEL_ID = decrypt((ViewConfiguration.getLongPressTimeout() >> 16) + 19, (char)(46194 - TextUtils.lastIndexOf("", '0')), -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        final int n = stateA + 73;
        stateB = n % 128;
    }
    
    @Override
    public void onNewToken(final String s) {
        super.onNewToken(s);
        // A null token is ignored, so no state is stored and no service is started.
        if (s != null) {
            MwalletBaseApplicationClass.getInstance().setPushToken(s);
            Controller.getInstance().getProxy().registerPushToken(s);
            final Intent intent = new Intent(this, FcmRegistrationIntentService.class);
            final int n = this.getResources().getString(2131755153).substring(31, 32).length() + 68;
            final char c = (char)TextUtils.getOffsetAfter("", 0);
            final long uptimeMillis = SystemClock.uptimeMillis();
            intent.putExtra(decrypt(n, c, 1 - ((uptimeMillis < 0L) ? -1 : ((uptimeMillis == 0L) ? 0 : 1))).intern(), true);
            // From API 26 a background app may not start a plain service, so the foreground
            // variant is used there.
            if (Build.VERSION.SDK_INT >= 26) {
                final int n2 = stateB + 25;
                stateA = n2 % 128;
                this.startForegroundService(intent);
                final int n3 = stateB + 15;
                stateA = n3 % 128;
            } else {
                this.startService(intent);
            }
        }
    }
    
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        final int i = stateA + 17;
        stateB = i % 128;
        // A JSONException thrown while building the notification ends handling of this message
        // quietly.
        try {
            final Map<String, String> data = remoteMessage.getData();
            // Notification-only messages with an empty data map produce nothing here.
            if (data != null && !remoteMessage.getData().isEmpty()) {
                final int n = stateB + 111;
                stateA = n % 128;
                if (n % 2 == 0) {
                    this.showNotification(remoteMessage.getData());
                } else {
                    this.showNotification(remoteMessage.getData());
                    int n2 = 35 / 0;
                }
            }
        } catch (JSONException ex) {
            // A malformed payload is ignored
        }
        final int n3 = stateB + 49;
        stateA = n3 % 128;
    }
    
    /**
     * The "alert" entry becomes the title. The payload string s2 comes from one map entry parsed
     * as a JSON object, or, if that parse fails or the entry is absent, from a second entry taken
     * raw, or is null.
     */
    private void showNotification(final Map<String, String> map) throws JSONException {
        final String s = map.get("alert");
        String s2;
        try {
            final JSONObject payload = new JSONObject(map.get(decrypt(Drawable.resolveOpacity(0, 0), (char)(this.getPackageName().length() + 58166), this.getPackageName().length() * 0).intern()));
            payload.optString("");
            s2 = payload.toString();
        }
        catch (JSONException | NullPointerException ex) {
            if (map.get(decrypt(this.getResources().getString(2131755197).substring(15, 16).length() - 1, (char)(this.getResources().getString(2131755743).substring(7, 8).codePointAt(0) + 58172), this.getResources().getString(2131755403).substring(12, 13).length() - 1).intern()) != null) {
                final int n6 = this.getPackageName().codePointAt(20) - 119;
                final char c = (char)(this.getPackageName().codePointAt(29) + 58107);
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                s2 = map.get(decrypt(n6, c, 1 - ((zoomControlsTimeout < 0L) ? -1 : ((zoomControlsTimeout == 0L) ? 0 : 1))).intern());
                final int n7 = stateB + 27;
                stateA = n7 % 128;
            } else {
                s2 = null;
            }
        }
        // Tapping the notification sends a broadcast to NotificationReceiver carrying the payload
        // string rather than opening an activity.
        final Intent intent = new Intent(this, NotificationReceiver.class);
        intent.putExtra(decrypt(Gravity.getAbsoluteGravity(0, 0), (char)(this.getApplicationInfo().targetSdkVersion + 58173), this.getApplicationInfo().targetSdkVersion * 0).intern(), s2);
        // Request code 12 is shared by every notification, so each new one reuses the same
        // PendingIntent slot. FLAG_IMMUTABLE is required for PendingIntents from API 31.
        final PendingIntent broadcast = PendingIntent.getBroadcast(this, 12, intent, 134217728 | PendingIntent.FLAG_IMMUTABLE);
        TaskStackBuilder.create(this).addNextIntent(intent);
        final long n4 = ExpandableListView.getPackedPositionForChild(0, 0);
        final NotificationManager notificationManager = (NotificationManager)this.getSystemService(decrypt(((n4 < 0L) ? -1 : ((n4 == 0L) ? 0 : 1)) + 8, (char)(this.getPackageName().codePointAt(14) - 114), this.getResources().getString(2131755619).substring(12, 13).length() - 1).intern());
        // A non-null s2 that is not valid JSON throws here, and the exception propagates to
        // onMessageReceived.
        final JSONObject jsonObject = s2 != null ? new JSONObject(s2) : new JSONObject();
        RingtoneManager.getDefaultUri(2);
        // Ticker, body and big-text style all read from the parsed payload object, with
        // optString's empty-string default when a key is absent.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, decrypt(this.getResources().getString(2131755101).substring(3, 4).length() + 18, (char)(46195 - Color.argb(0, 0, 0, 0)), TextUtils.indexOf("", "", 0) + 0).intern()).setPriority(2).setVisibility(1).setAutoCancel(true).setSmallIcon(R.drawable.mwalletlogo).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.mwalletlogo)).setContentTitle(s).setTicker((CharSequence)jsonObject.optString("", "")).setContentText(jsonObject.optString("", "")).setChannelId(decrypt(this.getResources().getString(2131755319).substring(21, 22).length() + 18, (char)(this.getResources().getString(2131755275).substring(12, 16).length() + 46191), this.getApplicationInfo().targetSdkVersion * 0).intern()).setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setStyle(new NotificationCompat.BigTextStyle().bigText(jsonObject.optString("", "")));
        builder.setContentIntent(broadcast);
        final Notification notification = builder.build();
        // The flags are OR-ed into defaults after build, so they add to whatever the builder
        // already set rather than replacing it.
        notification.defaults |= 0x2;
        notification.defaults |= 0x1;
        // The id is fixed, so each message replaces the previous notification instead of adding
        // another.
        notificationManager.notify(436345, notification);
        final int n3 = stateA + 21;
        stateB = n3 % 128;
        if (n3 % 2 == 0) {
            final int n7 = 61 / 0;
        }
    }
    
    /**
     * Builds a string of the given length. The character at position i is keyChars[offset + i] XOR
     * (i * key) XOR c, narrowed to char. For example, for i = 0 the key term is 0, so the first
     * character is keyChars[offset] XOR c.
     */
    private static String decrypt(final int offset, final char c, final int length) {
        // The loop index lives in a static field of another class, so all callers lock the same
        // shared object to keep concurrent calls from corrupting each other's counter.
        synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
            final char[] dest = new char[length];
            MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
                dest[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char)(int)(keyChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub + offset] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub * FcmMessageListener.key ^ c);
                ++MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub;
            }
            return new String(dest);
        }
    }
    
    /**
     * Sets both decrypt inputs. It is called from the static initializer before the first decrypt.
     */
    static void initKeys() {
        final char[] ks = new char[0];
        FcmMessageListener.keyChars = ks;
        FcmMessageListener.key = -876587754644708995L;
    }
}
