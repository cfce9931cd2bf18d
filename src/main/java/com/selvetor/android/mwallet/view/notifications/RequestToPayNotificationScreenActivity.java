/*
 * Shows a request-to-pay notification in a screen that hosts a details fragment, and can mark that
 * message processed or canceled on the server and in the local notification store. Callers build
 * the launch intent with createIntent, and onCreate then looks up the fragment from the layout.
 * markProcessed and cancelNotification each send a one-item status list through the controller's
 * proxy inside a LoadingScreen and update the shared NotificationMessagesManager only after that
 * call returns. Failures are reported through UIController. Both back paths start
 * NotificationPopupActivity and finish, first clearing the manager's notifications log when the
 * fragment's flag is set.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.MessageStatus;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.ArrayList;

import o.MediaBrowserCompat$MediaBrowserImpl;

/**
 * This activity used to show the request to pay notification screen
 *
 */
public class RequestToPayNotificationScreenActivity extends SuperActivity {
    /**
     * Intent and bundle keys, each assigned once in the static block from a decode result.
     */
    public static final String NOTIFICATION_DETAILS_KEY;
    public static final String NOTIFICATION_DETAILS_CANCEL_KEY;
    public static final String BUNDLE_MESSAGE_OBJECT;
    /**
     * Set in onCreate from the inflated layout. The back handlers read its
     * INotificationSideChannel flag without a null check, so it must be found before they run.
     */
    private RequestToPayNotificationDetailsFragment detailsFragment;
    /**
     * Pair of static counters that methods update in turn, each new value taken modulo 128 so both
     * stay within 0 to 127. Some methods branch on the parity of a sum.
     */
    private static int _clinit_ = 0;
    private static int clinit = 1;

