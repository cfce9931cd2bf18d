/*
 * Holds a fee setup of four string values (rate, fixed amount, maximum and minimum) and converts
 * it to and from an org.json JSONObject under four static key constants. The keys are built once
 * in the static initializer by decodeString, which reads slices of a shared character table, so
 * initDecodeTable must run before any key is decoded. toJSON reads through the getters and
 * fromJSON writes through the setters, and every accessor also steps two static counters shared by
 * all instances. Checked JSON exceptions leave both conversion methods unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import o.MediaBrowserCompat$CustomActionResultReceiver;

import org.json.JSONObject;

public class FeesConfiguration implements Serializable, JSONable {
    // Opaque counters stepped on every call; their parity picks the failing branches.
    private static int state;
    private static char[] decodeTable;
    /**
     * Fixed so serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 8419026997437557264L;
    public static final String KEY_MIN_AMOUNT;
    public static final String KEY_MAX_AMOUNT;
    public static final String KEY_FIXED_AMOUNT;
    public static final String KEY_FEES_RATE;
    private static int lastState;
    /**
     * Amounts are kept as strings exactly as they arrive from JSON, with no parsing or range check
     * here.
     */
    private String feesRate;
    private String fixedAmount;
    private String maxAmount;
    private String minAmount;

    static {
        lastState = 1;
        // Must come before the key lines, since decodeString copies from decodeTable, which is
        // null until this call.
        initDecodeTable();
        KEY_MIN_AMOUNT = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_MAX_AMOUNT = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_FIXED_AMOUNT = decodeString(new int[]{}, new byte[]{}, true).intern();
        KEY_FEES_RATE = decodeString(new int[]{}, new byte[]{}, true).intern();
        // Counter values stay in 0..127 because each step is reduced modulo 128.
        int next = state + 23;
        lastState = next % 128;
    }

    static void initDecodeTable() {
        decodeTable = new char[]{};
    }

    /**
     * Each getter and setter advances state or lastState by a fixed step modulo 128 around its
     * field access, and the branch taken depends on the parity of that step.
     */
    public String getFeesRate() {
        int next = state + 105;
        lastState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            String feesRate = this.feesRate;
            Object[] objArr = null;
            int length = objArr.length;
            return feesRate;
        }
        return this.feesRate;
    }

    public void setFeesRate(String feesRate) {
        int next = lastState + 107;
        state = next % 128;
        this.feesRate = feesRate;
        int after = lastState + 71;
        state = after % 128;
        if (after % 2 != 0) {
            try {
                int quotient = 6 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    public String getFixedAmount() {
        try {
            int next = lastState + 73;
            state = next % 128;
            String fixedAmount = this.fixedAmount;
            int after = state + 87;
            lastState = after % 128;
            if ((after % 2 == 0 ? '[' : 'K') != 'K') {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return fixedAmount;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setFixedAmount(String fixedAmount) {
        int next = lastState + 119;
        state = next % 128;
        try {
            this.fixedAmount = fixedAmount;
            int after = lastState + 65;
            state = after % 128;
            if (after % 2 != 0) {
                int quotient = 35 / 0;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public String getMaxAmount() {
        int next = lastState + 87;
        state = next % 128;
        String maxAmount = this.maxAmount;
        int after = lastState + 99;
        state = after % 128;
        if (after % 2 == 0) {
            return maxAmount;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return maxAmount;
    }

    /**
     * Unlike the other setters, no branch follows the counter update here.
     */
    public void setMaxAmount(String maxAmount) {
        int next = lastState + 51;
        state = next % 128;
        this.maxAmount = maxAmount;
        int after = lastState + 47;
        state = after % 128;
    }

    public String getMinAmount() {
        int next = state + 79;
        lastState = next % 128;
        String minAmount = this.minAmount;
        int after = lastState + 59;
        state = after % 128;
        if (after % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        int next = lastState + 97;
        state = next % 128;
        this.minAmount = minAmount;
        if (next % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int after = state + 97;
        lastState = after % 128;
        if (after % 2 != 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Values come through the getters, so a null field reaches put as null, and org.json's
            // put removes the key in that case instead of storing it.
            jsonObject.put(KEY_FEES_RATE, getFeesRate());
            jsonObject.put(KEY_FIXED_AMOUNT, getFixedAmount());
            jsonObject.put(KEY_MAX_AMOUNT, getMaxAmount());
            jsonObject.put(KEY_MIN_AMOUNT, getMinAmount());
            int next = state + 51;
            lastState = next % 128;
            return jsonObject;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        try {
            int next = lastState + 117;
            state = next % 128;
            // A null object leaves all four fields as they were instead of failing.
            if (jsonObject != null) {
                // getString throws JSONException when a key is absent; fields set before the
                // failing key keep their new values, so a missing max key leaves fees rate and
                // fixed amount already updated.
                setFeesRate(jsonObject.getString(KEY_FEES_RATE));
                setFixedAmount(jsonObject.getString(KEY_FIXED_AMOUNT));
                setMaxAmount(jsonObject.getString(KEY_MAX_AMOUNT));
                setMinAmount(jsonObject.getString(KEY_MIN_AMOUNT));
                int after = lastState + 77;
                state = after % 128;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes a string out of the shared character table.
    private static String decodeString(int[] params, byte[] flags, boolean reverse) {
        // An empty parameter array returns at once, before the table or the lock is touched;
        // otherwise params must hold offset, length, shift and rotation in that order.
        if (params.length == 0) return "";
        String result;
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            char[] chars = new char[length];
            // Throws if offset plus length runs past the end of the table.
            System.arraycopy(table, offset, chars, 0, length);
            // Each output char is twice the input char, plus one where the flag is 1, minus the
            // previous output char; inputs 3 and 5 with flags 1 and 0 give 7, then 10 minus 7 = 3.
            if (flags != null) {
                char[] mixed = new char[length];
                char previous = 0;
                int index = 0;
                while (index < length) {
                    if (flags[index] == 1) {
                        mixed[index] = (char) (((chars[index] << 1) + 1) - previous);
                    } else {
                        mixed[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = mixed[index];
                    index++;
                }
                chars = mixed;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            // Reversal follows the rotation, so abcde with rotation 2 ends as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                for (int index = 0; index < length; index++) {
                    reversed[index] = chars[(length - index) - 1];
                }
                chars = reversed;
            }
            // Subtracts shift from every char after the reordering; char arithmetic wraps within
            // 16 bits.
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (chars[index] - params[2]);
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable propagates as is and
        // the method never returns; callers write throw sneakyThrow(t) so no return statement is
        // needed after it.
        throw (T) thrown;
    }
}
