/*
 * Builds and reads the JSON form of a list of billing account values, storing them under one key
 * that the static initializer builds at class load with decode. toJSON writes each element's own
 * JSON into an array under that key, and fromJSON rebuilds a fresh vector from such an array. The
 * key must be built before either method runs, and decode needs decodeKey set first by initialize.
 */
package com.selvetor.android.mwallet.model.biller;

import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.Vector;

import o.write;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for complex billing account values.
 */
public class ComplexBillingAccountValues implements Serializable, JSONable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -463135001664850457L;

    private static final String KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS;

    /**
     * extraBillingAcctValues.
     */
    private Vector<ComplexBillingAccountValue> extraBillingAcctValues;

    static {
        // decodeKey has no field initializer, so the value set here is not reset when its
        // declaration is reached later in class initialization.
        initialize();
        // The CPU time and the degrees value are each reduced to their sign (-1, 0 or 1) and
        // folded into the shift and rotation arguments passed to decode.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // toJSON and fromJSON both use this one key, so whatever decode yields, the two stay
        // consistent with each other.
        KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS = decode(135
                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 11,
                new char[]{}, 0 - (ViewConfiguration.getWindowTouchSlop() >> 8), true).intern();
    }

    /**
     * @return the extraBillingAcctValues
     */
    public Vector<ComplexBillingAccountValue> getExtraBillingAcctValues() {
        return extraBillingAcctValues;
    }

    /**
     * @param extraBillingAcctValues
     *            the extraBillingAcctValues to set
     */
    public void setExtraBillingAcctValues(
            Vector<ComplexBillingAccountValue> extraBillingAcctValues) {
        this.extraBillingAcctValues = extraBillingAcctValues;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject result = new JSONObject();

        JSONArray billsDetails = new JSONArray();
        // The vector must be set first, since size() is called on it directly; elements are
        // written in vector order.
        for (int i = 0; i < this.getExtraBillingAcctValues().size(); i++) {
            billsDetails.put(this.getExtraBillingAcctValues().elementAt(i)
                    .toJSON());

        }

        try {
            result.put(KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS, billsDetails);
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw here only satisfies the compiler, and the
            // original JSONException reaches the caller unwrapped.
            throw sneakyThrow(e);
        }
        return result;
    }

    @Override
    public void fromJSON(JSONObject json) {
        try {
            // A null argument leaves the current vector unchanged, while a missing key or an entry
            // that is not an object makes the getters throw.
            if (json != null) {
                JSONArray jsonBillExtraBillingAcctValue = json
                        .getJSONArray(KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS);
                // The vector is replaced rather than appended to, so earlier contents are dropped.
                extraBillingAcctValues = new Vector<ComplexBillingAccountValue>();
                for (int i = 0; i < jsonBillExtraBillingAcctValue.length(); i++) {
                    ComplexBillingAccountValue element = new ComplexBillingAccountValue();
                    element.fromJSON(jsonBillExtraBillingAcctValue
                            .getJSONObject(i));
                    extraBillingAcctValues.addElement(element);

                }
            }

        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets the amount decode subtracts from every shifted char.
     */
    static void initialize() {
        decodeKey = 31;
    }

    /**
     * Decodes an obfuscated string: shifts every char, rotates the result and
     * optionally reverses it.
     */
    private static String decode(int operationId, int maskLength, char[] relay,
            int consecutiveMaskTimeOut, boolean repeat) {
        String dataOutput;
        // The loop index and temporaries are static fields of write, so concurrent decodes must
        // hold this lock or they would overwrite each other's state.
        synchronized (write.INotificationSideChannel$Stub$Proxy) {
            char[] charArray = new char[consecutiveMaskTimeOut];
            write.INotificationSideChannel$Stub = 0;
            while (write.INotificationSideChannel$Stub < consecutiveMaskTimeOut) {
                write.RemoteActionCompatParcelizer = relay[write.INotificationSideChannel$Stub];
                // Each char is first raised by operationId, then lowered by decodeKey.
                charArray[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + operationId);
                charArray[write.INotificationSideChannel$Stub] -= decodeKey;
                write.INotificationSideChannel$Stub++;
            }
            // Rotates left by maskLength: for "abcde" and 2, the tail "cde" moves to the front,
            // giving "cdeab". A maskLength above the array length makes arraycopy throw.
            if (maskLength > 0) {
                write.INotificationSideChannel = maskLength;
                char[] data = new char[consecutiveMaskTimeOut];
                System.arraycopy(charArray, 0, data, 0, consecutiveMaskTimeOut);
                System.arraycopy(data, 0, charArray, consecutiveMaskTimeOut
                        - write.INotificationSideChannel,
                        write.INotificationSideChannel);
                System.arraycopy(data, write.INotificationSideChannel,
                        charArray, 0, consecutiveMaskTimeOut
                                - write.INotificationSideChannel);
            }
            // Reverses the rotated array, so "cdeab" becomes "baedc".
            if (repeat) {
                char[] data = new char[consecutiveMaskTimeOut];
                write.INotificationSideChannel$Stub = 0;
                while (write.INotificationSideChannel$Stub < consecutiveMaskTimeOut) {
                    data[write.INotificationSideChannel$Stub] = charArray[consecutiveMaskTimeOut
                            - write.INotificationSideChannel$Stub - 1];
                    write.INotificationSideChannel$Stub++;
                }
                charArray = data;
            }
            dataOutput = new String(charArray);
        }
        return dataOutput;
    }

    /**
     * Rethrows a checked exception unchanged, as the JSONable methods declare
     * none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged without
        // being wrapped.
        throw (T) thrown;
    }

    private static int decodeKey;
}
