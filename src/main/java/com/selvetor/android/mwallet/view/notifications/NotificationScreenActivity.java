/*
 * Shows one notification message in full and marks it read as soon as the screen is created.
 * createIntent puts the message, a fixed first title line and the message's title into the intent,
 * and onCreate reads the message back from the extras. Extra key names come from decode, which
 * reads decodeKey, so the static block calls initDecodeKey before building BUNDLE_MESSAGE_OBJECT.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public  class NotificationScreenActivity extends SuperActivity {

    /**
     * Passed to the external char routine and used as the multiplier in decode's XOR loop; it
     * stays zero until initDecodeKey runs.
     */
    private static long decodeKey;

    public static final String BUNDLE_MESSAGE_OBJECT;

    static {
        initDecodeKey();
        BUNDLE_MESSAGE_OBJECT = decode(new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_screen_activity);
        // The message is read under BUNDLE_MESSAGE_OBJECT, while createIntent writes it under a
        // key decoded separately at call time.
        NotificationsPopupFragment.markRead(this, (NotificationMessage) getIntent().getSerializableExtra(BUNDLE_MESSAGE_OBJECT));
    }

    public static Intent createIntent(NotificationMessage message, Activity activity) {
        Intent intent = new Intent(activity,NotificationScreenActivity.class);
        intent.putExtra(decode(new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), message);
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().
                getString(R.string.message_details_title));
        // getTitle is called on the message, so createIntent needs a non-null message.
        intent.putExtra(TITLE_SECOND_LINE, message.getTitle());

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    // Decodes an obfuscated string constant; the first four chars of the decoded buffer are skipped.
    private static String decode(char[] encoded, int offset) {
        String result;
        // The lock guards the external class's static index fields, which every decode call
        // overwrites.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey,
                    encoded, offset);
            // The loop starts at 4, so the first four chars are never changed and serve as the
            // chars[i % 4] mask.
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < chars.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                // Each char at index i is XORed with one of the first four chars and with (i - 4)
                // * decodeKey, cut to a char; at i = 5 that is chars[1] and 1 * decodeKey.
                chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * decodeKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // A buffer shorter than four chars gives a negative length here, and this constructor
            // throws.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    static void initDecodeKey() {
        decodeKey = -2210890329639717319L;
    }

}
