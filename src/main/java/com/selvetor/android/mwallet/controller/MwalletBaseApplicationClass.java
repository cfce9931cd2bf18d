/*
 * Base Application that every build subclasses. Its onCreate publishes the instance for the static
 * accessors, puts itself in front of the earlier uncaught-exception handler and starts tracking
 * the activity on screen. Subclasses supply the abstract build settings; the concrete methods are
 * defaults a build may override, such as which home features are offered or how often the remote
 * configuration is refreshed. Startup progress and the push token persist in private preferences
 * named "startup" and "push". The static accessors return null until onCreate has run, so nothing
 * that reads them, Controller included, may run earlier.
 */
package com.selvetor.android.mwallet.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selvetor.android.mwallet.constants.Constants;
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig;

/**
 * Base of the app's Application: keeps the running instance for the app-wide accessors, loads the
 * fonts, catches uncaught exceptions, and declares the build settings each build's Application
 * returns (MwalletApplication).
 */
public abstract class MwalletBaseApplicationClass extends Application implements Thread.UncaughtExceptionHandler {

    /** How this installation starts: by activating the device, or by signing up. */
    public enum StartupMode {
        /**
         * The constants' names double as keys in the "startup" preferences, as isActivated and
         * keepStartup show.
         */
        ACTIVATION,
        SIGNUP
    }

    /**
     * Set in onCreate and never cleared. Controller compares against it to tell when the
     * application is new.
     */
    private static MwalletBaseApplicationClass instance;

    /**
     * The handler that was installed before this one. uncaughtException forwards to it, so the
     * earlier behaviour still runs after the log line.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Typeface fontRegular;
    private Typeface fontBold;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published first, so the later steps and anything they set off can reach the application
        // through getInstance.
        instance = this;
        // Captured before the replacement. Reversing these two lines would make the handler
        // forward to itself and recurse without end.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Registered in onCreate so that the tracker also sees the first activity being created.
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
    }

    /** The running application, as the app's Context. */
    public static Context getAppContext() {
        return instance;
    }

    /** The running application. */
    public static MwalletBaseApplicationClass getInstance() {
        return instance;
    }

    /** Hours after which the remote configuration is fetched again. */
    public int getRemoteConfigRefreshHours() {
        // A default of 12 hours; a build changes it by overriding.
        return 12;
    }

    /** Whether the loading dialog takes the app's own spinner layout, sized to the screen. */
    public boolean isLoadingLayoutCustom() {
        return false;
    }

    /** Whether the tutorial at the start-up offers to show it again next time. */
    public boolean ParceledListSliceAdapterApi21() {
        return true;
    }

    /** Loads the regular and bold fonts from the assets. */
    protected void loadFonts(String regular, String bold) {
        // Both paths are relative to the assets. createFromAsset throws when a file is missing, so
        // a bad name fails at the point loadFonts is called. Both typefaces stay null until it is
        // called.
        fontRegular = Typeface.createFromAsset(getAssets(), regular);
        fontBold = Typeface.createFromAsset(getAssets(), bold);
    }

    /**
     * Null until loadFonts has run.
     */
    public Typeface getRegularTypeface() {
        return fontRegular;
    }

