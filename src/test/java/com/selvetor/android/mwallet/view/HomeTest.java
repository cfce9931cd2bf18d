/*
 * Tests the home screen's own behaviour against a local server: the grid built from the server's
 * modules, the options menu, back and the exit intent, the side menu, the unread counter and
 * service start, the contact dial, and the context menu on other screens. The class also holds the
 * static tap helper that other test classes use to click a grid item by its menu id. Each test
 * must start the server, through home() or directly, so the @After method can stop it.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.MwalletService;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import walletserver.WalletServer;

/** The home and its own jobs: the grid of the server's modules, its menu, back, contact us. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Assigned by each test before login and stopped after it. If it is left null, teardown
     * throws.
     */
    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the home grid's item of the given menu id, as a user does, and lets its work finish. */
    public static void tap(MwalletHomeActivity home, int id) throws Exception {
        // Scans the adapter for the ListLinkObject whose getId matches and skips null entries,
        // since the adapter can answer null for a position. The click goes to a fresh view built
        // by getView(i, null, grid), so the item is only reached if that view carries its own
        // click handling.
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ListLinkObject item = (ListLinkObject) grid.getAdapter().getItem(i);
            if (item != null && item.getId() == id) {
                grid.getAdapter().getView(i, null, grid).performClick();
                // Settles so that work started by the click finishes before the caller asserts.
                // Returning here means only the first item with a duplicate id is ever tapped.
                AppHost.settle();
                return;
            }
        }
        // No match means the grid does not show that id, for example because the server's modules
        // removed it.
        throw new AssertionError("no home item " + id);
    }

    private MwalletHomeActivity home() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        return AppHost.home("amira", "Amira#2024");
    }

    @Test
    public void loginOpensTheHomeGrid() throws Exception {
        MwalletHomeActivity home = home();
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        // The default seed yields more than ten items, and pay bills comes first.
        assertTrue(grid.getAdapter().getCount() > 10);
        assertEquals(home.getString(R.string.paybills), ((ListLinkObject) grid.getAdapter().getItem(0)).getLabel());
    }

    @Test
    public void modulesTheServerDisablesLeaveTheGrid() throws Exception {
        // Seeds the modules from two JSON fragments. With them, only items 0 and 15 remain in the
        // grid.
        server = AppHost.startServer(AppHost.seedWith("\"modules\": {\"\": {\"\": true}}", "\"modules\": {\"\": {\"\": false}}"));
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        MainMenuFragment menu = (MainMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeContentFrame);
        GridView grid = menu.getView().findViewById(R.id.gridView);
        // pay bills is always there, help unless the modules place it otherwise
        assertEquals(0, ((ListLinkObject) grid.getAdapter().getItem(0)).getId());
        assertEquals(15, ((ListLinkObject) grid.getAdapter().getItem(1)).getId());
        // Position 2 holds no third item: the adapter answers null there rather than throwing.
        assertNull(grid.getAdapter().getItem(2));
    }

    @Test
    public void optionsMenuShowsSettingsButNotLogoutOutsideActivation() throws Exception {
        MwalletHomeActivity home = home();
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_settings).isVisible());
        // Settings is visible while logout stays hidden outside activation.
        assertFalse(menu.findItem(R.id.menu_logout).isVisible());
        // the settings item runs the same prompt as back: the exit question
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        assertEquals(home.getString(R.string.exit_app_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backAsksToExitAndYesEndsTheApp() throws Exception {
        MwalletHomeActivity home = home();
        home.onBackPressed();
        // The negative button only dismisses the prompt, so nothing is started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent exit = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitApplicationActivity.class.getName(), exit.getComponent().getClassName());
        // These flags start the exit screen in a new task, clear the existing task beneath it, and
        // keep it out of the recents list.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, exit.getFlags());
    }

    @Test
    public void backClosesAnOpenSideMenuFirst() throws Exception {
        MwalletHomeActivity home = home();
        home.slidingMenu.show();
        // Once show() has been called on slidingMenu, the test requires
        // INotificationSideChannel$Stub$Proxy() to return true.
        assertTrue(home.slidingMenu.INotificationSideChannel$Stub$Proxy());
        // Clears Robolectric's recorded dialogs, so the null check below proves that back showed
        // no new dialog.
        ShadowAlertDialog.reset();
        home.onBackPressed();
        // back starts the menu's closing animation instead of asking to exit
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** After login home counts the unread messages, and the keep-alive service runs, started once. */
    @Test
    public void loginShowsTheUnreadCountAndStartsTheService() throws Exception {
        MwalletHomeActivity home = home();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The first started service must be MwalletService, and the next check finds no second
        // one, so it was started exactly once.
        assertEquals(MwalletService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertNull(app.getNextStartedService());
        TextView title = home.findViewById(R.id.custom_title_text);
        ViewGroup bar = (ViewGroup) title.getParent().getParent();
        // The counter is located by position: two children after the title's parent inside the
        // bar. Any change to the title bar layout shifts this index.
        TextView counter = (TextView) bar.getChildAt(bar.indexOfChild((android.view.View) title.getParent()) + 2);
        // The default seed leaves two unread messages.
        assertEquals("2", counter.getText().toString());
        assertEquals(android.view.View.VISIBLE, counter.getVisibility());
    }

    @Test
    public void contactUsDialsTheOrganizationsNumber() throws Exception {
        MwalletHomeActivity home = home();
        tap(home, 10);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data must be exactly the URI "19000", with no tel: scheme.
        assertEquals(Uri.parse("19000"), dial.getData());
    }

    @Test
    public void contextMenuOfTheScreensOffersHomeAndExit() throws Exception {
        MwalletHomeActivity home = home();
        // Menu id 9 opens a screen that is a SuperActivity, which is where the context menu lives.
        tap(home, 9);
        SuperActivity settings = (SuperActivity) AppHost.next(home);
        ViewGroup bar = (ViewGroup) settings.findViewById(R.id.custom_title_text).getParent().getParent();
        // The title bar's last child is the button that opens the context menu popup.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ContextMenuPopupActivity popup = (ContextMenuPopupActivity) AppHost.next(settings);
        assertEquals(android.view.View.VISIBLE, popup.findViewById(R.id.context_menu_home).getVisibility());
        popup.findViewById(R.id.context_menu_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming exit from the popup starts ExitApplicationActivity from the popup itself.
        assertEquals(ExitApplicationActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }
}
