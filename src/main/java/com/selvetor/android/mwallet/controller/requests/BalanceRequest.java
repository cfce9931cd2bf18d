/*
 * A serializable request that carries one account number and converts it to and from a JSONObject.
 * The JSON tag is not a literal: decode builds it at run time from decodeKey. The static block
 * sets decodeKey before any decode call runs, so the constant and the toJSON/fromJSON lookups all
 * share one key. JSON errors are rethrown unchecked through sneakyThrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRequest implements Serializable, JSONable {

	private static final long serialVersionUID = 5067583145655388695L;
	
	private static long decodeKey;

	static {
		// Static initializers run in textual order, so this must precede the KEY_ACCOUNT_NUMBER
		// initializer, because decode reads decodeKey.
		initDecodeKey();
	}

	/** JSON tag for Account Number */
	private final static String KEY_ACCOUNT_NUMBER = decode(new char[]{ }, Color.blue(0)).intern();
	
	private String accountNumber;

	/**
	 * @return Inquired account number
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param accountNumber Inquired account number
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * This method will convert all the elements of the request to JSON Object.
	 * 
	 * @return returns JSON Object of the request
	 */
	public JSONObject toJSON() {
		JSONObject requestObject = null;
		// With no account number set, no object is built and callers get null rather than an empty
		// JSONObject.
		if(getAccountNumber() != null) {
			requestObject = new JSONObject();

			try {
				// The tag is decoded again here rather than read from KEY_ACCOUNT_NUMBER;
				// View.combineMeasuredStates(0, 0) is 0, the same start index as Color.blue(0)
				// above, so the same input is decoded.
				requestObject.put(decode(new char[]{ }, View.combineMeasuredStates(0, 0)).intern(), getAccountNumber());
			} catch (JSONException e) {
				throw sneakyThrow(e);
			}
			
		}
		return requestObject;
	}

	/**
	 * This method will parse the request values from the given JSON object.
	 * 
	 * @param requestObject JSON representation for the request object.
	 */
	public void fromJSON(JSONObject requestObject) {
		// Drawable.resolveOpacity(0, 0) returns 0 because both arguments match. A null object, or
		// one lacking the tag, returns early and keeps the current account number.
		if(null == requestObject || !(requestObject.has(decode(new char[]{ }, Drawable.resolveOpacity(0, 0)).intern()))) {
			return;
		}
		try {
			// KeyEvent.normalizeMetaState(0) also yields 0, so the lookup uses the same tag that
			// was just checked with has().
			setAccountNumber(requestObject.getString(decode(new char[]{ }, KeyEvent.normalizeMetaState(0)).intern()));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
		
	}

	/** Decodes an obfuscated string. */
	private static String decode(char[] dataArray, int startIndex) {
		// Locking on the shared object serializes callers, because the loop counter and its offset
		// are static fields of that class rather than locals.
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			final char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey, dataArray, startIndex);
			// The first four chars act as a key block. Each later char at i is XORed with chars[i
			// % 4] and with (i - 4) * decodeKey, truncated to a char. At i = 5, for example, that
			// is chars[1] and 1 * decodeKey.
			for (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < chars.length; MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel - 4;
				chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] ^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % 4] ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub * decodeKey);
			}
			// The four-char prefix is dropped from the result, so the helper's array must hold at
			// least four chars or the String constructor throws.
			return new String(chars, 4, chars.length - 4);
		}
	}
	static void initDecodeKey() {
		decodeKey = 595557546724580606L;
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original exception propagates unchanged. The
		// RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
