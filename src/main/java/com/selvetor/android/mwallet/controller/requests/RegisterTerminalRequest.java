/*
 * Holds a certificate key modulus and exponent and maps them to and from a JSONObject under two
 * key names that are fixed once in the static initializer. toJSON and fromJSON go through the
 * getters and setters, and any JSONException is passed on unchecked through rethrow. The key names
 * come from decrypt, which reads the static char table and key that initDecryption sets, so the
 * static block must call initDecryption before decrypt.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$CallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTerminalRequest implements Serializable, JSONable {
    private static final long serialVersionUID = -8549779212415380270L;

    /**
     * Final and assigned only in the static block, as an interned string built by decrypt.
     */
    private static final String KEY_CERTIFICATE_KEY_EXPONENT;

    private static final String KEY_CERTIFICATE_KEY_MODULUS;

    private String mCertificateKeyModulus;

    private String mCertificateKeyExponent;

    @Override
    public JSONObject toJSON() {
        JSONObject retVal = new JSONObject();
        try {
            retVal.put(KEY_CERTIFICATE_KEY_EXPONENT, getCertificateKeyExponent());
            retVal.put(KEY_CERTIFICATE_KEY_MODULUS, getCertificateKeyModulus());
        } catch (JSONException e) {
            // rethrow never returns; the throw only ends the branch for the compiler.
            throw rethrow(e);
        }
        return retVal;
    }

    @Override
    public void fromJSON(JSONObject copyObject) {
        // A null object leaves both fields unchanged. Because the exponent is set first, a missing
        // modulus key throws after the exponent has already been replaced.
        if (copyObject == null) {
            return;
        }
        try {
            setCertificateKeyExponent(copyObject.getString(KEY_CERTIFICATE_KEY_EXPONENT));
            setCertificateKeyModulus(copyObject.getString(KEY_CERTIFICATE_KEY_MODULUS));
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    public String getCertificateKeyModulus() {
        return mCertificateKeyModulus;
    }

    public void setCertificateKeyModulus(String certificateKeyModulus) {
        mCertificateKeyModulus = certificateKeyModulus;
    }

    public String getCertificateKeyExponent() {
        return mCertificateKeyExponent;
    }

    public void setCertificateKeyExponent(String certificateKeyExponent) {
        mCertificateKeyExponent = certificateKeyExponent;
    }

    private static char[] encryptedChars;

    private static long decryptKey;

    // Decodes a string from the obfuscated character table.
    private static String decrypt(final int address, final char mask, final int length) {
        String s;
        // The loop index is a static field of the imported class, so the whole loop holds a lock
        // on a shared object to keep concurrent callers from changing that index mid-loop.
        synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
            final char[] array = new char[length];
            for (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0; MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length; ++MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub) {
                // Each output char is the table entry at address plus index, XORed with index
                // times decryptKey and then with mask, with the long result narrowed to char.
                array[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (RegisterTerminalRequest.encryptedChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
                        + address]
                        ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
                        * RegisterTerminalRequest.decryptKey ^ mask);
            }
            s = new String(array);
        }
        return s;
    }

    static void initDecryption() {
        RegisterTerminalRequest.encryptedChars = new char[]{};
        RegisterTerminalRequest.decryptKey = -8637086306585320227L;

    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original exception propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    static {
        // Must come first, since decrypt reads the fields this call sets.
        initDecryption();
        KEY_CERTIFICATE_KEY_EXPONENT = decrypt(0, (char) 0, 0).intern();
        KEY_CERTIFICATE_KEY_MODULUS = decrypt(22, (char) 0, 0).intern();
    }
}
