/*
 * Holds the session for the process: one Controller per running application, built around an HTTP
 * server proxy. Login stores the returned profile and refills the UI's table of module
 * configurations from the reply. Most getters then read that profile and answer null or false once
 * logout or clearSession drops it. Bills and financial operations go to their own singleton
 * managers, which reach the server through getProxy. Quantity settings persist in the app's
 * private "settings" preferences, and activation records its completion in the application's
 * startup preferences.
 */
package com.selvetor.android.mwallet.controller;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.network.HttpREPProxy;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.firebase_personlization.FirebaseConfigModel;
import com.selvetor.android.mwallet.model.ModuleConfig;
import com.selvetor.android.mwallet.model.SubscriberProfile;
import com.selvetor.android.mwallet.model.Version;
import com.selvetor.android.mwallet.view.UIController;

import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The app's controller: one instance for the process. It creates the server proxy and keeps the
 * session's state (the subscriber's profile, the remote configuration).
 */
public class Controller {

    /** System property that points the app at another server than the build's base URL. */
    public static final String BASE_URL_PROPERTY = "mwallet.baseUrl";

    /**
     * Replaced by getInstance whenever the application object changes, so a new Application never
     * reuses the proxy or session of an old one.
     */
    private static Controller instance;

    private final MwalletBaseApplicationClass application;
    private final REPProxy proxy;
    private SubscriberProfile subscriberProfile;
    private HashMap<String, FirebaseConfigModel> remoteConfigs;
    private Date remoteConfigsSavedAt;

    private Controller() {
        application = MwalletBaseApplicationClass.getInstance();
        // The system property is read once, here, so setting it later has no effect until a new
        // Controller is built. The Application's onCreate must already have run: otherwise
        // application is null and getBaseUrl throws NullPointerException.
        proxy = new HttpREPProxy(System.getProperty(BASE_URL_PROPERTY, application.getBaseUrl()));
    }

    /** The controller of the running application (a new one when the application is new). */
    public static synchronized Controller getInstance() {
        // Compares by identity: if the Application was re-created, the old controller, with its
        // profile and proxy, is discarded. synchronized keeps two threads from building two
        // controllers at once.
        if (instance == null || instance.application != MwalletBaseApplicationClass.getInstance()) {
            instance = new Controller();
        }
        return instance;
    }

    /** The app's version, as the remote configuration targets it. */
    public static String getAppVersion() {
        return MwalletBaseApplicationClass.getInstance().getVersion();
    }

    /** The server proxy. */
    public REPProxy getProxy() {
        return proxy;
    }

    /** Asks the server about this app version. */
    public Version INotificationSideChannel$Stub$Proxy() {
        return proxy.checkVersion();
    }

    /**
     * Logs in with the password, or with the PIN when pinLogin is set, and keeps the profile the
     * server returns.
     */
    public SubscriberProfile login(String userName, String secret, boolean pinLogin) {
        // These are recorded before the server call, so they are set even if it throws. They only
        // take effect once a profile is kept, because getUserName and hasPassword both check the
        // profile.
        sessionUserName = userName;
        passwordLogin = !pinLogin;
        // Exactly one of the password and PIN slots is filled. A PIN login sends null as the
        // password and the secret as the PIN; a password login does the reverse. In the reply,
        // index 0 is the profile and index 2 the JSON object of module configurations; index 1 is
        // not read here.
        Object[] reply = proxy.login(userName,
                pinLogin ? null : secret, pinLogin ? secret : null, pinLogin);
        subscriberProfile = (SubscriberProfile) reply[0];
        // the modules the home grid shows, as the server configures them
        Hashtable<String, ModuleConfig> moduleConfigs = UIController.getInstance().getModuleConfigs();
        // The table is emptied before it is refilled, so modules the server no longer sends
        // disappear from the grid. The returned table is changed in place, not replaced.
        moduleConfigs.clear();
        JSONObject modules = (JSONObject) reply[2];
        for (Iterator<String> keys = modules.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optJSONObject yields null when a key's value is not a JSON object, and ModuleConfig
            // is then built from null.
            moduleConfigs.put(key, new ModuleConfig(modules.optJSONObject(key)));
        }
        return subscriberProfile;
    }

