/*
 * Holds a one-time-password value plus a string-to-string map of verification parameters, and
 * converts both to and from an org.json JSONObject. toJSON and fromJSON get their two JSON key
 * names by calling decrypt, which rebuilds each string from a static table and a set of offsets.
 * The static block first fills that table and those offsets through initDecryptionTables, then
 * builds the two public key constants. Every decrypt call uses scratch fields in
 * MediaBrowserCompat$ItemCallback$StubApi23, so calls are serialized on a lock from that class.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPResponse implements Serializable, JSONable {
    private static final long serialVersionUID = -8036407337783223923L;

    private static final String VERIFICATION_PARAMTERS;

    public static final String OTP_VALUE;

    /**
     * Package-private and may be null; toJSON then leaves the nested object out.
     */
    HashMap<String, String> verificationParameters;

    String otpValue;

    public HashMap<String, String> getVerificationParameters() {
        return this.verificationParameters;
    }

    public void setVerificationParameters(
            HashMap<String, String> verificationParameters) {
        this.verificationParameters = verificationParameters;
    }

    public String getOtpValue() {
        return this.otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
     */
    @Override
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            // When the map is null, the nested key is left out of the output entirely, not written
            // as an empty object.
            if (getVerificationParameters() != null) {
                JSONObject verificationJSON = new JSONObject();
                Iterator<Map.Entry<String, String>> iterator = getVerificationParameters()
                        .entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    verificationJSON.put(entry.getKey(), entry.getValue());

                }
                json.put(decrypt(-124 - ((int) 0), (byte) 0L, -990208575 - ((int) 0.0f),
                        (short) 0, -1082223404 - ((int) 0.0)).intern(),
                        verificationJSON);
            }
            // If the OTP value is null, the key ends up absent, because JSONObject.put with a null
            // value removes the mapping.
            json.put(decrypt(-124 - ((int) 0), (byte) 0L, -990208579 - ((int) 0.0f),
                    (short) 0, -1082223406 - ((int) 0.0)).intern(), getOtpValue());
            return json;
        } catch (JSONException e) {
            // rethrow returns nothing, but writing throw here lets the method compile without a
            // return and without declaring the checked JSONException.
            throw rethrow(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(org.json.
     * JSONObject)
     */
    @Override
    public void fromJSON(JSONObject json) {
        try {
            // optString returns an empty string, not null, when the key is missing, so after
            // parsing otpValue is never null.
            setOtpValue(json.optString(decrypt(-124 - ((int) 0), (byte) 0L,
                    -990208579 - ((int) 0.0f), (short) 0, -1082223406 - ((int) 0.0))
                    .intern()));
            // When the key is absent, any map already set stays as it is; it is not cleared.
            if (json.has(decrypt(-124 - ((int) 0), (byte) 0L, -990208575 - ((int) 0.0f),
                    (short) 0, -1082223404 - ((int) 0.0)).intern())) {

                // A value under this key that is not an object makes getJSONObject throw, and that
                // reaches the caller unchecked through rethrow.
                JSONObject verificationJSON = json
                        .getJSONObject(decrypt(-124 - ((int) 0), (byte) 0L,
                                -990208575 - ((int) 0.0f), (short) 0,
                                -1082223404 - ((int) 0.0)).intern());
                HashMap<String, String> verficatinProperites = new HashMap<String, String>();

                Iterator<String> verficationJSONKeys = verificationJSON.keys();
                while (verficationJSONKeys.hasNext()) {
                    String key = verficationJSONKeys.next();
                    // getString turns non-string values into their string form, so a numeric or
                    // boolean parameter is stored as text.
                    verficatinProperites.put(key, verificationJSON.getString(key));
                }
                setVerificationParameters(verficatinProperites);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }

    }

    /*
     * Decodes an obfuscated string constant from the lookup tables, using the
     * shared scratch state of MediaBrowserCompat$ItemCallback$StubApi23.
     */
    private static String decrypt(int lengthKey, byte xorKey, int indexKey,
            short addKey, int firstCharKey) {
        // The loop keeps its index and previous character in static fields of another class, so
        // two threads running at once would corrupt each other's output without this lock.
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {
            StringBuilder sb = new StringBuilder();
            // A sum of -1 means the real length is stored in the table. A sum of zero or less
            // otherwise gives an empty string.
            int length = lengthKey + lengthOffset;
            boolean lengthFromTable = length == -1;
            // the length itself is stored in the table
            if (lengthFromTable) {
                if (byteTable != null) {
                    length = (byte) (byteTable[indexBase + indexKey] + lengthOffset);
                } else {
                    length = (short) (shortTable[indexBase + indexKey] + lengthOffset);
                }
            }
            if (length > 0) {
                // Reading starts at the far end of the string's run in the table and moves down.
                // With length 3, for example, it reads two entries, at the start index and then
                // one below it.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = indexKey
                        + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                // The first character comes from firstCharKey alone and reads no table entry.
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (firstCharKey + charOffset);
                sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
                // each char is the previous one plus the decoded table entry
                while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < length) {
                    if (byteTable != null) {
                        // The post-decrement walks the table backwards. Each entry is offset by
                        // addKey, truncated to the table's element width, XORed with xorKey, and
                        // added to the previous character.
                        byte value = byteTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((byte) (value + addKey) ^ xorKey));
                    } else {
                        short value = shortTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((short) (value + addKey) ^ xorKey));
                    }
                    sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++;
                }
            }
            return sb.toString();
        }
    }

    /**
     * Must run before any decrypt call. The static block calls it first so that the constants
     * assigned after it can be built.
     */
    static void initDecryptionTables() {
        byteTable = new byte[] {};
        lengthOffset = 124;
        charOffset = 1082223522;
        indexBase = 990208579;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static short[] shortTable;

    private static byte[] byteTable;

    private static int lengthOffset;

    private static int charOffset;

    private static int indexBase;
    static {
        initDecryptionTables();
        // Each argument mixes a constant with the result of an Android framework call, so the key
        // is only fixed once the class loads.
        VERIFICATION_PARAMTERS = decrypt(-124
                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                KeyEvent.keyCodeFromString("") - 990208575,
                (short) (ViewConfiguration.getTapTimeout() >> 16),
                KeyEvent.getDeadChar(0, 0) - 1082223404).intern();

        OTP_VALUE = decrypt(View.resolveSizeAndState(0, 0, 0) - 124,
                (byte) TextUtils.getOffsetAfter("", 0), -990208579
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (short) Color.blue(0), -1082223407 - ImageFormat.getBitsPerPixel(0)).intern();
    }

    /** The OTP's reference, as the verification parameters carry it. */
    public String getOtpReference() {
        // Returns null when the map is null or has no entry under
        // VerificationParameters.KEY_CLIENT_REF_NUM.
        return verificationParameters == null ? null : verificationParameters.get(VerificationParameters.KEY_CLIENT_REF_NUM);
    }

    /** The OTP's code. */
    public String getOtpCode() {
        // Same field as getOtpValue, so after fromJSON this is never null.
        return otpValue;
    }
}
