package com.selvetor.android.mwallet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import android.widget.EditText;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.LoginActivity;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Path;

import walletserver.WalletServer;

/**
 * The host's part for tests and the start command: the replacement server on this machine, the
 * app started from its launcher intent, and the main thread run until the app's background work
 * has reported back.
 */
public final class AppHost {

    public static final String SEED = "stubs/server/seed.json";

    private AppHost() {
    }

    /**
     * Starts the server on a free port of 127.0.0.1 and points the app at it; in a test, the device
     * is set up too (see device).
     */
    public static WalletServer startServer(String seedPath) throws Exception {
        if (RuntimeEnvironment.getApplication() != null) {
            device();
        }
        WalletServer server = new WalletServer(0, seedPath).start();
        System.setProperty(Controller.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port());
        BillerManager.getInstance().resetREPCache(true); // a new app process would not have another server's billers
        return server;
    }

    /**
     * Robolectric refuses, as Android does, to start an activity that the manifest does not declare;
     * the device's own apps (dialer, browser, QR scanner) take the intents the app hands them.
     */
    private static void device() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        deviceApp(Intent.ACTION_DIAL, "", "tel");
        deviceApp(Intent.ACTION_VIEW, "http", "https");
        deviceApp("com.google.zxing.client.android.SCAN");
    }

    /** An app of the device (dialer, browser, QR scanner) that takes the action, for the given data schemes. */
    private static void deviceApp(String action, String... schemes) {
        ComponentName app = new ComponentName("device." + action, "App");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        ShadowPackageManager device = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        device.addActivityIfNotPresent(app);
        device.addIntentFilterForActivity(app, filter);
    }

    /** A copy of the seed with one text replaced, for a server in another state. */
    public static String seedWith(String text, String replacement) throws Exception {
        Path copy = Files.createTempFile("seed", ".json");
        Files.writeString(copy, Files.readString(Path.of(SEED)).replace(text, replacement));
        return copy.toString();
    }

    /** Starts the activity that the launcher starts, as Android does. */
    public static Activity launch() throws Exception {
        device();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Logs in on the login screen (the intent its openers build) with the password and opens the
     * home screen that the login starts, as Android would.
     */
    public static MwalletHomeActivity home(String userName, String password) throws Exception {
        Intent home = Shadows.shadowOf(login(userName, password)).getNextStartedActivity();
        MwalletHomeActivity activity = Robolectric.buildActivity(MwalletHomeActivity.class, home).setup().get();
        settle();
        return activity;
    }

    /** Logs in on the login screen (the intent its openers build) with the password; returns that screen. */
    public static LoginActivity login(String userName, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(false, true, null, null)).setup().get();
        ((EditText) login.findViewById(R.id.loginUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.loginSecret)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        settle();
        return login;
    }

    /** Starts the activity that the given one started last, as Android does, and lets it load. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main thread's queue until it has stayed empty for half a second (10 s at most). */
    public static void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 10; i++) {
            quiet = ShadowLooper.shadowMainLooper().isIdle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
