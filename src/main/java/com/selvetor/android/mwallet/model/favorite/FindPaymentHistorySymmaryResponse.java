/*
 * Holds one payment-history summary record (billing account, bill type, amount, currency, dates
 * and enrollment identifiers) and converts it to and from an org.json JSONObject. toJSON and
 * fromJSON use no literal key names: each key is rebuilt on every call by decryptXtea or
 * decryptXor, from position and length arguments computed from Android framework calls. Both
 * helpers read static key material that the static initializer loads through initKeys before
 * anything else. Each helper holds a lock while decoding because its loop counter is a static
 * field on another class. Checked JSON errors leave both conversion methods unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.model.favorite;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$CallbackHandler;
import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java serialization covers only the instance fields below, while the JSON form is built by hand
 * in toJSON and fromJSON.
 */
public class FindPaymentHistorySymmaryResponse implements Serializable, JSONable {

    private String billingAcc;
    private String billTypeCode;
    // -1 marks an amount that was never set
    private double amount = -1d;
    private String currency;
    private String dueDate;
    private String expDate;
    private String issueDate;
    private String transactionDateTime;
    private String enrollmentAlias;
    private String enrollmentUID;

    /**
     * Key-name constants, each assigned once in the static block by the same decoding helpers that
     * toJSON and fromJSON call.
     */
    private static final String KEY_BILLING_ACCOUNT;
    private static final String KEY_BILL_TYPE_CODE;
    private static final String KEY_AMOUNT;
    private static final String KEY_CURRENCY;
    private static final String KEY_DUE_DATE;
    private static final String KEY_EXP_DATE;
    private static final String KEY_ISSUE_DATE;
    private static final String KEY_TRANSACTION_DATETIME;
    private static final String KEY_ENROLLMENT_ALIAS;
    private static final String KEY_ENROLLMENT_UID;

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * compatible edits to this class still let previously serialized objects be read.
     */
    private static final long serialVersionUID = 2292250639123433587L;

    public String getBillingAcc() {
        return this.billingAcc;
    }

    public void setBillingAcc(String billingAcc) {
        this.billingAcc = billingAcc;
    }

