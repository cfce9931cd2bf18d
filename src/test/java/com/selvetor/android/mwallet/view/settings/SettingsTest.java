/*
 * Each test starts its own seeded server, logs in with the password, opens settings from home, and
 * works one row of the list. PIN and password changes are proved by logging in through the
 * Controller afterwards: a login that succeeds is the assertion, and a refused one has to raise
 * ApplicationContextException carrying the server's wrong-PIN code. Server replies are awaited
 * with AppHost.settle after each click that reaches the server, while field errors are read at
 * once. The settings field is shared by the helpers and is set only in openSettings.
 */
package com.selvetor.android.mwallet.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.controller.network.HttpREPProxy;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.HomeTest;
import com.selvetor.android.mwallet.view.LoginActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/** Home's settings item, its list and each setting against the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set in openSettings before each test; stopServer relies on it.
     */
    private WalletServer server;
    private SettingsListActivty settings;

    @Before
    public void openSettings() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 9);
        settings = (SettingsListActivty) AppHost.next(home);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ListAdapter list() {
        return ((ListView) settings.findViewById(R.id.service_details_list)).getAdapter();
    }

    /** Taps the settings row at the position and opens the screen it starts, if any. */
    private Activity open(int position) throws Exception {
        // The row view is built without a parent and clicked directly.
        list().getView(position, null, null).performClick();
        AppHost.settle();
        // peek does not consume the intent, so AppHost.next can still take it; a row that only
        // shows a dialog gives null.
        return shadowOf(settings).peekNextStartedActivity() == null ? null : AppHost.next(settings);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String lastMessage() {
        // Reads the message of the most recent alert dialog, whichever screen raised it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void changePin(Activity screen, String old, String pin, String confirm) throws Exception {
        type(screen, R.id.change_pin_old, old);
        type(screen, R.id.change_pin_new, pin);
        type(screen, R.id.change_pin_confirm, confirm);
        screen.findViewById(R.id.change_pin_button).performClick();
        // The change goes to the server, so its reply is awaited before any check.
        AppHost.settle();
    }

    @Test
    public void listsTheSettingsOfAPasswordSession() throws Exception {
        // A password session lists five rows, and positions 0, 2 and 4 are checked by their
        // labels.
        assertEquals(5, list().getCount());
        assertEquals(settings.getString(R.string.settings_change_pin), ((com.selvetor.android.mwallet.view.ListLinkObject) list().getItem(0)).getLabel());
        assertEquals(settings.getString(R.string.settings_change_password), ((com.selvetor.android.mwallet.view.ListLinkObject) list().getItem(2)).getLabel());
        assertEquals(settings.getString(R.string.settings_setting_item_text), ((com.selvetor.android.mwallet.view.ListLinkObject) list().getItem(4)).getLabel());
    }

    @Test
    public void changedPinWorksAtTheNextLoginAndTheOldOneNot() throws Exception {
        Activity screen = open(0);
        assertEquals(ChangePinActivity.class, screen.getClass());
        // The seeded PIN is replaced by a new one, typed twice.
        changePin(screen, "1357", "2468", "2468");
        assertEquals(screen.getString(R.string.change_pin_done_msg), lastMessage());
        // Acknowledging the success dialog is what finishes the change-PIN screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertTrue(screen.isFinishing());

        // Succeeding is the check; the flag is true for PIN logins throughout this file.
        Controller.getInstance().login("amira", "2468", true);
        try {
            Controller.getInstance().login("amira", "1357", true);
            fail("the old PIN still logs in");
        } catch (ApplicationContextException e) {
            // The refusal has to come as the server's wrong-PIN code, not as any other failure.
            assertEquals(WalletServer.WRONG_PIN, e.getErrorCode());
        }
    }

    @Test
    public void changePinChecksTheFieldsAndTheOldPin() throws Exception {
        Activity screen = open(0);
        // With every field empty the button starts disabled.
        assertFalse(screen.findViewById(R.id.change_pin_button).isEnabled());

        // A confirmation one digit off is caught on the confirm field, before anything reaches the
        // server.
        changePin(screen, "1357", "2468", "2469");
        assertEquals(screen.getString(R.string.confirm_mpin_error_msg),
                ((TextView) screen.findViewById(R.id.change_pin_confirm)).getError().toString());

        changePin(screen, "1111", "2468", "2468");
        // A wrong old PIN goes to the server, and the server's message is shown unchanged.
        assertEquals("Wrong PIN", lastMessage());
        // The seeded PIN still logs in, so neither failed attempt changed it.
        Controller.getInstance().login("amira", "1357", true);
    }

    @Test
    public void aSessionEndedElsewhereLogsOutOnPinChange() throws Exception {
        Activity screen = open(0);
        // A second login through a separate proxy on the same base URL, outside the app's
        // Controller.
        new HttpREPProxy(System.getProperty(Controller.BASE_URL_PROPERTY))
                .login("amira", "Amira#2024", null, false);
        changePin(screen, "1357", "2468", "2468");
        // The PIN change then sends the app back to login and clears the subscriber profile.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(Controller.getInstance().getSubscriberProfile());
    }

    @Test
    public void setDefaultPinSetsItWithThePassword() throws Exception {
        Activity screen = open(1);
        // Row 1 sets the PIN, and its old field takes the account password instead of a PIN.
        changePin(screen, "Amira#2024", "8642", "8642");
        Controller.getInstance().login("amira", "8642", true);
    }

    @Test
    public void changedPasswordWorksAtTheNextLogin() throws Exception {
        Activity screen = open(2);
        assertEquals(ChangePasswordActivity.class, screen.getClass());
        type(screen, R.id.old_password_field, "Amira#2024");
        type(screen, R.id.new_password_field, "Amira#2025");
        type(screen, R.id.confirm_password_field, "Amira#2025");
        screen.findViewById(R.id.change_password_button).performClick();
        AppHost.settle();
        assertEquals(screen.getString(R.string.password_changed), lastMessage());
        // The false flag marks a password login.
        Controller.getInstance().login("amira", "Amira#2025", false);
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        Activity screen = open(2);
        // With every field empty, the old password field is flagged first.
        screen.findViewById(R.id.change_password_button).performClick();
        assertEquals(screen.getString(R.string.empty_password),
                ((TextView) screen.findViewById(R.id.old_password_field)).getError().toString());

        type(screen, R.id.old_password_field, "Amira#2024");
        type(screen, R.id.new_password_field, "Amira#2025");
        // New and confirm differ, so the error lands on the new password field.
        type(screen, R.id.confirm_password_field, "Amira#2026");
        screen.findViewById(R.id.change_password_button).performClick();
        assertEquals(screen.getString(R.string.new_password_validation_message),
                ((TextView) screen.findViewById(R.id.new_password_field)).getError().toString());

        // The fields are now well formed, so only the server can refuse the old password.
        type(screen, R.id.old_password_field, "Wrong#2024");
        type(screen, R.id.confirm_password_field, "Amira#2025");
        screen.findViewById(R.id.change_password_button).performClick();
        AppHost.settle();
        assertEquals("Wrong current password", lastMessage());
    }

    @Test
    public void configurationKeepsTheQuantity() throws Exception {
        Activity screen = open(3);
        assertEquals(ConfigurationActivity.class, screen.getClass());
        TextView quantity = screen.findViewById(R.id.fragment_configurations_quantity_edittext);
        // The starting value is read from the field, so the test works with whatever quantity the
        // app starts from.
        int before = Integer.parseInt(quantity.getText().toString());
        // One plus click raises the value by one (3 becomes 4, say), and confirm stores it in the
        // Controller and closes the screen.
        screen.findViewById(R.id.fragment_configurations_pluse_button).performClick();
        screen.findViewById(R.id.fragment_configurations_confirm_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(before + 1, Controller.getInstance().getQuantity());

        // Reopening reads the stored quantity back into the field.
        screen = open(3);
        assertEquals(String.valueOf(before + 1),
                ((TextView) screen.findViewById(R.id.fragment_configurations_quantity_edittext)).getText().toString());
    }

    @Test
    public void configurationRefusesAnEmptyOrTooLargeQuantity() throws Exception {
        Activity screen = open(3);
        TextView quantity = screen.findViewById(R.id.fragment_configurations_quantity_edittext);
        int before = Controller.getInstance().getQuantity();
        quantity.setText("");
        // Plus on an empty field leaves it empty instead of starting a count.
        screen.findViewById(R.id.fragment_configurations_pluse_button).performClick();
        assertEquals("", quantity.getText().toString());

        // One over the application's quantity limit has to be refused at confirm.
        quantity.setText(String.valueOf(((MwalletBaseApplicationClass) screen.getApplication()).getQuantityLimit() + 1));
        screen.findViewById(R.id.fragment_configurations_confirm_button).performClick();
        assertFalse(screen.isFinishing());
        // The stored quantity stays at its earlier value.
        assertEquals(before, Controller.getInstance().getQuantity());
    }

    @Test
    public void clearCacheClearsTheChosenCaches() throws Exception {
        // Two unread messages are set up front so the effect of clearing can be seen.
        NotificationMessagesManager.getInstance().notifyUnreadMessageCount(2);
        // Row 4 shows a dialog and starts no screen, so open returns null.
        assertNull(open(4));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout options = (LinearLayout) shadowOf(dialog).getView();
        // The dialog's view holds three options, and the second is ticked.
        assertEquals(3, options.getChildCount());
        options.getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        assertEquals(settings.getString(R.string.cache_cleared), lastMessage());
        // The count goes from 2 unread before to 0 after the chosen cache is cleared.
        assertEquals(0, NotificationMessagesManager.getInstance().getUnreadMessageNumber());
    }
}
