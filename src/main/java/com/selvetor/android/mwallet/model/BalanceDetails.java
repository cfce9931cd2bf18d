/*
 * Holds one balance entry as four strings (action nature, action type code, action type value,
 * amount) and converts it to and from a JSONObject through the JSONable methods. The public
 * action-type and action-nature constants and the private JSON key names are produced once, in the
 * static initializer, by two private decode routines that read the key fields set by initDecoder.
 * toJSON reads the entry through the getters, and fromJSON writes it through the setters. Every
 * accessor also advances the shared static counters seqA and seqB, so those counters are touched
 * by all instances.
 */
package com.selvetor.android.mwallet.model;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;
import o.MediaBrowserCompat$ItemCallback;

import org.json.JSONObject;

/**
 * Serializable with a fixed serialVersionUID, and JSONable through toJSON and fromJSON.
 */
public class BalanceDetails implements Serializable, JSONable {
    /**
     * Multiplier in the XOR step of the two-argument decode; set by initDecoder.
     */
    private static long longKey;
    private static char[] charTable;
    /**
     * Checked first in the four-argument decode: when true, the byte index array is used.
     */
    private static boolean reverseFlag;
    private static int tableOffset;
    private static boolean negateFlag;
    /**
     * Pinned so that deserialization does not fail with InvalidClassException when the computed
     * UID of the class would differ.
     */
    private static final long serialVersionUID = 634198847256724518L;
    /**
     * seqA starts at 1 and seqB at 0; each update takes a sum modulo 128, which keeps both in
     * 0..127.
     */
    private static int seqA = 1;
    private static int seqB;
    public static final String VALUE_ACTION_TYPE_REV_DEB;
    public static final String VALUE_ACTION_TYPE_MER_WTHDR;
    public static final String VALUE_ACTION_TYPE_MER_FUND;
    public static final String VALUE_ACTION_TYPE_FEE;
    public static final String VALUE_ACTION_TYPE_DEB;
    public static final String VALUE_ACTION_TYPE_COR_INC;
    public static final String VALUE_ACTION_TYPE_COR_DEC;
    public static final String VALUE_ACTION_NATURE_DR;
    public static final String VALUE_ACTION_NATURE_CR;
    private static final String KEY_CURRENCY;
    private static final String KEY_AMOUNT;
    private static final String KEY_ACTION_TYPE_VALUE;
    private static final String KEY_ACTION_TYPE_CODE;
    private static final String KEY_ACTION_NATURE;
    /**
     * Package-private and null until a setter or fromJSON assigns them.
     */
    String actionNature;
    String actionTypeCode;
    String actionTypeValue;
    String amount;

