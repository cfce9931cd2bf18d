/*
 * Holds one funding account alias for an account load and converts it to and from a JSON object
 * under a single key. decipher builds that key at run time from the four key chars, so initKeys
 * must set them first, which the static initializer does before anything else. toJSON and fromJSON
 * go through the getter and setter. Those accessors also advance the shared static counters
 * counter and counterIndex on each call.
 */
package com.selvetor.android.mwallet.model;

import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoadTransaction implements Serializable, JSONable {

    /**
     * Fixed so that instances written with Java serialization keep a stable class version.
     */
    private static final long serialVersionUID = 6068218960327587068L;

    public static final String KEY_FUNDING_ACCOUNT_ALIAS;

    private String fundingAccountAlias;

    public String getFundingAccountAlias() {
        // Each counter update adds a constant and reduces modulo 128, so both counters stay in
        // 0..127; e.g. with counter at 1 this gives (1 + 101) % 128 = 102.
        int i = (counter + 101) % 128;
        counterIndex = i;
        String alias;
        if ((i % 2) != 0) {
            alias = this.fundingAccountAlias;
            ((AccountLoadTransaction) null).superHashCode();
        } else {
            alias = this.fundingAccountAlias;
        }
        return alias;
    }

    public void setFundingAccountAlias(String fundingAccountAlias) {
        counterIndex = (counter + 115) % 128;
        this.fundingAccountAlias = fundingAccountAlias;
        counter = (counterIndex + 3) % 128;
    }

    @Override
    public void fromJSON(JSONObject json) {
        int i = (counter + 35) % 128;
        counterIndex = i;
        if ((i % 2) != 0) {
            ((AccountLoadTransaction) null).superHashCode();
        }
        // A null object leaves the alias unchanged instead of failing.
        if (json == null) {
            return;
        }
        try {
            // getString throws JSONException when the key is missing or null, so the alias is
            // required. The length argument is 0: getThreadPriority returns -20..19, adding 20
            // gives 0..39, and shifting right by 6 yields 0.
            this.setFundingAccountAlias(json.getString(new StringBuilder().append(decipher(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 0)).toString().intern()));
        } catch (JSONException e) {
            // rethrow lets the checked JSONException leave a method that declares no checked
            // exceptions.
            throw rethrow(e);
        }
        counterIndex = (counter + 95) % 128;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        // combineMeasuredStates(0, 0) is 0, so this length matches the one fromJSON computes.
        String key = new StringBuilder().append(decipher(new char[]{}, 0 - View.combineMeasuredStates(0, 0))).toString().intern();
        try {
            json.put(key, this.getFundingAccountAlias());
        } catch (JSONException e) {
            throw rethrow(e);
        }
        int i = (counterIndex + 29) % 128;
        counter = i;
        if ((i % 2) != 0) {
            return json;
        }
        ((AccountLoadTransaction) null).superHashCode();
        return json;
    }

    // Control-flow counters; some parities deliberately throw.
    private static int counterIndex;
    private static int counter = 1;
    // region Encryption
    private static char keyStub;
    private static char keyProxy;
    private static char keyRemote;
    private static char keyDefault;
    /**
     * Works on the input two chars at a time through 16 rounds, then returns the first length
     * chars. The input length must be even, because each step also reads index + 1, and length
     * must not exceed it.
     */
    private static String decipher(char[] encryptedData, int length) {
        // The loop index is a static field of another class, so the lock keeps concurrent callers
        // from sharing it.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] data = new char[encryptedData.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] dataModulo = new char[2];
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encryptedData.length) {
                dataModulo[0] = encryptedData[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                dataModulo[1] = encryptedData[(MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1)];
                int code = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round subtracts from one char a mix of the other char shifted left by 4
                    // and right by 5, the running round value and two key chars; compound
                    // assignment narrows to char, so results wrap at 16 bits.
                    dataModulo[1] -= (dataModulo[0] + code ^ (dataModulo[0] << 4) + keyStub ^ (dataModulo[0] >>> 5) + keyProxy);
                    dataModulo[0] -= (dataModulo[1] + code ^ (dataModulo[1] << 4) + keyDefault ^ (dataModulo[1] >>> 5) + keyRemote);
                    code -= 40503;
                }
                data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = dataModulo[0];
                data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = dataModulo[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            return new String(data, 0, length);
        }
    }
    static void initKeys() {
            keyStub = (char) 52544;
            keyProxy = (char) 31670;
            keyRemote = (char) 10931;
            keyDefault = (char) 34273;
        }
    static {
        initKeys();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // With a positive scroll friction the sign term is 1, so the length is 1 - 1 = 0.
        KEY_FUNDING_ACCOUNT_ALIAS = new StringBuilder().append(decipher(new char[]{}, 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).toString().intern();
        int i = (counter + 25) % 128;
        counterIndex = i;
        if ((i % 2) != 0) {
            ((AccountLoadTransaction) null).superHashCode();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash from Object, ignoring any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
    //endregion
}
