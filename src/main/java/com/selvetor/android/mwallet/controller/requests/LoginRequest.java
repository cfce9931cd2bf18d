/*
 * Holds the credentials for a login request (password, secret key, an optional current PIN and an
 * optional request signature) and turns them into a JSONObject and back through JSONable. The four
 * JSON key names are built once in the static initializer by running int arrays through decode,
 * which needs keyTable filled by initKeyTable first. toJSON puts password and secret key directly
 * and adds PIN and signature only when they are non-null; fromJSON requires the first two and
 * reads the other two as optional. Any JSONException leaves both methods unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.read;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest implements Serializable, JSONable {

    /**
     * Eighteen words used by decode: sixteen round values plus two final ones. decode works on a
     * clone, so changes to its key array never reach this table.
     */
    private static int[] keyTable;
    // *** Constants Fields
    private static final long serialVersionUID = 5401582997579070027L;


    // *** Fields
    private String password;
    /**
     * Optional; toJSON leaves it out while null, and fromJSON resets it to null when the key is
     * absent.
     */
    private String currentPin;
    private String secretKey;
    private String requestDigitalSignature;

    // *** Constructor
    public LoginRequest(String password) {
        // Only the password is set here; the other fields stay null until a setter or fromJSON
        // fills them.
        this.password = password;
    }

    // *** Methods
    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    // *** Methods
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {

        return secretKey;
    }

    public void setRequestDigitalSignature(
            String requestDigitalSignature) {
        this.requestDigitalSignature = requestDigitalSignature;
    }

    public String getRequestDigitalSignature() {

        return requestDigitalSignature;
    }

    // ---- JSON Conversion
    private static final String KEY_PASSWORD;
    /**
     * These have no initializer; the static block below assigns each one exactly once, after
     * keyTable exists.
     */
    private static final String KEY_SECRET_KEY;

    private static final String KEY_CURRENT_PIN;
    private static final String KEY_REQUEST_DIGITAL_SIGNATURE;

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(KEY_PASSWORD, getPassword());
            jsonObject.put(KEY_SECRET_KEY, getSecretKey());
            // A request without a PIN carries no PIN key at all, instead of an empty value.
            boolean nullChecker = getCurrentPin() != null;
            if (nullChecker) {
                jsonObject.put(KEY_CURRENT_PIN, getCurrentPin());
            }
            boolean nullChecker1 = getRequestDigitalSignature() != null;
            if (nullChecker1) {
                jsonObject.put(KEY_REQUEST_DIGITAL_SIGNATURE,
                        getRequestDigitalSignature());
            }

            return jsonObject;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this branch
            // ends the method.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        try {
            // A null object leaves every field unchanged.
            if (jsonObject != null) {
                // getString throws when password or secret key is missing. Because fields are set
                // in order, a missing secret key leaves the new password already stored.
                setPassword(jsonObject.getString(KEY_PASSWORD));
                setSecretKey(jsonObject.getString(KEY_SECRET_KEY));
                // The null fallback keeps an absent PIN null, so a later toJSON omits it again.
                setCurrentPin(jsonObject.optString(KEY_CURRENT_PIN, null));
                setRequestDigitalSignature(jsonObject.optString(
                        KEY_REQUEST_DIGITAL_SIGNATURE, null));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }


    public String getCurrentPin() {

        return currentPin;
    }

    public void setCurrentPin(String currentPin) {
        this.currentPin = currentPin;
    }

    // Decodes an obfuscated string constant from pairs of 32-bit words
    private static String decode(int[] data, int mExpectedLength) {
        // The loop index and both working words are static fields of read, so callers are
        // serialized on this shared lock.
        synchronized (read.INotificationSideChannel_2) {
            final char[] block = new char[4];
            // Each pair of ints yields four chars, so 6 ints give a 12-char buffer.
            final char[] output = new char[data.length << 1];
            final int[] key = keyTable.clone();

            // Steps two ints at a time; data must have an even length or data[i + 1] goes out of
            // bounds.
            for (read.INotificationSideChannel$Stub = 0; read.INotificationSideChannel$Stub < data.length; read.INotificationSideChannel$Stub += 2) {
                block[0] = (char) (data[read.INotificationSideChannel$Stub] >> 16);
                block[1] = (char) data[read.INotificationSideChannel$Stub];
                block[2] = (char) (data[read.INotificationSideChannel$Stub + 1] >> 16);
                block[3] = (char) data[read.INotificationSideChannel$Stub + 1];

                // chars are unsigned, so high << 16 plus low rebuilds the original 32-bit word.
                read.RemoteActionCompatParcelizer = (block[0] << 16) +
                        block[1];
                read.INotificationSideChannel$Default = (block[2] << 16) +
                        block[3];

                read.INotificationSideChannel$Default(key);

                // Each round XORs the left word with key[round], passes it through
                // read.RemoteActionCompatParcelizer, XORs the result into the right word, then
                // swaps the two.
                for (int round = 0; round < 16; round++) {
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.
                            RemoteActionCompatParcelizer ^= key[round]) ^ read.INotificationSideChannel$Default;

                    final int swap = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = swap;
                }

                // Undoes the last round's swap, then mixes in key[16] and key[17]; that is why the
                // table needs eighteen entries.
                final int lastSwap = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = lastSwap;
                read.INotificationSideChannel$Default ^= key[16];
                read.RemoteActionCompatParcelizer ^= key[17];

                // Split the decoded words into chars
                final int left = read.RemoteActionCompatParcelizer;
                final int right = read.INotificationSideChannel$Default;

                // The unsigned shift splits each word back into its high and low chars.
                block[0] = (char) (read.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) read.RemoteActionCompatParcelizer;
                block[2] = (char) (read.INotificationSideChannel$Default >>> 16);
                block[3] = (char) read.INotificationSideChannel$Default;

                read.INotificationSideChannel$Default(key);

                // Block i lands at output[2i] to output[2i + 3]; for i = 2 that is indices 4 to 7.
                output[read.INotificationSideChannel$Stub << 1] = block[0];
                output[(read.INotificationSideChannel$Stub << 1) + 1] = block[1];
                output[(read.INotificationSideChannel$Stub << 1) + 2] = block[2];
                output[(read.INotificationSideChannel$Stub << 1) + 3] = block[3];
            }

            // Only the first mExpectedLength chars are kept; the value must lie between 0 and
            // data.length * 2.
            return new String(output, 0, mExpectedLength);
        }
    }

    /**
     * Must run before any decode call; the static block calls it first for that reason.
     */
    static void initKeyTable() {
        keyTable = new int[]{-1076020519, 1722566664, 1765905268,
                -564468333, 968013026, -558710496, -1796277774,
                -388789325, 1327448590, 552274966, 1089489715,
                1384268522, 714009918, 1001149788, 1634454514,
                1488993053, -1811434285, -1054213589};
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions escape without a
     * throws clause; the erased cast cannot fail.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initKeyTable();
        int ret0;
        ret0 = KeyEvent.getMaxKeyCode();
        ret0 = (ret0 >> 16) + 9;
        final int[] secretKeyData = {1137529502, 1456958024, 185702711, -428947399, 795945891, 391808867};
        // secretKeyData gives 12 chars, so the computed length must not exceed 12.
        KEY_SECRET_KEY = decode(secretKeyData, ret0).intern();
        int ret;
        ret = ViewConfiguration.getJumpTapTimeout();
        ret = ret >> 16;
        ret = 23 - ret;
        // Twelve ints give 24 chars, and the length is 23 minus the shifted timeout.
        final int[] signatureData = {1784932955, -1335851753, -1960006384, -1454719580,
                -1327229598, 2025494685, 1966079008, -70508243, 1126364993, -192697375, 1147551137,
                -1449252920};
        KEY_REQUEST_DIGITAL_SIGNATURE = decode(signatureData, ret).intern();
        int ret2;
        ret2 = TextUtils.indexOf("", "");
        ret2 = ret2 + 8;
        final int[] passwordData = {-854326447, -652302968, -230889671, -82803078};
        // passwordData gives 8 chars, which is the upper bound for this length and for the next
        // one.
        KEY_PASSWORD = decode(passwordData, ret2).intern();
        int ret3;
        ret3 = android.os.Process.getGidForName("");
        ret3 = 7 - ret3;
        // Reuses passwordData with its own length, computed as 7 minus the group lookup result.
        KEY_CURRENT_PIN = decode(passwordData, ret3).intern();
    }

}
