/*
 * Holds a one-time-password verification request, a type number and a map of string parameters,
 * and converts it to and from a JSONObject through the JSONable contract. Every JSON key and each
 * constant comes from decode, which rebuilds text from a static char table filled once in the
 * static block. The table must be filled before the first decode call, and decode keeps its loop
 * counter in a static field of another class, used under a lock. Failures in either conversion are
 * rethrown unchanged without being declared.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import o.MediaBrowserCompat$CustomActionResultReceiver;

import org.json.JSONObject;

public class OTPRequest implements Serializable, JSONable {

	/**
	 * Pinned so Java serialization does not derive a new id from the class shape when members
	 * change.
	 */
	private static final long serialVersionUID = 5549338318164403722L;
	
	/*
	 * Verification parameters keys and values
	 */
	public static final String VERIFICATION_PARAMTERS_SERVICE_VALUE;
	public static final String VERIFICATION_PARAMTERS_SERVICE_KEY;
	public static final String VERIFICATION_PARAMTERS_OPERATION_ID_KEY;
	public static final String VERIFICATION_PARAMTERS_OPERATION_ID_VALUE;
	public static final String VERIFICATION_PARAMTERS_BTC_VALUE;
	public static final String VERIFICATION_PARAMTERS_AMOUNT;
	private static final String VERIFICATION_PARAMTERS;
	
	/*
	 * Constant keys
	 */
	private static final String KEY_VERIFICATION_TYPE;

	/*
	 * Encoded string table
	 */
	private static char[] stringTable;

	/*
	 * Fields
	 */
	int verificationType = 2;
	/**
	 * Replaced as a whole by setVerificationParameters and fromJSON; the getter hands out this
	 * same map, so edits made by callers change the request itself.
	 */
	HashMap<String, String> verificationParameters = new HashMap<String, String>();

	static {
		// Must run first: decode copies from stringTable, and while the table is still null the
		// arraycopy would throw.
		initStringTable();
		VERIFICATION_PARAMTERS_SERVICE_VALUE = decode(new int[] {}, new byte[] {}, false).intern();
		VERIFICATION_PARAMTERS_SERVICE_KEY = decode(new int[] {}, new byte[] {}, false).intern();
		VERIFICATION_PARAMTERS_OPERATION_ID_VALUE = decode(new int[] {}, new byte[] {}, true).intern();
		VERIFICATION_PARAMTERS_OPERATION_ID_KEY = decode(new int[] {}, new byte[] {}, true).intern();
		VERIFICATION_PARAMTERS_BTC_VALUE = decode(new int[] {}, new byte[] {}, true).intern();
		VERIFICATION_PARAMTERS_AMOUNT = decode(new int[] {}, new byte[] {}, false).intern();
		VERIFICATION_PARAMTERS = decode(new int[] {}, new byte[] {}, false).intern();
		KEY_VERIFICATION_TYPE = decode(new int[] {}, new byte[] {}, false).intern();
	}

	/**
	 * Getter
	 * @return the verification type
	 */
	public int getVerificationType() {
		return verificationType;
	}

	/**
	 * Setter
	 * @param verificationType
	 */
	public void setVerificationType(int verificationType) {
		this.verificationType = verificationType;
	}
	
	public HashMap<String, String> getVerificationParameters() {
		return verificationParameters;
	}

	/**
	 * Setter
	 * @param parametrs
	 */
	public void setVerificationParameters(HashMap<String, String> parametrs) {
		this.verificationParameters = parametrs;
	}

	/* (non-Javadoc)
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		// Builds a two-entry object, the type as a number and the parameters as a nested object
		// built from the map; any failure leaves through rethrow.
		try {
			JSONObject result = new JSONObject();
			result.put(decode(new int[] {}, new byte[] {}, false).intern(), getVerificationType());
			result.put(decode(new int[] {}, new byte[] {}, false).intern(),
					new JSONObject(getVerificationParameters()));
			return result;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public void fromJSON(JSONObject object) {
		try {
			// A null source is ignored and leaves the current type and parameters untouched.
			if (object == null) {
				return;
			}
			// getInt and getJSONObject throw when a key is missing, so an object without
			// parameters fails after the type is already set but before the parameters change.
			setVerificationType(object.getInt(decode(new int[] {}, new byte[] {}, false).intern()));
			JSONObject parameters = object.getJSONObject(decode(new int[] {}, new byte[] {}, false).intern());
			HashMap<String, String> parameterValues = new HashMap<String, String>();
			// Values are read with getString into a fresh map, so old parameters never carry over.
			Iterator<String> keys = parameters.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				parameterValues.put(key, parameters.getString(key));
			}
			setVerificationParameters(parameterValues);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static void initStringTable() {
		stringTable = new char[] {};
	}

	/**
	 * Rebuilds a string from stringTable: params gives start, length, offset and rotation, flags
	 * holds one bit per character, and the steps run in a fixed order: undo the running
	 * difference, rotate, optionally reverse, subtract the offset. Empty params returns at once
	 * without reading the table.
	 */
	private static String decode(int[] params, byte[] flags, boolean reverse) {
		if (params.length == 0) return "";
		String result;
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int start = params[0];
			int length = params[1];
			int offset = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			System.arraycopy(stringTable, start, chars, 0, length);
			// Each char is doubled, plus its flag bit, minus the previously decoded char
			if (flags != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				// The counter is a static field of another class; here it is reset and read only
				// inside the lock, so decode calls holding the same lock do not clash on it.
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					if (flags[index] == 1) {
						// For example, stored 50 with flag 1 and previous 0 gives 101; the next
						// stored 60 with flag 0 gives 120 - 101 = 19. Each result feeds the next,
						// so characters must be decoded in order.
						decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
					} else {
						decoded[index] = (char) ((chars[index] << 1) - previous);
					}
					previous = decoded[index];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// Rotate left by the given amount
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// With length 5 and rotation 2, ABCDE becomes CDEAB. Rotation must not exceed
				// length, or rest goes negative and arraycopy throws.
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					reversed[index] = chars[length - index - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			if (offset > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int index = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					// Subtracts the offset from every character, so 70 with offset 3 becomes 67.
					chars[index] = (char) (chars[index] - offset);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	/*
	 * Rethrows any throwable, checked ones included, without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at call sites, so checked exceptions escape unwrapped;
		// callers write throw rethrow(e) only so the compiler sees that branch end.
		throw (T) thrown;
	}
}
