/*
 * Logs in through AppHost, taps home's item at position 15 through HomeTest.tap, and checks that
 * the tutorial opened from home labels its button done and finishes when it is pressed. The server
 * is stopped in finally, so a failed assertion still frees it.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.model.tutorial.view.AppTutorialActivity;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** Home's help opens the tutorial and done closes it (its start-up path: ActivationActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AppTutorialActivityTest {

    @Test
    public void homeHelpOpensTheTutorialAndDoneClosesIt() throws Exception {
        WalletServer server = AppHost.startServer(AppHost.SEED);
        try {
            MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
            // Position 15 is the item that opens the tutorial.
            HomeTest.tap(home, 15);
            AppTutorialActivity tutorial = (AppTutorialActivity) AppHost.next(home);
            Button skip = tutorial.findViewById(R.id.ep_fragment_tutorial_btn_skip);
            // From home the button reads done, not the skip shown on the first run.
            assertEquals(tutorial.getString(R.string.tutorial_done_button), skip.getText().toString());
            skip.performClick();
            assertTrue(tutorial.isFinishing());
        } finally {
            server.stop();
        }
    }
}
