/*
 * Logs the seeded user into home against a local wallet server and opens the notifications popup
 * through the home's notification button. One test stops the server before the tap, so the popup
 * has to show an alert and an empty list. The other follows the first row into the message screen
 * and checks both the server's record and the app's unread count. The server field is set inside
 * each test and stopped after it, so every test runs against its own server.
 */
package com.selvetor.android.mwallet.view.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** The notifications popup from home, a message's screen, read marks on the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void popupTellsWhenTheServerCannotBeReached() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        // Stopped after login, so only the notification fetch meets the unreachable server.
        server.stop();
        home.handleNotificationButton(new View(home));
        NotificationPopupActivity popup = (NotificationPopupActivity) AppHost.next(home);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, ((ListView) popup.findViewById(R.id.notifications_list)).getAdapter().getCount());
    }

    @Test
    public void notificationIconOpensPopupAndMessageIsMarkedRead() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        home.handleNotificationButton(new View(home));
        NotificationPopupActivity popup = (NotificationPopupActivity) AppHost.next(home);
        ListView list = popup.findViewById(R.id.notifications_list);
        // The seed holds two messages for this user, both unread at the start.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, NotificationMessagesManager.getInstance().getUnreadMessageNumber());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bill due", ((TextView) row.findViewById(R.id.notification_item_title)).getText().toString());
        // N-2 is the message behind row 0, and it has no read date before it is opened.
        assertNull(server.notification("N-2").get("readDate"));

        row.performClick();
        // Settling lets the read call reach the server before the next screen is taken and the
        // record is checked.
        AppHost.settle();
        NotificationScreenActivity screen = (NotificationScreenActivity) AppHost.next(popup);
        assertEquals(4, server.notification("N-2").get("status"));
        assertNotNull(server.notification("N-2").get("readDate"));
        // 2 unread become 1 once the opened message is marked read.
        assertEquals(1, NotificationMessagesManager.getInstance().getUnreadMessageNumber());
        assertTrue(shows(screen.getWindow().getDecorView(), "Bill due"));

        // back on home, the title bar counts the one message left unread
        assertFalse(shows(home.getWindow().getDecorView(), "1"));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertTrue(shows(home.getWindow().getDecorView(), "1"));
    }

    /** Whether a visible text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        // A text view matches only if it is itself visible and its whole text equals the given
        // one, so a count of 11 would not match 1.
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText());
        }
        // Groups are searched depth-first through their children, and the search stops at the
        // first match; any other kind of view never matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
