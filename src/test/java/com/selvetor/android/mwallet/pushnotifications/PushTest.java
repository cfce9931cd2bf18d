package com.selvetor.android.mwallet.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvetor.android.mwallet.AppHost;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.MwalletService;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.view.LocaleChangedActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SplashActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.notifications.NotificationPopupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import walletserver.WalletServer;

/**
 * A tapped push notification, a new push token, the keep-alive service and the locale
 * change, each with the home open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private WalletServer server;

    @After
    public void stopServer() {
        server.stop();
        NotificationMessagesManager.getInstance().setMessageCodeToOpen(null);
        UIController.setLocaleChanged(false);
    }

    /** The broadcast FcmMessageListener's notification sends when tapped; its payload names the message. */
    private static Intent tap(String messageCode) {
        return new Intent(RuntimeEnvironment.getApplication(), NotificationReceiver.class)
                .putExtra("", "{\"\": \"" + messageCode + "\"}");
    }

    @Test
    public void tappedNotificationOpensThePopupOverHome() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices(); // the keep-alive service login starts
        new NotificationReceiver().onReceive(app, tap("N-2"));
        AppHost.settle();
        assertEquals(FcmRegistrationIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(NotificationPopupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("N-2", NotificationMessagesManager.getInstance().getMessageCodeToOpen());
    }

    @Test
    public void tapWithNoScreenOpenStartsTheAppAndHomeOpensThePopup() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        Application app = RuntimeEnvironment.getApplication();
        new NotificationReceiver().onReceive(app, tap("N-1"));
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        assertEquals(NotificationPopupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, NotificationMessagesManager.getInstance().getNotificationsLog().size());
    }

    @Test
    public void newTokenIsKeptAndSentToTheServer() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        AppHost.home("amira", "Amira#2024");
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the keep-alive service login starts
        FcmMessageListener listener = Robolectric.buildService(FcmMessageListener.class).create().get();
        listener.onNewToken("token-1");
        assertEquals("token-1", MwalletBaseApplicationClass.getInstance()
                .getPushToken());
        assertEquals("token-1", server.pushTokenOf("amira"));
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FcmRegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        assertTrue(registration.getBooleanExtra(FcmRegistrationIntentService.IS_FCM_TOKEN_CHANGED, false));
    }

    @Test
    public void registrationOnAnOlderDeviceSendsTheToken() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        AppHost.home("amira", "Amira#2024");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            Robolectric.buildService(FcmRegistrationIntentService.class).create().startCommand(0, 1);
            for (int i = 0; i < 100 && server.pushTokenOf("amira") == null; i++) {
                Thread.sleep(50);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertNotNull("no token sent", server.pushTokenOf("amira"));
        assertEquals(MwalletBaseApplicationClass.getInstance().getPushToken(), server.pushTokenOf("amira"));
    }

    @Test
    public void keepAliveServiceShowsOngoingNotificationAndEndsSessionWhenTaskRemoved() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        AppHost.home("amira", "Amira#2024");
        MwalletService service = Robolectric.buildService(MwalletService.class).create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        assertEquals("mWallet 1", shadowOf(ongoing).getContentTitle().toString());
        assertEquals(MwalletHomeActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());

        service.onTaskRemoved(null);
        for (int i = 0; i < 100 && Controller.getInstance().getSubscriberProfile() != null; i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(Controller.getInstance().getSubscriberProfile());
    }

    @Test
    public void localeChangeAsksToRestartWhenHomeComesBack() throws Exception {
        server = AppHost.startServer(AppHost.SEED);
        MwalletHomeActivity home = AppHost.home("amira", "Amira#2024");
        home.sendBroadcast(new Intent(""));
        AppHost.settle();
        assertTrue(UIController.isLocaleChanged());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        LocaleChangedActivity dialogScreen = (LocaleChangedActivity) AppHost.next(home);

        // "later": the flag is cleared and the screen closes
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertFalse(UIController.isLocaleChanged());
        assertTrue(dialogScreen.isFinishing());
    }
}
