package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** J06: the tutorial's skip goes on to login from the start-up; home's help opens it and done closes it. */
@RunWith(RobolectricTestRunner.class)
public class AppTutorialActivityTest {

    private AppTutorialActivity open(boolean fromStartUp) {
        return Robolectric.buildActivity(AppTutorialActivity.class,
                AppTutorialActivity.getAppTutorialActivityIntent(fromStartUp, false, null, null)).setup().get();
    }

    @Test
    public void skipAtStartUpOpensLogin() {
        AppTutorialActivity tutorial = open(true);
        tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void homeHelpOpensTheTutorialAndDoneClosesIt() throws Exception {
        WalletServer server = AppHost.startServer(AppHost.SEED);
        try {
            MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
            HomeTest.tap(home, 15);
            AppTutorialActivity tutorial = (AppTutorialActivity) AppHost.next(home);
            Button skip = tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip);
            assertEquals(tutorial.getString(R.string.tutorial_done_button), skip.getText().toString());
            skip.performClick();
            assertTrue(tutorial.isFinishing());
        } finally {
            server.stop();
        }
    }
}
