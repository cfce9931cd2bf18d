/*
 * Wraps a single MSISDN string in a request that converts to and from a JSONObject under one key,
 * and that can also be serialized with Java serialization. The key is produced by decryptString,
 * which shifts each character, rotates the array and reverses it, using charOffset set by
 * initCharOffset in the static initializer. The accessors and both JSON methods advance the two
 * shared static counters. A JSONException in either JSON method is rethrown unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.write;

import org.json.JSONException;
import org.json.JSONObject;

public class InquireSubscriberStatusRequest implements Serializable, JSONable {

    /**
     * Shared, unsynchronized counters, each stored modulo 128, that every accessor and JSON method
     * advances.
     */
    private static int stateCounter;
    private static int stateIndex;

    private static final long serialVersionUID = 5327169877513144941L;
    private static final String KEY_MSISDN;
    private String msisdn;

    static {
        stateCounter = 1;
        // Must precede decryptString below, because decryptString subtracts charOffset from every
        // character.
        initCharOffset();

        int i = 163 - (ViewConfiguration.getTouchSlop() >> 8);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int j = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
        char ac[] = {};
        float maxVolume = AudioTrack.getMaxVolume();

        // The decoded key depends only on these run-time arguments; it is interned so that every
        // use shares one instance.
        KEY_MSISDN = decryptString(i, j, ac,
                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true).intern();
        int k = stateCounter + 61;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Leaves msisdn null until setMsisdn or fromJSON sets it.
     */
    public InquireSubscriberStatusRequest() {

    }

    /**
     * Goes through setMsisdn, so building an object also advances the shared counters.
     */
    public InquireSubscriberStatusRequest(String msisdn) {
        super();
        setMsisdn(msisdn);
    }

    public String getMsisdn() {
        int i = stateIndex + 87;
        stateCounter = i % 128;
        String s;
        if (i % 2 != 0) {
            s = msisdn;
        } else {
            s = msisdn;
            // always throws an ArithmeticException
            int trap = 25 / 0;
        }
        int j = stateCounter + 111;
        stateIndex = j % 128;
        return s;
    }

    public void setMsisdn(String msisdn) {
        int k = stateCounter + 111;
        stateIndex = k % 128;
        this.msisdn = msisdn;
        if (k % 2 != 0) {
            // always throws an ArithmeticException
            int trap = 40 / 0;
        }
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jsonobject = new JSONObject();
            int i = Color.rgb(0, 0, 0) + 16777379;
            int k = 0 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char ac[] = {};
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String s1 = decryptString(i, k, ac,
                    (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1, true).intern();
            // Unlike BillerRequest, the field is written without a null check; on Android, putting
            // a null value removes the key, so a null msisdn produces an object without it.
            jsonobject.put(s1, getMsisdn());
            int m = stateIndex + 5;
            stateCounter = m % 128;
            if (m % 2 == 0) {
                // always throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return jsonobject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJSON(JSONObject jsonobject) {
        try {
            int i = stateIndex + 21;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                // always throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            // There is no has() check, so a missing key makes getString throw JSONException, which
            // sneakyThrow passes on unchecked; a null argument does nothing.
            if (jsonobject != null) {
                String s = decryptString(163 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        0 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[] {},
                        0 - View.resolveSizeAndState(0, 0, 0), true).intern();
                setMsisdn(jsonobject.getString(s));
            }
            int j = stateIndex + 113;
            stateCounter = j % 128;
            if (j % 2 == 0) {
                // always throws an ArithmeticException
                int trap = 44 / 0;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Shifts each char, optionally rotates and reverses the result; the working state lives in a shared helper class.
    private static String decryptString(int shift, int rotation, char ac[], int length, boolean reverse) {
        // The loop index and the other working values are static fields of the helper class, so
        // this lock keeps concurrent calls from overwriting each other's state.
        synchronized (write.INotificationSideChannel$Stub$Proxy) {

            char ac1[] = new char[length];
            write.INotificationSideChannel$Stub = 0;
            while (write.INotificationSideChannel$Stub < length) {
                write.RemoteActionCompatParcelizer = ac[write.INotificationSideChannel$Stub];
                // Each output character is input + shift - charOffset, wrapping modulo 65536; for
                // example, with a shift of 10 and charOffset 54, 'A' (65) becomes 21.
                ac1[write.INotificationSideChannel$Stub] = (char)(write.RemoteActionCompatParcelizer + shift);
                ac1[write.INotificationSideChannel$Stub] -= charOffset;
                write.INotificationSideChannel$Stub++;
            }

            // Rotates the array left by rotation places: for length 4, "abcd" with rotation 1
            // becomes "bcda"; a rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                write.INotificationSideChannel = rotation;
                char ac2[] = new char[length];
                System.arraycopy(ac1, 0, ac2, 0, length);
                System.arraycopy(ac2, 0, ac1, length - write.INotificationSideChannel, write.INotificationSideChannel);
                System.arraycopy(ac2, write.INotificationSideChannel, ac1, 0, length - write.INotificationSideChannel);
            }

            // Reverses after any rotation, so "bcda" becomes "adcb".
            if (reverse) {
                char ac3[] = new char[length];
                write.INotificationSideChannel$Stub = 0;
                while (write.INotificationSideChannel$Stub < length) {
                    ac3[write.INotificationSideChannel$Stub] = ac1[(length - write.INotificationSideChannel$Stub) - 1];
                    write.INotificationSideChannel$Stub++;
                }

                ac1 = ac3;
            }
            return new String(ac1);
        }
    }

    static void initCharOffset() {
        // Read by decryptString only; it must be set before the first decode.
        charOffset = 54;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so a checked exception escapes undeclared; the RuntimeException
        // return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    private static int charOffset;
}