    public String getBillTypeCode() {
        return this.billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public double getAmount() {
        return this.amount;
    }

    /**
     * Passing -1 cannot be told apart from never setting the amount, so toJSON will then leave the
     * amount out.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getIssueDate() {
        return this.issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getTransactionDateTime() {
        return this.transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getEnrollmentAlias() {
        return this.enrollmentAlias;
    }

    public void setEnrollmentAlias(String enrollmentAlias) {
        this.enrollmentAlias = enrollmentAlias;
    }

    public String getEnrollmentUID() {
        return this.enrollmentUID;
    }

    public void setEnrollmentUID(String enrollmentUID) {
        this.enrollmentUID = enrollmentUID;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();

            if (getBillingAcc() != null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The key passed to put is decoded here on every call. intern() returns the pooled
                // instance of the decoded string.
                json.put(decryptXtea(new char[] {},
                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), getBillingAcc());
            }

            if (getBillTypeCode() != null) {
                json.put(decryptXtea(new char[] {}, 0 - (android.os.Process.myTid() >> 22)).intern(),
                        getBillTypeCode());
            }

            // Only the exact sentinel -1 is excluded, so 0 and other negative amounts are written.
            // org.json rejects NaN or infinite doubles with a JSONException, which then leaves the
            // method unchecked.
            if (getAmount() != -1d) {
                json.put(decryptXtea(new char[] {}, 0 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                        getAmount());
            }

            if (getCurrency() != null) {
                int start = KeyEvent.getMaxKeyCode() >> 16;
                char mask = (char) (-1 - TextUtils.indexOf("", '0', 0));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // decryptXor reads the shared sourceChars table from index start for the given
                // length, so start plus length must stay within that table or the call throws
                // ArrayIndexOutOfBoundsException.
                json.put(decryptXor(start, mask,
                        0 * (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), getCurrency());
            }

            if (getDueDate() != null) {
                json.put(decryptXor(8 - View.getDefaultSize(0, 0), (char) TextUtils.indexOf("", "", 0, 0),
                        0 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), getDueDate());
            }

            if (getExpDate() != null) {
                float minVolume = AudioTrack.getMinVolume();
                json.put(decryptXor((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15,
                        (char) (TextUtils.getCapsMode("", 0, 0) + 59609), View.getDefaultSize(0, 0) + 0).intern(),
                        getExpDate());
            }

            if (getIssueDate() != null) {
                json.put(decryptXtea(new char[] {}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 0).intern(),
                        getIssueDate());
            }

            if (getTransactionDateTime() != null) {
                json.put(decryptXtea(new char[] {}, 0 - KeyEvent.normalizeMetaState(0)).intern(),
                        getTransactionDateTime());
            }

            if (getEnrollmentAlias() != null) {
                json.put(decryptXor((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22,
                        (char) (17903 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        0 - TextUtils.getCapsMode("", 0, 0)).intern(), getEnrollmentAlias());
            }

            if (getEnrollmentUID() != null) {
                json.put(decryptXtea(new char[] {}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 0).intern(),
                        getEnrollmentUID());
            }

            return json;
        } catch (JSONException e) {
            // sneakyThrow always throws, so its return value is never used. The leading throw only
            // tells the compiler the method cannot fall through, while the JSONException itself
            // propagates undeclared.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJSON(JSONObject json) {
        try {
            // The presence test and the read each decode their key from a separate expression.
            // Both must yield the same name, or has and getString would look at different keys.
            if (json.has(decryptXtea(new char[] {}, Gravity.getAbsoluteGravity(0, 0) + 0).intern())) {
                setBillingAcc(json.getString(
                        decryptXtea(new char[] {}, TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern()));
            }

            if (json.has(decryptXtea(new char[] {}, (KeyEvent.getMaxKeyCode() >> 16) + 0).intern())) {
                setBillTypeCode(json.getString(
                        decryptXtea(new char[] {}, -1 - ExpandableListView.getPackedPositionChild(0L)).intern()));
            }

            if (json.has(decryptXtea(new char[] {}, (byte) KeyEvent.getModifierMetaStateMask() + 1).intern())) {
                // getDouble accepts a number or a numeric string, and any other value throws
                // JSONException. The exception leaves through sneakyThrow after the earlier
                // setters have already run, because each field is stored as soon as its key is
                // read.
                setAmount(json.getDouble(decryptXtea(new char[] {}, TextUtils.indexOf("", "", 0, 0) + 0).intern()));
            }

            // The sign of elapsedRealtime is reduced to -1, 0 or 1 and folded into the start
            // index, so the key position is computed only when the method runs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (json.has(decryptXor(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getScrollBarSize() >> 8), TextUtils.indexOf("", '0') + 1).intern())) {
                int start = View.MeasureSpec.getSize(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                setCurrency(json.getString(decryptXor(start,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        ExpandableListView.getPackedPositionChild(0L) + 1).intern()));
            }

            if (json.has(decryptXor(8 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), TextUtils.getOffsetBefore("", 0) + 0)
                    .intern())) {
                setDueDate(json.getString(decryptXor(7 - ImageFormat.getBitsPerPixel(0),
                        (char) KeyEvent.getDeadChar(0, 0), 0 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()));
            }

            // The expiry-date key follows the same pattern. Start index, mask and length for the
            // has check are each built from platform values, then built again from different calls
            // for the read.
            long uptimeMillis = SystemClock.uptimeMillis();
            int expStart = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
            char expMask = (char) (59608 - TextUtils.lastIndexOf("", '0', 0, 0));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            if (json.has(decryptXor(expStart, expMask,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1).intern())) {
                int start = Color.red(0) + 15;
                char mask = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 59609);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                setExpDate(json.getString(decryptXor(start, mask,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern()));
            }

            if (json.has(decryptXtea(new char[] {}, -1 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                setIssueDate(json.getString(decryptXtea(new char[] {}, TextUtils.lastIndexOf("", '0') + 1).intern()));
            }

            if (json.has(decryptXtea(new char[] {}, View.resolveSize(0, 0) + 0).intern())) {
                setTransactionDateTime(json.getString(
                        decryptXtea(new char[] {}, 0 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()));
            }

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (json.has(decryptXor(22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) (Drawable.resolveOpacity(0, 0) + 17903),
                    0 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                setEnrollmentAlias(json.getString(decryptXor(22 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (View.resolveSize(0, 0) + 17903),
                        0 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()));
            }

            if (json.has(decryptXtea(new char[] {},
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 0).intern())) {
                setEnrollmentUID(json.getString(
                        decryptXtea(new char[] {}, (ViewConfiguration.getPressedStateDuration() >> 16) + 0).intern()));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Key words that decryptXtea mixes into every round; they stay zero until initKeys runs.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Shared char table that decryptXor indexes by start plus position; it stays null until
     * initKeys assigns it.
     */
    private static char[] sourceChars;
    /**
     * Multiplier mixed into each char that decryptXor produces, as position times seed.
     */
    private static long seed;

    static {
        // Must run first: every assignment below calls the decoding helpers, which read keyA to
        // keyD, sourceChars and seed, and without it decryptXor would dereference a null table.
        initKeys();

        // The helpers depend only on state set by initKeys, so the order of the assignments below
        // does not matter.
        KEY_TRANSACTION_DATETIME = decryptXtea(new char[] {}, 0 * android.os.Process.getGidForName("")).intern();
        KEY_ISSUE_DATE = decryptXtea(new char[] {}, TextUtils.indexOf("", "") + 0).intern();
        int expStart = 15 - KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        KEY_EXP_DATE = decryptXor(expStart,
                (char) (59610 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                View.combineMeasuredStates(0, 0) + 0).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        KEY_ENROLLMENT_UID = decryptXtea(new char[] {},
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1).intern();
        KEY_ENROLLMENT_ALIAS = decryptXor(22 - TextUtils.indexOf("", "", 0),
                (char) (17903 - ExpandableListView.getPackedPositionType(0L)), 0 - TextUtils.indexOf("", "", 0, 0))
                .intern();
        KEY_DUE_DATE = decryptXor((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8,
                (char) KeyEvent.keyCodeFromString(""), ExpandableListView.getPackedPositionType(0L) + 0).intern();
        KEY_CURRENCY = decryptXor(ViewConfiguration.getTapTimeout() >> 16,
                (char) KeyEvent.normalizeMetaState(0), 0 - KeyEvent.getDeadChar(0, 0)).intern();
        KEY_BILL_TYPE_CODE = decryptXtea(new char[] {}, 0 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        KEY_BILLING_ACCOUNT = decryptXtea(new char[] {},
                0 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        KEY_AMOUNT = decryptXtea(new char[] {}, Color.rgb(0, 0, 0) + 16777216).intern();
    }

    // Decodes an encoded key string (two chars per block, 16 rounds) and keeps the first "offset" chars
    private static String decryptXtea(char[] str_litral_array, int offset) {
        String result;
        // The block index is a static field on another class shared by every caller. The lock
        // keeps two threads from advancing the same counter, and the index is reset to 0 before
        // each decode.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] astr_temp = new char[str_litral_array.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] str_temp = new char[2];
            // Blocks are two chars and the second is read at index plus one, so the input length
            // must be even or the last block reads past the array.
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < str_litral_array.length) {
                str_temp[0] = str_litral_array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                str_temp[1] = str_litral_array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                // Each block runs 16 rounds. In each round the second char is updated from the
                // first, the first is then updated from the new second, and sum steps down by
                // 40503. Char arithmetic keeps every result in 16 bits.
                int sum = 58224;
                for (int j = 0; j < 16; j++) {
                    str_temp[1] -= str_temp[0] + sum ^ (str_temp[0] << 4) + keyB
                            ^ (str_temp[0] >>> 5) + keyC;
                    str_temp[0] -= str_temp[1] + sum ^ (str_temp[1] << 4) + keyA
                            ^ (str_temp[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                astr_temp[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = str_temp[0];
                astr_temp[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = str_temp[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            // Only the first offset chars of the decoded buffer become the string, so offset must
            // lie between 0 and the input length. A negative or larger offset makes the String
            // constructor throw.
            result = new String(astr_temp, 0, offset);
        }
        return result;
    }

    // Decodes "olen" chars of the shared source table starting at "start", masked with the seed and "mask"
    private static String decryptXor(int start, char mask, int olen) {
        String result;
        synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
            char[] cs = new char[olen];
            // As in decryptXtea, the position counter is a static field on another class, reset to
            // 0 under the lock before use.
            MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < olen) {
                // Multiplication binds tighter than XOR, so each char is table[start+i] XOR
                // (i*seed) XOR mask, computed as a long and cut to its low 16 bits by the casts.
                // At position 0 the seed term vanishes, so a table value of 0x41 with mask 0x03
                // gives 0x42.
                cs[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (int) (sourceChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
                        + start] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub * seed ^ mask);
                MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
            }
            result = new String(cs);
        }
        return result;
    }

    /**
     * Called from the static initializer before any key is decoded; calling it again only
     * reassigns the same values.
     */
    static void initKeys() {
        keyB = '\uedf5';
        keyC = '\u1781';
        keyD = '\u04cf';
        keyA = '\u7d0b';
        sourceChars = new char[] {};
        seed = -3613328647138035189L;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