    public Typeface getBoldTypeface() {
        return fontBold;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Logged with the thread's name before forwarding, so the trace is in the log even when no
        // earlier handler exists; with none, nothing else happens.
        Log.e("MwalletApplication", "uncaught exception in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public abstract String[] getCertificates();

    public abstract boolean isSecureMode();

    public abstract boolean isEnabledFlag();

    public abstract boolean isTestEnvironment();

    public abstract Constants.StartScreen getStartScreen();

    public abstract boolean isLoggingDisabled();

    public abstract boolean isEnabled();

    public abstract boolean isPending();

    public abstract String getBrand();

    /**
     * Controller.getAppVersion returns this value.
     */
    public abstract String getVersion();

    public abstract String getVersionCode();

    public abstract String getSdkVersion();

    /**
     * Also ends the about screen's legal text by default, through getAboutLegalTextEnd.
     */
    public abstract String getBuildDate();

    public abstract boolean isValid();

    public abstract boolean isAllowed();

    public abstract boolean isSupported();

    public abstract String getFontRegular();

    /**
     * Controller's activation sends this count to the server.
     */
    public abstract int getRetryCount();

    /**
     * Controller.isFeatureEnabled answers this flag.
     */
    public abstract boolean isOffline();

    /**
     * Controller's default server URL, which the mwallet.baseUrl system property overrides.
     */
    public abstract String getBaseUrl();

    public abstract boolean isCompatible();

    public abstract boolean isModern();

    public abstract boolean isCached();

    public abstract boolean isLocked();

    public abstract boolean isDirty();

    public abstract boolean isVisible();

    public abstract boolean isHidden();

    public abstract boolean isReadable();

    public abstract boolean isRunning();

    public abstract boolean isActive();

    public abstract boolean isInitialized();

    public abstract boolean isConnected();

    public abstract boolean hasPermission();

    public abstract boolean isReady();

    public abstract boolean isFirstRun();

    // ---- build settings the home screen reads ----

    private static final String STARTUP = "startup";

    /** Whether this installation has been activated (kept by keepStartup across starts). */
    public boolean isActivated() {
        // Looks the flag up under the enum constant's name, so renaming the constant would lose
        // values stored by earlier installs. Answers false when nothing is stored.
        return getSharedPreferences(STARTUP, MODE_PRIVATE).getBoolean(StartupMode.ACTIVATION.name(), false);
    }

    /** Whether this installation has signed up (kept by keepStartup across starts). */
    public boolean isSignedUp() {
        return getSharedPreferences(STARTUP, MODE_PRIVATE).getBoolean(StartupMode.SIGNUP.name(), false);
    }

    /** Keeps that this installation has been activated, or has signed up. */
    public void keepStartup(StartupMode done) {
        // Only ever stores true, and nothing here clears a flag, so activation and sign-up stay
        // recorded until the app's data is cleared.
        getSharedPreferences(STARTUP, MODE_PRIVATE).edit().putBoolean(done.name(), true).apply();
    }

    /** How this installation starts. */
    public StartupMode getStartupMode() {
        // This default always answers ACTIVATION; a build that starts with sign-up overrides it.
        return StartupMode.ACTIVATION;
    }

    /** Whether the home screen offers Western Union. */
    public boolean isWesternUnionOffered() {
        return false;
    }

    /** Whether the home screen offers the virtual card (VCN). */
    public boolean isVirtualCardOffered() {
        return false;
    }

    /** Whether the home screen offers the favorites. */
    public boolean isFavoritesOffered() {
        return false;
    }

    /** Whether the home screen offers the help (the app tutorial). */
    public boolean isHelpOffered() {
        return true;
    }

    /** Whether the transactions log is cleared once after an update. */
    public boolean IMediaControllerCallback$Stub$Proxy() {
        return false;
    }

    /** Whether the home grid draws separators between its cells. */
    public boolean isHomeGridSeparated() {
        return false;
    }

    /** The MPIN length the confirm button waits for; 0: any MPIN entered enables it. */
    public int getMpinLength() {
        // 0 means no fixed length.
        return 0;
    }

    /** Whether the build is a debug build: error dialogs offer the details, layouts log. */
    public boolean isDebugBuild() {
        return false;
    }

    /** Whether the activity holds the permission (the request code is the one it is asked with). */
    public static boolean isPermissionGranted(Activity activity, int requestCode, String permission) {
        // The answer depends only on the activity and the permission.
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a notification's row offers the delete menu item. */
    public boolean isNotificationDeleteOffered() {
        return false;
    }

    // ---- settings ----

    /** The session the settings read their entries by: the Controller, which keeps it. */
    public static Controller getSession() {
        // Goes through Controller.getInstance, so calling it may create the controller.
        return Controller.getInstance();
    }

    /** The highest quantity the configuration's plus and minus buttons go to before they wrap. */
    public int getMaxQuantity() {
        return 10;
    }

    /** The quantity the configuration's "all" choice stands for. */
    public int getQuantityLimit() {
        return 50;
    }

    // ---- privacy policy ----

    private final PrivacyPolicyConfig localPrivacyPolicyConfig = new PrivacyPolicyConfig();

    /** Whether the privacy policy's settings come from the remote configuration, else from the local ones. */
    public boolean isPrivacyPolicyRemote() {
        return true;
    }

    /** The privacy policy's local settings: no policy and no run-time checks. */
    public PrivacyPolicyConfig getLocalPrivacyPolicyConfig() {
        // Returns the same instance on every call, so a change a caller makes to it is seen by
        // every later reader.
        return localPrivacyPolicyConfig;
    }

    /** Whether a receipt shows its extra value as sent, after its label, rather than as a formatted number. */
    public boolean isReceiptExtraValueAsSent() {
        return false;
    }

    // ---- about screen ----

    /** Whether the about screen shows the legal text, followed by the text of getAboutLegalTextEnd(). */
    public boolean isAboutLegalTextShown() {
        return true;
    }

    /** What the about screen's legal text ends with: the build's date. */
    public String getAboutLegalTextEnd() {
        // Defaults to the build date, which each build supplies through getBuildDate.
        return getBuildDate();
    }

    /** Whether the about screen offers the update status and the check for updates. */
    public boolean isAboutUpdateOffered() {
        return true;
    }

    /** Applies the build's brand to a view of a screen (a tool bar, a partner logo): this build keeps the layout's look. */
    public void applyBrand(Activity activity, View view) {
    }
    // ---- favorites ----

    /** Whether the favorites' option rows show their icons. */
    public boolean isFavoriteIconsShown() {
        return true;
    }

    /** Whether a friend favorite's alias screen shows this build's own titles above its fields. */
    public boolean isFriendAliasTitlesShown() {
        return false;
    }

    /** Whether a number scanned into a favorite must be a phone number (digits, an optional "+"). */
    public boolean isScannedFavoritePhoneOnly() {
        return true;
    }
    // ---- push notifications ----

    private static final String PUSH_SETTINGS = "push";
    /**
     * The key in the "push" preferences that holds the token.
     */
    private static final String PUSH_TOKEN = "token";

    /** The activity last resumed and not yet destroyed: null when none of the app's screens is open. */
    private Activity currentActivity;

    /** The activity on screen, or the one last on screen while the app is in the background; null when none is open. */
    public Activity getCurrentActivity() {
        // Updated only by the lifecycle callbacks of CurrentActivityTracker.
        return currentActivity;
    }

    /** Keeps the push (FCM) token. */
    public void setPushToken(String token) {
        // apply persists asynchronously, but getPushToken reads the new value right away.
        getSharedPreferences(PUSH_SETTINGS, MODE_PRIVATE).edit().putString(PUSH_TOKEN, token).apply();
    }

    /** The push (FCM) token kept, or null before the first one. */
    public String getPushToken() {
        // Answers null when no token has been kept.
        return getSharedPreferences(PUSH_SETTINGS, MODE_PRIVATE).getString(PUSH_TOKEN, null);
    }

    /**
     * Whether a tapped notification brings the app to the front (DummyActivity) when a screen
     * before the home (login, splash, sign-up, tutorial) is open, where the notifications popup is not shown.
     */
    public boolean isNotificationBringingAppToFront() {
        return true;
    }

    /** Whether the locale-changed dialog lets the user restart later. */
    public boolean isLocaleRestartLaterAllowed() {
        return true;
    }

    /** Keeps the activity that is on screen, for getCurrentActivity. */
    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
            // Also set on creation, so an activity counts as current before its first onResume.
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming is what makes an activity current again, for example when the user returns
            // to an earlier screen.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, android.os.Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the current one. For example, if A
            // resumes, then B resumes, and A is then destroyed, B stays current.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }

    // ---- home ----

    /** Whether input fields show the app's own error icon, popup and colour instead of the platform's. */
    public boolean isFieldErrorCustom() {
        return true;
    }

    /** The activity in front (resumed last), over which follow-up screens of work done off the UI thread open; or null. */
    public Activity getResumedActivity() {
        // Reads the same field as getCurrentActivity, so an activity that has been created but not
        // yet resumed also counts.
        return currentActivity;
    }
    // ---- bill payment ----

    /** Whether a purchase (VCN) biller's confirmation shows the virtual card purchase part. */
    public boolean isVirtualCardPurchaseShown() {
        return false;
    }

    /** Whether the virtual card is distributed: the VCN confirmation then totals the amount with the surcharge and hides the note. */
    public boolean isVirtualCardDistributed() {
        return false;
    }

    /** Whether a purchase's confirmation is titled as a remittance on its second line (else it has none). */
    public boolean MediaControllerCompat$Callback() {
        return false;
    }

    // favorite bills

    /** Whether paying favorite bills together is kept for KYC-verified subscribers; this build lets every subscriber. */
    public boolean isFavoriteBillsKycOnly() {
        return false;
    }
}