    /** Logs out: the server ends the session and the profile is dropped. */
    public void logoutFromServer() {
        // The profile is dropped before the server call, so the app counts as logged out even if
        // proxy.logout throws. sessionUserName is kept, but getUserName answers null without a
        // profile.
        subscriberProfile = null;
        proxy.logout();
    }

    /** The logged-in subscriber's profile, or null. */
    public SubscriberProfile getSubscriberProfile() {
        return subscriberProfile;
    }

    public HashMap<String, FirebaseConfigModel> getRemoteConfigs() {
        return remoteConfigs;
    }

    public void setRemoteConfigs(HashMap<String, FirebaseConfigModel> remoteConfigs) {
        this.remoteConfigs = remoteConfigs;
    }

    /** Keeps the remote configuration as it is now, with the time it was saved. */
    public void saveRemoteConfigs() {
        // Only the time is taken here; the map itself is already held by reference from
        // setRemoteConfigs.
        remoteConfigsSavedAt = new Date();
    }

    /** When the remote configuration was last saved, or null. */
    public Date getRemoteConfigsSavedDate() {
        return remoteConfigsSavedAt;
    }

    /** Whether a subscriber is logged in. */
    public boolean isLoggedIn() {
        return subscriberProfile != null;
    }

    /** The logged-in subscriber's account number, or null. */
    public String getAccountNumber() {
        // Checks only the profile for null, and relies on every profile carrying subscriber info.
        return subscriberProfile == null ? null : subscriberProfile.getSubscriberInfo().getAccountNumber();
    }

    // ---- home ----

    /** Keeps the profile the login replied with. */
    public void setSubscriberProfile(SubscriberProfile subscriberProfile) {
        this.subscriberProfile = subscriberProfile;
    }

    /** The subscriber's financial operations. */
    public FinancialTransactionManager getFinancialTransactionManager() {
        return FinancialTransactionManager.getInstance();
    }

    /** Home opens: results kept from an earlier session are dropped. */
    public void clearEarlierResults() {
        // Delegates to the manager singleton, so the cache it drops is the one every screen
        // shares.
        FinancialTransactionManager.getInstance().clearCache();
    }

    /** The logged-in subscriber's mobile number, or null. */
    public String getMsisdn() {
        return subscriberProfile == null ? null : subscriberProfile.getSubscriberInfo().getMsisdn();
    }

    // ---- billers and bills ----

    /** The billers, their bills and the payments' OTPs. */
    public BillerManager getBillerManager() {
        return BillerManager.getInstance();
    }

    /**
     * Returns the same singleton as getBillerManager.
     */
    public BillerManager getBillsManager() {
        return BillerManager.getInstance();
    }

    // ---- settings ----

    private static final String SETTINGS = "settings";
    /**
     * Set by login and cleared by clearSession. logoutFromServer leaves it, but getUserName hides
     * it once the profile is gone.
     */
    private String sessionUserName;
    /**
     * True when the last login used the password rather than the PIN; hasPassword trusts it only
     * while a profile is kept.
     */
    private boolean passwordLogin;

    /** Whether the subscriber's PIN was reset to the default one, which is to be changed. */
    public boolean isPinReset() {
        return subscriberProfile != null && subscriberProfile.isForceChangePin();
    }

    /** Whether the session was opened with the password, not the MPIN. */
    public boolean hasPassword() {
        return subscriberProfile != null && passwordLogin;
    }

    /** Whether the build keeps financial transactions on the device (their quantity and cache). */
    public boolean isFeatureEnabled() {
        // Delegates to the build's isOffline setting.
        return application.isOffline();
    }

