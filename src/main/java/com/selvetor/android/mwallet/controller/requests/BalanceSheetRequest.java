/*
 * A serializable request that carries a balance sheet date and converts it to and from a
 * JSONObject under a tag that decode builds at run time. Three static fields feed decode, and
 * initDecodeState sets them in the static block before the tag constant is initialized. toJSON
 * always returns an object. fromJSON reads the tag whenever the object is non-null, so a missing
 * tag surfaces as a JSONException rethrown unchecked.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback$StubApi21;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceSheetRequest implements Serializable, JSONable {

	private static final long serialVersionUID = -6219934226369031893L;
	
	private static long decodeSeed;

	private static int decodeMix;

	private static char decodeChar;

	static {
		initDecodeState();
	}

	/** JSON tag for BalanceSheet Date */
	private final static String KEY_BALANCE_SHEET_DATE = decode(new char[]{ }, ViewConfiguration.getScrollBarSize() >> 8, new char[]{ }, (char) (11726 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[]{ }).intern();

	/**
	 * The field is package-private, so code in the same package can set it without going through
	 * the setter.
	 */
	String balanceSheetDate;

	/**
	 * Getter for the balance sheet date.
	 * 
	 * @return BalanceSheet date
	 */
	public String getBalanceSheetDate() {
		return balanceSheetDate;
	}

	/**
	 * Setter for the balance sheet date.
	 * 
	 * @param balanceSheetDate
	 *            BalanceSheet date
	 */
	public void setBalanceSheetDate(String balanceSheetDate) {
		this.balanceSheetDate = balanceSheetDate;
	}
	
	/**
	 * This method will convert all the elements of the request to JSON Object.
	 * 
	 * @return returns JSON Object of the request
	 */
	public JSONObject toJSON() {
		JSONObject requestObject = new JSONObject();

		try {
			// The maximum fling velocity and the tap timeout shifted right by 16 give 0 for values
			// below 65536. The arguments then match the constant's: 0 and 11726.
			requestObject.put(decode(new char[]{ }, ViewConfiguration.getMaximumFlingVelocity() >> 16, new char[]{ }, (char) (11726 - (ViewConfiguration.getTapTimeout() >> 16)), new char[]{ }).intern(), getBalanceSheetDate());
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}

		return requestObject;
	}

	/**
	 * This method will parse the request values from the given JSON object.
	 * 
	 * @param requestObject
	 *            JSON representation for the request object.
	 */
	public void fromJSON(JSONObject requestObject) {
		// Only null is guarded; unlike BalanceRequest, there is no has() check before getString.
		if(null == requestObject) {
			return;
		}
		try {
			// 11727 - Long.signum(cpuTime) gives 11726 when the elapsed CPU time is positive and
			// 11727 when it is zero.
			setBalanceSheetDate(requestObject.getString(decode(new char[]{ }, ViewConfiguration.getMaximumFlingVelocity() >> 16, new char[]{ }, (char) (11727 - Long.signum(android.os.Process.getElapsedCpuTime())), new char[]{ }).intern()));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/** Decodes an obfuscated string. */
	private static String decode(char[] salt, int startIndex, char[] dataArray, char num, char[] dataCharArray) {
		if (salt.length == 0) return "";
		synchronized (MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel) {
			// Both arrays are cloned, so the caller's arrays are never mutated by the steps below.
			char[] charArray = salt.clone();
			char[] charArray2 = dataCharArray.clone();
			// The num argument is XORed into the first salt char, and startIndex is added to the
			// third state char, before mixing starts.
			charArray[0] = (char) (num ^ charArray[0]);
			charArray2[2] += (char) startIndex;
			int length = dataArray.length;
			char[] result = new char[length];
			for (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = 0; MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer < length; MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer++) {
				final int mixIndex = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 2) % 4;
				final int stateIndex = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 3) % 4;
				// Each step computes (salt[i % 4] * 32718 + state[mix]) % 65535 as the new salt
				// value. At i = 0 that is mixIndex 2 and stateIndex 3.
				MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy = (char) ((charArray[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer % 4] * 32718 + charArray2[mixIndex]) % 65535);
				// The quotient by 65535 is kept as carry state, and it feeds the next step through
				// state[mixIndex].
				charArray2[stateIndex] = (char) ((charArray[stateIndex] * 32718 + charArray2[mixIndex]) / 65535);
				charArray[stateIndex] = MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy;
				// XOR with the long decodeSeed promotes the whole expression to long, and the char
				// cast keeps only its low 16 bits.
				result[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer] = (char) (dataArray[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer] ^ charArray[stateIndex] ^ decodeSeed ^ decodeMix ^ decodeChar);
			}
			return new String(result);
		}
	}

	/**
	 * This is package-private and resets all three fields each time it is called. The static block
	 * calls it once at class load.
	 */
	static void initDecodeState() {
		decodeSeed = 0L;
		decodeMix = -1179019600;
		decodeChar = 0;
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// As in BalanceRequest, erasure lets a checked JSONException escape without a throws
		// clause.
		throw (T) thrown;
	}
}
