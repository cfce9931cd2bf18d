/*
 * Sets a privacy policy JSON as the Firebase Remote Config default, then walks the flow from
 * launch through number verification to the login screen. It checks that the policy dialog shows
 * the config's text, that tapping the dialog opens the policy URL, and that after acceptance a
 * second login screen shows no new dialog. Teardown clears both the defaults and
 * FirebaseRemoteMessage's configs so the policy does not reach other tests.
 */
package com.selvetor.android.mwallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.firebase_personlization.FirebaseRemoteMessage;
import com.selvetor.android.mwallet.firebase_personlization.RemoteConfigKeys;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import walletserver.WalletServer;

/** The privacy policy from the remote configuration shows before login until it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * The policy is active, with runtime checks turned on before login. The login check's English
     * description is the text the dialog must show.
     */
    private static final String POLICY = "{\"isActive\": true, \"platform\": \"Android\", \"privacyPolicyConfig\": {"
            + "\"privacyPolicyUrl\": \"https://policy.example/privacy\", \"enablePrivacyPolicyRunTimeChecks\": true,"
            + " \"enablePrivacyPolicyRunTimeChecksBeforeLogin\": true,"
            + " \"privacyPolicyRunTimeChecks\": {\"login\": {\"description_en\": \"Your number logs you in\"}}}}";

    private WalletServer server;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        // The config key is the enum constant's name.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of(RemoteConfigKeys.PrivacyPolicyConfig.name(), POLICY));
    }

    @After
    public void stop() {
        server.stop();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of());
        // Clearing the configs held by FirebaseRemoteMessage as well as the defaults keeps this
        // policy from surfacing in later tests.
        FirebaseRemoteMessage.getOrCreateInstance().getConfigs().clear();
    }

    @Test
    public void shownFromTheStartUntilAccepted() throws Exception {
        // The first activity started on launch is the verify screen. Building it from that intent
        // gives it the extras the app passes.
        Intent start = shadowOf(AppHost.launch()).getNextStartedActivity();
        VerifyMobileNumberActivity verify = Robolectric.buildActivity(VerifyMobileNumberActivity.class, start).setup().get();
        ((EditText) verify.findViewById(R.id.verifyMsisdn)).setText("201000000001");
        verify.findViewById(R.id.verifyRequestButton).performClick();
        AppHost.settle();
        ((EditText) verify.findViewById(R.id.verifyCode)).setText(server.codeSentTo("201000000001"));
        verify.findViewById(R.id.verifyButton).performClick();
        AppHost.settle();
        Intent toLogin = shadowOf(verify).getNextStartedActivity();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(policy.isShowing());
        assertEquals("Your number logs you in", ((TextView) policy.findViewById(android.R.id.message)).getText().toString());
        // Clicking the dialog's view starts an ACTION_VIEW intent for the configured URL.
        shadowOf(policy).getView().performClick();
        Intent link = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/privacy", link.getDataString());

        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        // Builds a second login screen from the same intent. The latest dialog is still the first
        // one, so no policy was shown again after acceptance.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        assertSame(policy, ShadowAlertDialog.getLatestAlertDialog());
    }
}