    /** Whether the app's layout reads right to left. */
    public boolean isRtl() {
        // Reads the current resource configuration on every call, so a change of layout direction
        // shows without a new Controller.
        return application.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** The user name the session was opened with, or null. */
    public String getUserName() {
        return subscriberProfile == null ? null : sessionUserName;
    }

    /** Changes the logged-in user's password (ChangePasswordRunnable passes the user name twice). */
    public void INotificationSideChannel$Stub$Proxy(String userName, String sameUserName, String newPassword, String oldPassword) {
        // Passes the four arguments straight to the proxy in the same order.
        proxy.changePassword(userName, sameUserName, newPassword, oldPassword);
    }

    /**
     * Changes the PIN with the old one, or, with reset, sets it again with the password; force
     * answers a change the server asked for.
     */
    public void changePin(String oldPin, String newPin, String confirmPin, boolean reset, boolean force, String password) {
        // The user name comes from getUserName, so it is null when no profile is kept. confirmPin
        // moves to the last position of the proxy call.
        proxy.changePin(getUserName(), oldPin, newPin, reset, force, password, confirmPin);
    }

    /** Drops the session kept here, e.g. when the server has ended it; why is not kept. */
    public void clearSession(String why) {
        // Only local state is dropped; unlike logoutFromServer, the server is not told.
        // passwordLogin keeps its value, but hasPassword answers false without a profile.
        subscriberProfile = null;
        sessionUserName = null;
    }

    /** Drops the session the server has ended, then runs next (e.g. opens login). */
    public void logout(Runnable next) {
        // The local state is cleared first, so whatever next opens already sees the logged-out
        // state. A null next only clears.
        clearSession(null);
        if (next != null) {
            next.run();
        }
    }

    private android.content.SharedPreferences settings() {
        // SharedPreferences keeps one instance per file name, so calling this each time does not
        // reread the file.
        return application.getSharedPreferences(SETTINGS, android.content.Context.MODE_PRIVATE);
    }

    /** The quantity the configuration keeps (1 until set). */
    public int getQuantity() {
        // Answers 1 when nothing has been stored.
        return settings().getInt("quantity", 1);
    }

    public void setQuantity(int quantity) {
        // apply writes to disk asynchronously, but an immediate getQuantity already sees the new
        // value in memory.
        settings().edit().putInt("quantity", quantity).apply();
    }

    /** The configuration's choice: 0 the quantity set, 1 all. */
    public int getQuantitySelection() {
        // Answers 0, meaning the set quantity, when nothing has been stored.
        return settings().getInt("quantitySelection", 0);
    }

    public void setQuantitySelection(int selection) {
        settings().edit().putInt("quantitySelection", selection).apply();
    }

    /** "All" keeps the limit as the quantity. */
    public void setAllQuantity(int quantity) {
        // Writes to the same "quantity" key, so the number set before is lost. For example, after
        // setQuantity(3) then setAllQuantity(50), getQuantity answers 50 even if the selection
        // goes back to 0.
        setQuantity(quantity);
    }

    /** The logged-in subscriber's segment (the profile's type) that remote configurations target, or null. */
    public static String getSegment() {
        // Static, so it goes through getInstance and may create a Controller, with its proxy, if
        // none exists for the current application.
        SubscriberProfile profile = getInstance().subscriberProfile;
        return profile == null ? null : profile.getProfileType();
    }

    /** The currency of the logged-in subscriber's wallet, or null. */
    /** The logged-in subscriber's currency (ISO 4217), or null. */
    public String getCurrency() {
        return subscriberProfile == null ? null : subscriberProfile.getCurrency();
    }

    // ---- activation ----

    /**
     * Activates this device for the subscriber of msisdn with the SMS code sent to codeMsisdn; the
     * user name goes only when it is to be remembered, and the server voids the code after the
     * app's retry count of wrong tries. Returns the subscriber status the server answers.
     */
    public String INotificationSideChannel$Stub$Proxy(String msisdn, String userName, String codeMsisdn,
            String secretKey, String activationCode) {
        // The remember flag is true exactly when a user name is passed. The build's retry count
        // goes along with it, and only the "status" entry of the reply is returned.
        String status = proxy.activate(msisdn, userName, codeMsisdn, secretKey, activationCode,
                userName != null, application.getRetryCount()).get("status");
        // Recorded only when the server call returns without throwing, and whatever status it
        // answered. A call that throws leaves isActivated false.
        application.keepStartup(MwalletBaseApplicationClass.StartupMode.ACTIVATION);
        return status;
    }

    // ---- push notifications ----

    /** Sends the push (FCM) token to the server, for the logged-in subscriber's messages. */
    public void sendPushToken(String token) {
        // Sent through the session's proxy.
        proxy.registerPushToken(token);
    }
}
