/*
 * Holds the recipient mobile number, financial transaction type, network ID and network type for a
 * wallet recipient status inquiry, and converts them to and from a JSONObject. The static
 * initializer sets the four key chars through initKeys and then builds the JSON key names once
 * with decode. Because toJSON and fromJSON read the same static keys, they agree on the field
 * names. JSON errors leave both methods unchecked through sneakyThrow, so neither one declares
 * JSONException.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class InquireWalletRecipientStatusRequest implements Serializable,
        JSONable {

    private static final long serialVersionUID = -6219934226369841893L;
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

    String recipientMobileNumber;
    int financialTransactionType;
    String recipientNetworkID;
    String recipientNetworkType;

    /**
     * Assigned only in the static block, after initKeys has run.
     */
    private static final String KEY_RECIPIENT_MOBILE_NUMBER;
    private static final String KEY_NETWORK_TYPE;
    private static final String KEY_NETWORK_ID;
    private static final String KEY_FINANCIAL_TRANSACTION_TYPE;

    static {
        // the keys must be set before any of the JSON keys is decoded
        initKeys();
        KEY_RECIPIENT_MOBILE_NUMBER = decode(new char[]{}, 0).intern();
        KEY_NETWORK_TYPE = decode(new char[]{}, 0).intern();
        KEY_NETWORK_ID = decode(new char[]{}, 0).intern();
        KEY_FINANCIAL_TRANSACTION_TYPE = decode(new char[]{}, 0).intern();
    }

    public InquireWalletRecipientStatusRequest() {
    }

    /**
     * The network type comes third and the network ID fourth, the reverse of the order in which
     * the fields are assigned below, so callers must keep this parameter order.
     */
    public InquireWalletRecipientStatusRequest(
            String recipientMobileNumber, int financialTransactionType,
            String recipientNetworkType, String recipientNetworkID) {

        this.recipientMobileNumber = recipientMobileNumber;
        this.financialTransactionType = financialTransactionType;
        this.recipientNetworkID = recipientNetworkID;
        this.recipientNetworkType = recipientNetworkType;
    }

    /**
     * @return the recipientMobileNumber
     */
    public String getRecipientMobileNumber() {
        return recipientMobileNumber;
    }

    /**
     * @param recipientMobileNumber
     *            the recipientMobileNumber to set
     */
    
    public void setRecipientMobileNumber(String recipientMobileNumber) {
        this.recipientMobileNumber = recipientMobileNumber;
    }

    public int getFinancialTransactionType() {
        return financialTransactionType;
    }
    
    public void setFinancialTransactionType(int financialTransactionType) {
    	this.financialTransactionType = financialTransactionType;
    }
    
    public void setRecipientNetworkID(String recipientNetworkID) {
    	this.recipientNetworkID = recipientNetworkID;
    }
    
    public void setRecipientNetworkType(String recipientNetworkType) {
    	this.recipientNetworkType = recipientNetworkType;
    }
    
    public String getRecipientNetworkType() {
    	return recipientNetworkType;
    }
    
    public String getRecipientNetworkID() {
    	return recipientNetworkID;
    }
    @Override
    public JSONObject toJSON() {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_RECIPIENT_MOBILE_NUMBER,
                    getRecipientMobileNumber());

            json.put(KEY_FINANCIAL_TRANSACTION_TYPE, getFinancialTransactionType());

            json.put(KEY_NETWORK_ID, getRecipientNetworkID());

            json.put(KEY_NETWORK_TYPE, getRecipientNetworkType());
            return json;
        } catch (JSONException e) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line use
            // throw, so the compiler sees every path end.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJSON(JSONObject json) {
        try {
            if (json != null) {
                setRecipientMobileNumber(json.getString(KEY_RECIPIENT_MOBILE_NUMBER));
                setFinancialTransactionType(json.getInt(KEY_FINANCIAL_TRANSACTION_TYPE));
                // The network fields are optional. An absent key keeps the previous value instead
                // of clearing it.
                if (json.has(KEY_NETWORK_ID))
                    setRecipientNetworkID(json.getString(KEY_NETWORK_ID));
                if (json.has(KEY_NETWORK_TYPE))
                    setRecipientNetworkType(json.getString(KEY_NETWORK_TYPE));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

	/**
	 * Must run before any decode call, because decode reads these chars.
	 */
	static void initKeys() {
		keyA = '\uf7fb';
		keyB = '\ucaa0';
		keyD = '\u73f7';
		keyC = '\ub40e';
	}

	// Decrypts two chars at a time in 16 rounds; the loop index is shared
	// through MediaBrowserCompat$MediaBrowserImpl, hence the lock on it.
	private static String decode(char[] encoded, int length) {
		String result;
		synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
			// The input is read two chars at a time, so encoded needs an even length, and the
			// length argument must not exceed encoded.length.
			char[] out = new char[encoded.length];
			// The shared index is reset inside the lock so that concurrent decodes cannot advance
			// each other's position.
			MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
			char[] tmp = new char[2];

			while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encoded.length) {
				tmp[0] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
				tmp[1] = encoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];

				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					// Each round undoes the second char first and then the first one, each mixed
					// with shifted copies of the other char and two key chars. Compound assignment
					// narrows to char, so all arithmetic wraps modulo 65536.
					tmp[1] -= (tmp[0] + sum) ^ ((tmp[0] << 4) + keyA)
							^ ((tmp[0] >>> 5) + keyB);
					tmp[0] -= (tmp[1] + sum) ^ ((tmp[1] << 4) + keyC)
							^ ((tmp[1] >>> 5) + keyD);
					sum -= 40503;
				}
				out[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = tmp[0];
				out[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = tmp[1];
				MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
			}
			// Only the first length chars are kept, which drops any padding in the last pair.
			result = new String(out, 0, length);
		}
		return result;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic casts are erased, so the checked exception propagates unchanged without being
		// wrapped.
		throw (T) thrown;
	}
}
