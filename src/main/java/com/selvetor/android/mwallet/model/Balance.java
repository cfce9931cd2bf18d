/*
 * Holds a balance record of amount, currency, date, account number and current balance as strings
 * and maps it to and from a JSON object. Each JSON key is computed at run time by decipher, which
 * XORs chars with a key that initKey sets in the static initializer. toJSON and fromJSON each
 * compute an int argument per field, and the key only matches when both compute the same number.
 * Reading requires amount and currency, while date and current balance are optional; the account
 * number is not mapped. Every getter and setter also advances the shared static counters guard and
 * guardIndex.
 */
package com.selvetor.android.mwallet.model;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Balance implements Serializable, JSONable {

    /**
     * Fixed so that instances written with Java serialization keep a stable class version.
     */
    private static final long serialVersionUID = -754651925372230192L;

    /**
     * The static initializer builds the four keys with decipher arguments 3929 for amount, 47111
     * for currency, 3203 for date and 52433 for current balance, the same numbers toJSON and
     * fromJSON compute for those fields.
     */
    private static final String KEY_AMOUNT;

    private static final String KEY_CURRENCY;

    private static final String KEY_DATE;

    private static final String KEY_CURRENT_BALANCE;
    private String amount;
    private String currency;
    private String date;
    private String accountNumber;
    private String currentBalance;
    // Control-flow counters; some parities deliberately throw.
    private static int guard = 1;
    private static int guardIndex;

    public String getCurrentBalance() {
        // guardIndex is derived from guard and guard is then derived from the new guardIndex, so
        // one call moves both counters; e.g. guard 1 gives guardIndex 16 and then guard 19.
        guardIndex = (guard + 15) % 128;
        String balance = this.currentBalance;
        guard = (guardIndex + 3) % 128;
        if (guard % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return balance;
    }

    public void setCurrentBalance(String currentBalance) {
        int i = (guardIndex + 33) % 128;
        guard = i;
        if ((i % 2) == 0) {
            this.currentBalance = currentBalance;
            int length = ((Object[]) null).length;
        } else {
            this.currentBalance = currentBalance;
        }

        guardIndex = (guard + 69) % 128;
    }

    /**
     * @return {@link Balance#accountNumber}
     */
    public String getAccountNumber() {
        guardIndex = (guard + 37) % 128;
        String number;
        if ((guardIndex % 2) != 0) {
            number = accountNumber;
            int length = ((Object[]) null).length;
        } else {
            number = accountNumber;
        }
        guardIndex = (guard + 69) % 128;
        return number;
    }

    /**
     * @param accountNumber define {@link Balance#accountNumber}
     */
    public void setAccountNumber(String accountNumber) {
        // The setter reads guardIndex and writes guard, then the reverse, keeping the two counters
        // chained across calls.
        guard = (guardIndex + 125) % 128;
        if ((guard % 2) == 0) {
            this.accountNumber = accountNumber;
            ((Balance) null).superHashCode();
        } else {
            this.accountNumber = accountNumber;
        }
        guardIndex = (guard + 119) % 128;
    }

    /**
     * Get the balance amount
     *
     * @return {@link String}
     */
    public String getAmount() {
        guard = (guardIndex + 87) % 128;
        String amount = this.amount;
        guardIndex = (guard + 105) % 128;
        if ((guardIndex % 2) != 0) {
            int i = 52 / 0;
        }
        return amount;
    }

    /**
     * Set the balance amount
     *
     * @param amount the amount
     */
    public void setAmount(String amount) {
        // (guardIndex + 115) % 128; with guardIndex 0 this sets guard to 115, then guardIndex to
        // (115 + 59) % 128 = 46.
        guard = (guardIndex + 115) % 128;
        this.amount = amount;
        guardIndex = (guard + 59) % 128;
    }

    /**
     * Get the balance currency
     *
     * @return the currency
     */
    public String getCurrency() {
        guardIndex = (guard + 73) % 128;
        String currency = this.currency;
        guard = (guardIndex + 39) % 128;
        if ((guard % 2) == 0) {
            ((Balance) null).superHashCode();
        }
        return currency;
    }

    /**
     * Set the balance currency
     *
     * @param currency the currency
     */
    public void setCurrency(String currency) {
        guardIndex = (guard + 87) % 128;
        if ((guardIndex % 2) != 0) {
            this.currency = currency;
            int length = ((Object[]) null).length;
        } else {
            this.currency = currency;
        }
    }

    /**
     * Get the balance date
     *
     * @return {@link String} date
     */
    public String getDate() {
        guardIndex = (guard + 111) % 128;
        String date;
        if ((guardIndex % 2) == 0) {
            date = this.date;
        } else {
            date = this.date;
            ((Balance) null).superHashCode();
        }
        return date;
    }

    /**
     * Set the balance date
     *
     * @param date the date
     */
    public void setDate(String date) {
        guardIndex = (guard + 113) % 128;
        boolean odd = (guardIndex % 2) != 0;
        this.date = date;
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * To json
     *
     * @return balance json
     * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
     */
    @Override
    public JSONObject toJSON() {
        try {
            JSONObject balanceJson = new JSONObject();
            // makeMeasureSpec(0, 0) is 0, so the amount key uses 3929. Android's JSONObject.put
            // removes the mapping when the value is null, so a null amount is left out rather than
            // written.
            balanceJson.put(new StringBuilder().append(decipher(new char[]{}, (View.MeasureSpec.makeMeasureSpec(0, 0) + 3929))).toString().intern(), getAmount());
            // getPackedPositionChild(0L) is -1 because a packed position of 0 denotes a group, so
            // the currency key uses 47112 - 1 = 47111.
            balanceJson.put(new StringBuilder().append(decipher(new char[]{}, (ExpandableListView.getPackedPositionChild(0L) + 47112))).toString().intern(), getCurrency());
            // Date is written only when set, and Color.argb(0, 0, 0, 0) is 0, giving 3203.
            if (null != getDate()) {
                balanceJson.put(new StringBuilder().append(decipher(new char[]{}, (Color.argb(0, 0, 0, 0) + 3203))).toString().intern(), getDate());
            }
            // Current balance is written only when neither null nor empty; when it is left out, a
            // later fromJSON leaves that field unchanged.
            if (null != getCurrentBalance()) {
                guardIndex = (guard + 77) % 128;
                if (!"".equals(getCurrentBalance())) {
                    guardIndex = (guard + 53) % 128;
                    String key;
                    // The decipher argument depends on guardIndex parity: makeMeasureSpec(1, 0) is
                    // 1, giving 52434 when odd, while the even branch gives 52433.
                    if ((guardIndex % 2) != 0) {
                        key = new StringBuilder().append(decipher(new char[]{}, (View.MeasureSpec.makeMeasureSpec(1, 0) + 52433))).toString().intern();
                    } else {
                        key = new StringBuilder().append(decipher(new char[]{}, (View.MeasureSpec.makeMeasureSpec(0, 0) + 52433))).toString().intern();
                    }
                    balanceJson.put(key, getCurrentBalance());
                }
            }
            return balanceJson;
        } catch (JSONException e) {
            // rethrow lets the checked JSONException escape a method that declares no checked
            // exceptions.
            throw rethrow(e);
        }
    }

    /**
     * From json to a account balance object
     *
     * @param json the balance json
     * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(JSONObject)
     */
    @Override
    public void fromJSON(JSONObject json) {
        // A null object leaves every field unchanged.
        if (null == json) {
            return;
        }
        try {
            // getString throws JSONException when a key is missing or null, so amount and currency
            // are required. The thread-priority term is 0, giving 3929, and a positive
            // elapsedRealtimeNanos has signum 1, giving 47111.
            setAmount(json.getString(new StringBuilder().append(decipher(new char[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3929)).toString().intern()));
            setCurrency(json.getString(new StringBuilder().append(decipher(new char[]{}, Long.signum(SystemClock.elapsedRealtimeNanos()) + 47110)).toString().intern()));
            // The date is read only when the key is present; with positive CPU time the argument
            // is 3202 + 1 = 3203.
            if (json.has(new StringBuilder().append(decipher(new char[]{}, Long.signum(android.os.Process.getElapsedCpuTime()) + 3202)).toString().intern())) {
                guard = (guardIndex + 15) % 128;
                boolean even = (guard % 2) == 0;
                // The argument depends on guard parity: 3203 when odd and 8703 when even, assuming
                // keyCodeFromString("") returns 0.
                setDate(json.getString(new StringBuilder().append(even ? decipher(new char[]{}, (8703 + KeyEvent.keyCodeFromString(""))) : decipher(new char[]{}, (3203 - KeyEvent.keyCodeFromString("")))).toString().intern()));
            }
            if (json.has(new StringBuilder().append(decipher(new char[]{}, 52433 - TextUtils.indexOf("", "", 0, 0))).toString().intern())) {
                guard = (guardIndex + 41) % 128;
                // With positive CPU time the argument is 52432 + 1 = 52433, matching the key the
                // static initializer builds for current balance.
                setCurrentBalance(json.getString(new StringBuilder().append(decipher(new char[]{}, Long.signum(android.os.Process.getElapsedCpuTime()) + 52432)).toString().intern()));
                guardIndex = (guard + 115) % 128;
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // region Encryption
    private static long keyLong;

    /**
     * XORs each char with its index times keyModulo and with keyLong; the output has the same
     * length as the input. E.g. index 0 is XORed with keyLong alone.
     */
    private static String decipher(char[] encryptedData, int keyModulo) {
        // The modulo and loop index are stored in static fields of another class, so the lock
        // keeps concurrent callers from sharing them.
        synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = keyModulo;
            char[] decryptedData = new char[encryptedData.length];
            MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
            while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < encryptedData.length) {
                // Multiplication binds tighter than ^, so the index is multiplied by the modulo
                // before both XORs, and the cast to char keeps only the low 16 bits of the long
                // result.
                decryptedData[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (encryptedData[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ keyLong);
                MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
            }
            return new String(decryptedData);
        }
    }

    /**
     * keyLong must be set before any decipher call; the static initializer calls this first.
     */
    static void initKey() {
            keyLong = 5856501056425660025L;
        }

    static {
        initKey();
        // getScrollDefaultDelay() >> 16 and getWindowTouchSlop() >> 8 are 0 for the default small
        // values, while getGidForName("") and lastIndexOf("", '0') return -1, giving 3203, 52433,
        // 47111 and 3929.
        KEY_DATE = new StringBuilder().append(decipher(new char[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3203)).toString().intern();
        KEY_CURRENT_BALANCE = new StringBuilder().append(decipher(new char[]{}, android.os.Process.getGidForName("") + 52434)).toString().intern();
        KEY_CURRENCY = new StringBuilder().append(decipher(new char[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 47111)).toString().intern();
        KEY_AMOUNT = new StringBuilder().append(decipher(new char[]{}, TextUtils.lastIndexOf("", '0') + 3930)).toString().intern();
        // With guard at its initial 1, this sets guardIndex to (1 + 71) % 128 = 72.
        guardIndex = (guard + 71) % 128;
        if ((guardIndex % 2) != 0) {
            int i = 17 / 0;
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
