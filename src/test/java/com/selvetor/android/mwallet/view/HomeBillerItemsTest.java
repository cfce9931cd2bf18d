/*
 * Drives the logged-in home grid against a local wallet server and checks, for each menu id,
 * whether a tap opens a biller screen, opens a biller list, or only shows a dialog message. Every
 * test starts the server through home(), which stores it so the @After method can stop it. Taps go
 * through HomeTest.tap, which settles pending work, so AppHost.next and the latest recorded dialog
 * can be read right after a tap. Expected messages are read from string resources rather than
 * written out, so they follow the app's own text.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.fawryservices.BillerActivity;
import com.selvetor.android.mwallet.view.fawryservices.BillerListActivty;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import walletserver.WalletServer;

/**
 * The home items that open a biller of their own (remittance, Tahya Misr, the virtual
 * card, the service shortcut), and those whose biller the server does not offer or whose code sits
 * under a key the app keeps hidden (cash out / cash in with an OTP, Aman Misr, life insurance):
 * these tell the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBillerItemsTest {

    /**
     * Set only by home(seed). stopServer dereferences it, so a test that never calls home() would
     * throw a NullPointerException in teardown.
     */
    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Uses the default seed. Most tests here expect every biller to be present.
     */
    private MwalletHomeActivity home() throws Exception {
        return home(AppHost.SEED);
    }

    /**
     * The server starts before the login, because the login talks to that server. Reversing the
     * two calls would leave the login with no server to reach.
     */
    private MwalletHomeActivity home(String seed) throws Exception {
        server = AppHost.startServer(seed);
        return AppHost.home("amira", "Amira#2024");
    }

    /**
     * The home menu is whatever fragment sits in homeContentFrame. The cast throws
     * ClassCastException if another fragment has replaced it.
     */
    private static MainMenuFragment menu(MwalletHomeActivity home) {
        return (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
    }

    private static String billerName(Activity screen) {
        return ((TextView) screen.findViewById(R.id.biller_name_text_view)).getText().toString();
    }

    /**
     * Fails the test unless Robolectric's latest recorded dialog exists and is still showing, then
     * returns its message. Because only the latest dialog is read, consecutive taps in one test
     * each check the dialog that their own tap produced.
     */
    private static String shownMessage(Activity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void remittanceOpensItsBiller() throws Exception {
        MwalletHomeActivity home = home();
        // The numbers are menu ids matched by HomeTest.tap, not grid positions. Here 14 is the
        // remittance item.
        HomeTest.tap(home, 14);
        Activity screen = AppHost.next(home);
        assertTrue(screen instanceof BillerActivity);
        assertEquals("Remittance", billerName(screen));
        // The screen's second title line travels as the SuperActivity.TITLE_SECOND_LINE intent
        // extra and must equal the remittance title resource.
        assertEquals(home.getString(R.string.remittance_title), screen.getIntent().getStringExtra(SuperActivity.TITLE_SECOND_LINE));
    }

    @Test
    public void tahyaMisrOpensItsBiller() throws Exception {
        MwalletHomeActivity home = home();
        HomeTest.tap(home, 16);
        Activity screen = AppHost.next(home);
        assertEquals("Tahya Misr donation", billerName(screen));
    }

    @Test
    public void virtualCardOpensItsBiller() throws Exception {
        MwalletHomeActivity home = home();
        HomeTest.tap(home, 11);
        Activity screen = AppHost.next(home);
        assertEquals("Virtual card", billerName(screen));
    }

    @Test
    public void serviceShortcutListsTheBillersOfItsService() throws Exception {
        MwalletHomeActivity home = home();
        HomeTest.tap(home, 17);
        Activity screen = AppHost.next(home);
        assertTrue(screen instanceof BillerListActivty);
        ListView list = screen.findViewById(R.id.biller_list_view);
        // Under the default seed, this service shortcut has exactly one biller.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void cashOutAndCashInWithOtpTellTheirBillerIsMissing() throws Exception {
        MwalletHomeActivity home = home();
        HomeTest.tap(home, 18);
        assertEquals(home.getString(R.string.no_cash_out_otp_biller_msg), shownMessage(home));
        // The message replaces navigation: no activity is started. getNextStartedActivity consumes
        // what it returns, so the later check only sees starts caused by the second tap.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        HomeTest.tap(home, 19);
        assertEquals(home.getString(R.string.no_cash_in_otp_biller_msg), shownMessage(home));
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void amanMisrTellsItsBillerIsMissing() throws Exception {
        MwalletHomeActivity home = home();
        MainMenuFragment menu = menu(home);
        // Builds a LoadingScreen directly from the two MainMenuFragment$32 and MainMenuFragment$33
        // objects bound to the menu, instead of tapping. settle() then lets that work run, and the
        // missing-biller message is the expected outcome.
        new LoadingScreen(home, new MainMenuFragment$32(menu), new MainMenuFragment$33(menu), "", home.getString(R.string.loading), false);
        AppHost.settle();
        assertEquals(home.getString(R.string.no_aman_misr_biller_msg), shownMessage(home));
    }

    @Test
    public void lifeInsuranceTellsTheServiceIsNotAvailable() throws Exception {
        MwalletHomeActivity home = home();
        // Menu id 20 gets the generic service message rather than a message of its own.
        HomeTest.tap(home, 20);
        assertEquals(home.getString(R.string.main_menu_service_msg), shownMessage(home));
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void itemsWhoseBillerTheServerDoesNotNameTellSo() throws Exception {
        // The seed is built from two JSON fragments passed to seedWith. With it, all four items
        // that open billers under the default seed must show a message instead.
        MwalletHomeActivity home = home(AppHost.seedWith(
                "\"6\": \"6201\", \"8\": \"6001\", \"9\": \"6101\", \"10\": \"Utilities\"", "\"10\": \"Travel\""));
        HomeTest.tap(home, 14);
        assertEquals(home.getString(R.string.no_remittance_biller_msg), shownMessage(home));
        HomeTest.tap(home, 16);
        assertEquals(home.getString(R.string.no_tahya_misr_biller_msg), shownMessage(home));
        HomeTest.tap(home, 11);
        // The virtual card item has no message of its own and falls back to the generic service
        // message.
        assertEquals(home.getString(R.string.main_menu_service_msg), shownMessage(home));
        HomeTest.tap(home, 17);
        assertEquals(home.getString(R.string.no_shortcut_services_msg), shownMessage(home));
        // After all four taps, no activity has been started at all.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
