/*
 * Holds a payment-history reply, made of a Streaming value and a list of FinancialTransaction
 * objects, and converts it to and from org.json objects. toJSON and fromJSON share three static
 * key strings. The static initializer builds these once, after initKeys sets the four chars that
 * decode reads. Any exception raised during conversion, including the checked JSONException,
 * leaves through sneakyThrow as an unchecked throw.
 */
package com.selvetor.android.mwallet.model.paymenthistory;

import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.JSONable;
import com.selvetor.android.mwallet.model.Streaming;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public class InquirePaymentHistoryResponse implements JSONable, Serializable {

    private static final long serialVersionUID = 1535438326798942354L;
    private Streaming streaming;
    private List<FinancialTransaction> paymentHistoryVOs;

    public Streaming getStreaming() {
        return streaming;
    }

    public void setStreaming(Streaming streaming) {
        this.streaming = streaming;
    }

    public List<FinancialTransaction> getPaymentHistoryVOs() {
        return paymentHistoryVOs;
    }

    public void setPaymentHistoryVOs(List<FinancialTransaction> paymentHistoryVOs) {
        this.paymentHistoryVOs = paymentHistoryVOs;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            // Null fields are left out rather than written as JSON null, so fromJSON, which checks
            // has(), skips them on the way back.
            if (streaming != null) {
                json.put(KEY_STREAMING, streaming.toJSON());
            }
            if (paymentHistoryVOs != null) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < paymentHistoryVOs.size(); i++) {
                    jsonArray.put(paymentHistoryVOs.get(i).toJSON());
                }
                json.put(KEY_PAYMENT_VOS, jsonArray);
            }
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void fromJSON(JSONObject json) {
        try {
            // A null object is a no-op, and absent keys leave the current field values as they are
            // rather than clearing them.
            if (json != null) {
                if (json.has(KEY_STREAMING)) {
                    JSONObject jsonStreaming = json.getJSONObject(KEY_STREAMING);
                    streaming = new Streaming(jsonStreaming);
                }
                if (json.has(KEY_PAYMENT_VOS)) {
                    // A fresh list replaces any earlier one, so repeated calls do not pile up
                    // transactions.
                    paymentHistoryVOs = new ArrayList<FinancialTransaction>();
                    JSONArray jsonArray = json.getJSONArray(KEY_PAYMENT_VOS);
                    FinancialTransaction transaction;
                    JSONObject jsonTransaction;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        transaction = new FinancialTransaction();
                        // Each array element must be an object that wraps the transaction under
                        // its own key. A non-object element or a missing key throws JSONException
                        // and stops the loop, and paymentHistoryVOs then keeps only the
                        // transactions added so far.
                        jsonTransaction = jsonArray.getJSONObject(j).getJSONObject(KEY_FINANIAL_TRANSACTION);
                        transaction.fromJSON(jsonTransaction);
                        paymentHistoryVOs.add(transaction);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static char key0, key1, key2, key3;

    private static final String KEY_STREAMING;
    private static final String KEY_PAYMENT_VOS;
    private static final String KEY_FINANIAL_TRANSACTION;
    static {
        // This must run first because decode reads key0 to key3. intern() lets equal strings share
        // one instance.
        initKeys();
        KEY_STREAMING = decode(new char[]{}, 0).intern();
        KEY_PAYMENT_VOS = decode(new char[]{}, 0).intern();
        KEY_FINANIAL_TRANSACTION = decode(new char[]{}, 0).intern();
    }

    // TEA-style decryption over pairs of chars, keyed by key0..key3
    private static String decode(char[] encoded, int length) {
        String str;
        // The loop index lives in a shared static field of another class, so locking on one shared
        // object keeps concurrent decode calls from moving each other's index.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] decoded = new char[encoded.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] pair = new char[2];
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encoded.length) {
                pair[0] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                pair[1] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int sum = 58224;
                // Each pair goes through sixteen rounds that update the second char from the
                // first, then the first from the second. Char arithmetic wraps at 16 bits.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0
                            ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2
                            ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = pair[0];
                decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = pair[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            // Only the first length chars become the string.
            str = new String(decoded, 0, length);
        }
        return str;
    }

    /**
     * The assignment order does not matter, since decode reads all four values only afterwards.
     */
    static void initKeys() {
        InquirePaymentHistoryResponse.key0 = '\u3c85';
        InquirePaymentHistoryResponse.key1 = '\u169b';
        InquirePaymentHistoryResponse.key3 = '\u2299';
        InquirePaymentHistoryResponse.key2 = '\u39e3';
    }

    // Rethrows any throwable (including checked JSONException) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...), so the compiler sees that
        // the method ends there.
        throw (T) thrown;
    }
}