    /**
     * Must run before any decode call, since both decode routines read these fields; the static
     * initializer calls it before its first decode.
     */
    static void initDecoder() {
        longKey = 4947467553888229329L;
        reverseFlag = true;
        charTable = new char[]{};
        negateFlag = true;
        tableOffset = 244;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked exception passes out without a throws clause;
        // the RuntimeException return type lets callers write "throw rethrow(t)" so the compiler
        // sees the branch end.
        throw (T) thrown;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] encoded, int seed) {
        String result;
        // The loop index and key multiplier live in static fields of another class, so this lock
        // keeps two threads from overwriting each other's index mid-loop.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] buffer = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(longKey,
                    encoded, seed);
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            // The first four chars act as a rolling key: each char from index 4 on is XORed with
            // buffer[i % 4] and with (i - 4) * longKey. For example, i = 5 uses buffer[1] and
            // multiplier 1.
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < buffer.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                // The XOR is computed as a long because longKey is a long; the casts keep only the
                // low 16 bits as the new char.
                buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * longKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // Drops the four key chars, so the helper's buffer needs at least four chars or this
            // constructor throws StringIndexOutOfBoundsException.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string constant from one of the given index arrays.
    private static String decode(char[] charIndexes, byte[] byteIndexes, int[] intIndexes, int offset) {
        String result;
        // As in the other decode, the loop counters are shared static fields, so they are guarded
        // by a lock on that class's object.
        synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
            char[] table = charTable;
            int shift = tableOffset;
            // Only one of the three arrays is read, chosen by flag; the arrays in the branches not
            // taken may be null because they are never dereferenced.
            if (reverseFlag) {
                char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteIndexes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                        < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    // Indexes are read from the end backwards, so output position 0 comes from the
                    // last index; with length 3, position 0 reads byteIndexes[2]. This branch adds
                    // offset to the index, while the other two subtract it, and each branch then
                    // subtracts shift.
                    decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[byteIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                            - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                // Returning inside the synchronized block still releases the lock.
                return new String(decoded);
            }
            if (negateFlag) {
                char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = charIndexes.length];
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
                while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                        < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                    decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[charIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                            - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                    MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = intIndexes.length];
            MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
                    < MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
                decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[intIndexes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
                        - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
                MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the stored field; the counter arithmetic advances seqA by seqB + 31 mod 128, so seqB
     * = 0 gives seqA = 31.
     */
    public String getActionNature() {
        int step = seqB + 31;
        seqA = step % 128;
        int parity = step % 2;
        String actionNature = this.actionNature;
        step = seqA + 15;
        seqB = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return actionNature;
    }

    /**
     * Stores the value, then recomputes seqB from seqA.
     */
    public void setActionNature(String actionNature) {
        int step = seqA + 95;
        seqB = step % 128;
        boolean odd = step % 2 != 0;
        this.actionNature = actionNature;
        if (odd) {
            int quotient = 97 / 0;
        }
        step = seqA + 7;
        seqB = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the stored field after updating seqA from seqB.
     */
    public String getActionTypeCode() {
        int step = seqB + 21;
        seqA = step % 128;
        int parity = step % 2;
        String actionTypeCode = this.actionTypeCode;
        step = seqB + 69;
        seqA = step % 128;
        if (step % 2 == 0) {
            ((BalanceDetails) null).superHashCode();
        }
        return actionTypeCode;
    }

    /**
     * Stores the value; seqA and seqB are each updated once.
     */
    public void setActionTypeCode(String actionTypeCode) {
        int step = seqB + 55;
        seqA = step % 128;
        int parity = step % 2;
        this.actionTypeCode = actionTypeCode;
        step = seqA + 61;
        seqB = step % 128;
        parity = step % 2;
    }

    /**
     * Both branches read the same field, so the returned value does not depend on the parity of
     * step.
     */
    public String getActionTypeValue() {
        int step = seqB + 89;
        seqA = step % 128;
        String actionTypeValue;
        if (step % 2 != 0) {
            actionTypeValue = this.actionTypeValue;
        } else {
            actionTypeValue = this.actionTypeValue;
            int quotient = 22 / 0;
        }
        step = seqB + 57;
        seqA = step % 128;
        int parity = step % 2;
        return actionTypeValue;
    }

    /**
     * Stores the value before the counters are updated a second time.
     */
    public void setActionTypeValue(String actionTypeValue) {
        int step = seqA + 1;
        seqB = step % 128;
        boolean odd = step % 2 != 0;
        this.actionTypeValue = actionTypeValue;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        step = seqA + 49;
        seqB = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the stored amount exactly as set; no numeric parsing is done here.
     */
    public String getAmount() {
        int step = seqB + 115;
        seqA = step % 128;
        String amount = this.amount;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return amount;
    }

    /**
     * Stores the amount string unchanged.
     */
    public void setAmount(String amount) {
        int step = seqA + 87;
        seqB = step % 128;
        this.amount = amount;
        if (step % 2 != 0) {
            int quotient = 24 / 0;
        }
        step = seqB + 11;
        seqA = step % 128;
        if (step % 2 != 0) {
            return;
        }
        int quotient = 10 / 0;
    }

    static {
        // Runs first so that longKey, charTable and the flags are set before the decode calls
        // below.
        initDecoder();
        // Each seed is computed from a platform call; getPackedPositionGroup(0L) returns 0, so the
        // seed here is 1. intern() returns the pooled instance of each decoded string.
        VALUE_ACTION_TYPE_REV_DEB = decode(new char[]{},
                1 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        VALUE_ACTION_TYPE_MER_WTHDR = decode(null,
                new byte[]{}, null,
                126 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
        VALUE_ACTION_TYPE_MER_FUND = decode(new char[]{},
                View.MeasureSpec.getSize(0) + 1).intern();
        VALUE_ACTION_TYPE_FEE = decode(null, new byte[]{}, null,
                127 - View.resolveSize(0, 0)).intern();
        VALUE_ACTION_TYPE_DEB = decode(null, new byte[]{}, null,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 127).intern();
        char[] corIncChars = {};
        float minVolume = AudioTrack.getMinVolume();
        // Maps the sign of the minimum volume to -1, 0 or 1 and adds 1 to form the seed.
        VALUE_ACTION_TYPE_COR_INC = decode(corIncChars,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern();
        VALUE_ACTION_TYPE_COR_DEC = decode(new char[]{},
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1).intern();
        VALUE_ACTION_NATURE_DR = decode(new char[]{}, KeyEvent.normalizeMetaState(0) + 1).intern();
        VALUE_ACTION_NATURE_CR = decode(new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 1).intern();
        KEY_CURRENCY = decode(null, new byte[]{},
                null, 127 - (android.os.Process.myTid() >> 22)).intern();
        KEY_AMOUNT = decode(null, new byte[]{}, null,
                126 - TextUtils.indexOf("", '0', 0)).intern();
        char[] typeValueChars = {};
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A three-way comparison turns the thread CPU time into -1, 0 or 1 before it is used as
        // the seed.
        KEY_ACTION_TYPE_VALUE = decode(typeValueChars,
                threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1).intern();
        KEY_ACTION_TYPE_CODE = decode(new char[]{}, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        KEY_ACTION_NATURE = decode(new char[]{}, 1 - Drawable.resolveOpacity(0, 0)).intern();
        // Final counter update after all constants are assigned.
        int step = seqA + 41;
        seqB = step % 128;
        int parity = step % 2;
    }

    @Override
    public JSONObject toJSON() {
        // JSONObject.put declares the checked JSONException; the catch hands it to rethrow, so
        // toJSON can keep the interface signature without a throws clause.
        try {
            JSONObject object = new JSONObject();
            // This key uses the same decode call and seed expression as KEY_ACTION_NATURE, but it
            // decodes again instead of reading the constant.
            object.put(decode(new char[]{}, 1 - Drawable.resolveOpacity(0, 0)).intern(), getActionNature());
            object.put(decode(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 1).intern(), getActionTypeCode());
            object.put(decode(new char[]{}, -(byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    getActionTypeValue());
            // Puts the amount string as is, so any null field is passed straight to put.
            object.put(decode(null, new byte[]{}, null,
                    127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), getAmount());
            int step = seqA + 97;
            seqB = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return object;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void fromJSON(JSONObject object) {
        // Any JSONException from getString is rethrown unchecked at the catch below.
        try {
            int step = seqB + 21;
            seqA = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // A null object leaves every field unchanged.
            if (object == null) {
                step = seqB + 33;
                seqA = step % 128;
                int parity = step % 2;
                return;
            }
            step = seqB + 17;
            seqA = step % 128;
            int parity = step % 2;
            char[] natureChars = {};
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // Fields are set in order: nature, type code, type value, amount. getString throws
            // when a key is missing, so all four keys are required, and fields set before the
            // missing key keep their new values.
            setActionNature(object.getString(decode(natureChars,
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 1).intern()));
            setActionTypeCode(object.getString(decode(new char[]{},
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern()));
            setActionTypeValue(object.getString(decode(new char[]{},
                    1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()));
            setAmount(object.getString(decode(null,
                    new byte[]{}, null,
                    (byte) KeyEvent.getModifierMetaStateMask() + 128).intern()));
            step = seqB + 67;
            seqA = step % 128;
            parity = step % 2;
            step = seqB + 33;
            seqA = step % 128;
            parity = step % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Gives Object's identity hash, since this class does not override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
