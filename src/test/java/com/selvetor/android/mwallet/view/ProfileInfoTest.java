package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.profile.ProfileInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import walletserver.WalletServer;

/** The profile (J27): the logged-in subscriber as the login reply describes them. */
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
        AppHost.launch();
        Object[] reply = Controller.RemoteActionCompatParcelizer().MediaBrowserCompat$MediaBrowserImplApi21$7()
                .INotificationSideChannel$Stub("amira", "Amira#2024", null, false);
        Controller.RemoteActionCompatParcelizer().setSubscriberProfile((SubscriberProfile) reply[0]);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ProfileInfoFragment()).commitNow();
        View root = host.findViewById(android.R.id.content);

        assertEquals("Amira Said", text(root, R.id.customer_name_text_value_TextView));
        assertEquals("29001011234567", text(root, R.id.customer_national_id_text_value_TextView));
        assertEquals("201000000001", text(root, R.id.msisdn_text_value_TextView));
        assertEquals("1000000001", text(root, R.id.account_number_text_value_TextView));
        assertEquals(View.GONE, root.findViewById(R.id.organization_block_LinearLayout).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
