/*
 * Logs in against the default seed, taps menu id 8 to reach the profile list, and opens profile
 * info from it. It then checks that the shown fields match the subscriber in the server's login
 * reply, and that the organization block is hidden.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.profile.ProfileInfoActivity;
import com.selvetor.android.mwallet.view.profile.ProfileListActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** The profile: home's profile item, then profile info shows the subscriber the login reply describes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheLoggedInSubscriber() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        HomeTest.tap(home, 8);
        ProfileListActivty list = (ProfileListActivty) AppHost.next(home);
        list.findViewById(R.id.profile_list_info).performClick();
        // AppHost.next returns the activity the list started, and it must be exactly
        // ProfileInfoActivity rather than a subclass.
        Activity info = AppHost.next(list);
        assertEquals(ProfileInfoActivity.class, info.getClass());
        View root = info.findViewById(android.R.id.content);

        assertEquals("Amira Said", text(root, R.id.customer_name_text_value_TextView));
        assertEquals("29001011234567", text(root, R.id.customer_national_id_text_value_TextView));
        assertEquals("201000000001", text(root, R.id.msisdn_text_value_TextView));
        assertEquals("1000000001", text(root, R.id.account_number_text_value_TextView));
        // GONE rather than INVISIBLE, so the block takes no layout space for this subscriber.
        assertEquals(View.GONE, root.findViewById(R.id.organization_block_LinearLayout).getVisibility());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not found under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