    // keys used by decode()
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    @Override
    public void onCreate(Bundle bundle) {
        // Example: with _clinit_ at 0 the sum is 113, so clinit becomes 113 % 128 = 113.
        int i = _clinit_ + 113;
        clinit = i % 128;
        int i2 = i % 2;
        super.onCreate(bundle);
        try {
            // The fragment lookup below only finds a fragment that the inflated layout has already
            // added, so setContentView must come first.
            setContentView(R.layout.activity_request_to_pay_notification_screen);
            this.detailsFragment = (RequestToPayNotificationDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.request_to_pay_details_fragment);
            int i3 = _clinit_ + 65;
            clinit = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds the launch intent. It carries the message under a key produced by decode, the fixed
     * first title line from app resources, and the message's own title as the second line.
     */
    public static Intent createIntent(NotificationMessage notificationMessage, Activity activity) {
        Intent intent = new Intent(activity, RequestToPayNotificationScreenActivity.class);
        intent.putExtra(decode(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 0).intern(), notificationMessage);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.request_to_pay_title_line_one));
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, notificationMessage.getTitle());
        // Together with SINGLE_TOP, CLEAR_TOP makes Android reuse an instance of this activity
        // that is already running and drop the activities above it, instead of stacking a second
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int i = clinit + 95;
        _clinit_ = i % 128;
        int i2 = i % 2;
        return intent;
    }

    @Override
    public void handleBackButton(View view) {
        int i = clinit + 67;
        _clinit_ = i % 128;
        int i2 = i % 2;
        // When the fragment's flag is true, the manager's notifications log is set to null before
        // leaving. Either way NotificationPopupActivity is started and this screen finishes, so
        // going back never returns here.
        if ((this.detailsFragment.INotificationSideChannel ? '[' : '8') == '[') {
            int i3 = _clinit_ + 113;
            clinit = i3 % 128;
            int i4 = i3 % 2;
            try {
                NotificationMessagesManager.getInstance().setNotificationsLog(null);
                startActivity(NotificationPopupActivity.createIntent(this));
                finish();
            } catch (Exception e) {
                throw e;
            }
        } else {
            startActivity(NotificationPopupActivity.createIntent(this));
            finish();
        }
        int i5 = _clinit_ + 9;
        clinit = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Handles the system back key with the same outcome as handleBackButton. The parity of the
     * counter sum chooses which of two branches reads the fragment flag.
     */
    @Override
    public void onBackPressed() {
        try {
            int i = _clinit_ + 99;
            clinit = i % 128;
            if ((i % 2 == 0 ? '6' : '[') != '6') {
                if ((this.detailsFragment.INotificationSideChannel ? 'Y' : (char) 6) != 'Y') {
                    startActivity(NotificationPopupActivity.createIntent(this));
                    finish();
                    return;
                }
            } else {
                boolean z = this.detailsFragment.INotificationSideChannel;
                // always throws NullPointerException
                ((Object) null).hashCode();
                if (!z) {
                    startActivity(NotificationPopupActivity.createIntent(this));
                    finish();
                    return;
                }
            }
            // Reached when the flag is set: the log is cleared before navigating to the popup
            // screen.
            int i2 = _clinit_ + 61;
            clinit = i2 % 128;
            int i3 = i2 % 2;
            try {
                NotificationMessagesManager.getInstance().setNotificationsLog(null);
                startActivity(NotificationPopupActivity.createIntent(this));
                finish();
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Does nothing when the message already has STATUS_PROCESSED, so repeated calls send no
     * further update.
     */
    public void markProcessed(final NotificationMessage notificationMessage) {
        int i = _clinit_ + 17;
        clinit = i % 128;
        int i2 = i % 2;
        if (notificationMessage.getmessageStatus().getStatus() != NotificationMessage.STATUS_PROCESSED) {
            // A fresh MessageStatus carries the new status together with the message's existing
            // code.
            final MessageStatus messageStatus = new MessageStatus();
            messageStatus.setStatus(NotificationMessage.STATUS_PROCESSED);
            messageStatus.setCode(notificationMessage.getmessageStatus().getCode());
            // This LoadingScreen gets the application context, while cancelNotification passes the
            // activity.
            new LoadingScreen(getApplicationContext(), new Runnable() {
                private int counterA = 1;
                private int counterB;

                @Override
                public void run() {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(messageStatus);
                    Controller.getInstance().getProxy().updateMessageStatuses(arrayList);
                    // The local status and store change only after updateMessageStatuses returns.
                    // If that call throws, these lines are skipped and the message keeps its old
                    // status.
                    notificationMessage.getmessageStatus().setStatus(NotificationMessage.STATUS_PROCESSED);
                    NotificationMessagesManager.getInstance().update(notificationMessage);
                    int i3 = counterB + 73;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                }
            }, new LoadingScreenHandler() {
                private int counterA = 1;
                private int counterB;

                @Override
                public void handleOperationCompleted(int i3, Bundle bundle, Throwable th) {
                    try {
                        // A completion code of 2 shows th as an error over this activity. Any
                        // other code leaves the screen as it is.
                        if ((i3 == 2 ? 23 : '^') == 23) {
                            UIController.showError(th, RequestToPayNotificationScreenActivity.this, false);
                            int i4 = counterB + 7;
                            counterA = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        int i6 = counterA + 9;
                        counterB = i6 % 128;
                        int i7 = i6 % 2;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }, "", "", false, false);
        }
        int i3 = clinit + 99;
        _clinit_ = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns early when the message is already STATUS_CANCELED. Otherwise it sends a canceled
     * status carrying the message's code and, after the proxy call returns, updates the local
     * copy.
     */
    public void cancelNotification(final NotificationMessage notificationMessage) {
        int i = _clinit_ + 83;
        clinit = i % 128;
        if ((i % 2 == 0 ? 'V' : '7') != '7') {
            int status = notificationMessage.getmessageStatus().getStatus();
            // always throws NullPointerException
            int length = ((Object[]) null).length;
            if (status == NotificationMessage.STATUS_CANCELED) {
                return;
            }
        } else if (notificationMessage.getmessageStatus().getStatus() == NotificationMessage.STATUS_CANCELED) {
            return;
        }
        final MessageStatus messageStatus = new MessageStatus();
        try {
            messageStatus.setStatus(NotificationMessage.STATUS_CANCELED);
            messageStatus.setCode(notificationMessage.getmessageStatus().getCode());
            new LoadingScreen(this, new Runnable() {
                private int counterA;
                private int counterB = 1;

                @Override
                public void run() {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(messageStatus);
                    Controller.getInstance().getProxy().updateMessageStatuses(arrayList);
                    // These run only after the server call succeeds. setUnRead(false) comes before
                    // the store writes so that they record the message as read. The unread count
                    // is then notified with -1, and the status update is applied both before and
                    // after update.
                    notificationMessage.getmessageStatus().setStatus(NotificationMessage.STATUS_CANCELED);
                    notificationMessage.setUnRead(false);
                    NotificationMessagesManager.getInstance().updateNotificationMessageStatus(notificationMessage, false);
                    NotificationMessagesManager.getInstance().notifyUnreadMessageCount(-1);
                    NotificationMessagesManager.getInstance().update(notificationMessage);
                    NotificationMessagesManager.getInstance().updateNotificationMessageStatus(notificationMessage, false);
                    int i2 = counterB + 53;
                    counterA = i2 % 128;
                    if ((i2 % 2 != 0 ? 88 : 20) != 20) {
                        // always throws NullPointerException
                        ((Object) null).hashCode();
                    }
                }
            }, new LoadingScreenHandler() {
                private int counterA = 1;
                private int counterB;

                @Override
                public void handleOperationCompleted(int i2, Bundle bundle, Throwable th) {
                    // Code 2 shows the error over this activity. Other codes are ignored.
                    if (i2 == 2) {
                        UIController.showError(th, RequestToPayNotificationScreenActivity.this, false);
                    }
                    int i3 = counterB + 73;
                    counterA = i3 % 128;
                    int i4 = i3 % 2;
                }
            }, "", "", false, false);
        } catch (Exception e) {
            throw e;
        }
        int i2 = _clinit_ + 55;
        clinit = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        int i3 = clinit + 57;
        _clinit_ = i3 % 128;
        int i4 = i3 % 2;
        // Only request code 123 is passed to the details fragment, and only when onCreate found
        // it. Other results are not handled here.
        if (i == 123) {
            if (this.detailsFragment != null) {
                int i5 = _clinit_ + 51;
                clinit = i5 % 128;
                int i6 = i5 % 2;
                this.detailsFragment.onActivityResult(i, i2, intent);
            }
        }
        try {
            int i7 = _clinit_ + 49;
            clinit = i7 % 128;
            if ((i7 % 2 != 0 ? '_' : (char) 17) == '_') {
                return;
            }
            int i8 = 38 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Sets the four key characters that decode reads. The static block calls this before its
     * decode calls.
     */
    private static void clinit() {
        key0 = '\u5ad1';
        key1 = '\u9174';
        key3 = '\u6b7a';
        key2 = '\u0dff';
    }

    /**
     * Rebuilds a string from cArr two chars at a time. Each pair goes through 16 rounds, and each
     * round subtracts a mix of the other char, shifted left 4 and right 5 and offset by the keys.
     * A running value starts at 58224 and drops by 40503 per round. i is how many decoded chars go
     * into the result, so it must not exceed cArr.length.
     */
    private static String decode(char[] cArr, int i) {
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] cArr2 = new char[cArr.length];
            // The position index is a static field of MediaBrowserCompat$MediaBrowserImpl, so it
            // is reset and advanced only while that class's lock object is held. This keeps
            // concurrent callers from sharing one position.
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] cArr3 = new char[2];
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < cArr.length) {
                cArr3[0] = cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                cArr3[1] = cArr[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr3[1] = (char) (cArr3[1] - ((i2 + cArr3[0]) ^ ((cArr3[0] << 4) + key0) ^ ((cArr3[0] >>> 5) + key1)));
                    cArr3[0] = (char) (cArr3[0] - ((i2 + cArr3[1]) ^ ((cArr3[1] << 4) + key2) ^ ((cArr3[1] >>> 5) + key3)));
                    i2 -= 40503;
                }
                cArr2[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = cArr3[0];
                cArr2[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = cArr3[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            return new String(cArr2, 0, i);
        }
    }

    static {
        // clinit() must run first because the three decode calls that follow read the key fields.
        clinit();
        NOTIFICATION_DETAILS_KEY = decode(new char[]{}, 0 * AndroidCharacter.getMirror('0')).intern();
        NOTIFICATION_DETAILS_CANCEL_KEY = decode(new char[]{}, View.MeasureSpec.getMode(0) + 0).intern();
        BUNDLE_MESSAGE_OBJECT = decode(new char[]{}, 0 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        int i = _clinit_ + 7;
        clinit = i % 128;
        int i2 = i % 2;
    }
}
