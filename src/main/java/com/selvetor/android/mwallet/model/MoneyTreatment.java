/*
 * Describes how an amount is treated: an int type, meant to be VALUE_TYPE_PERCENTAGE or
 * VALUE_TYPE_AMOUNT, and a value kept as a String. toJSON and fromJSON write and read the same two
 * entries. Their key names are built by decodeString from the same argument sets as the KEY_
 * constants, so both directions agree on the keys. initCipher runs from the static block before
 * the constants are built, because decodeString mixes the cipher fields into every char. A
 * JSONException in either direction is passed on unchecked through rethrow.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback$StubApi21;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTreatment implements Serializable, JSONable {
	private static char cipherChar;
	private static int cipherInt;
	private static long cipherLong;

	static {
		initCipher();
	}

	private static final long serialVersionUID = 5846695753741563399L;

	private static final String KEY_VALUE = decodeString(new char[] {}, 1185476422, new char[] {},
			(char) 64357, new char[] {}).intern();

	private static final String KEY_TYPE = decodeString(new char[] {}, -1069424536, new char[] {},
			(char) 12815, new char[] {}).intern();

	public static final int VALUE_TYPE_PERCENTAGE = 0;

	public static final int VALUE_TYPE_AMOUNT = 1;

	/**
	 * the value type either {@link #VALUE_TYPE_PERCENTAGE} or
	 * {@link #VALUE_TYPE_AMOUNT}
	 */
	private int type;

	/**
	 * the Actual value
	 */
	private String value;

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		// Any int is stored as given; nothing limits it to the two VALUE_TYPE constants.
		this.type = type;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject jsonObject = new JSONObject();
			// The keys are rebuilt on each call instead of being read from KEY_TYPE and KEY_VALUE.
			// The arguments match those constants, so the names are the same.
			jsonObject.put(decodeString(new char[] {}, -1069424536, new char[] {},
					(char) 12815, new char[] {}).intern(), getType());
			jsonObject.put(decodeString(new char[] {}, 1185476422, new char[] {},
					(char) 64357, new char[] {}).intern(), getValue());
			return jsonObject;
		} catch (JSONException e) {
			// rethrow never returns. Writing throw in front of it lets the method end without a
			// return statement.
			throw rethrow(e);
		}
	}

	@Override
	public void fromJSON(JSONObject jsonObject) {
		try {
			// A null object is ignored, and type and value keep their old contents. setType runs
			// before the value is read, so a missing or bad value entry still leaves the new type
			// in place.
			if (jsonObject != null) {
				setType(jsonObject.getInt(decodeString(new char[] {}, -1069424536, new char[] {},
						(char) 12815, new char[] {}).intern()));
				setValue(jsonObject.getString(decodeString(new char[] {}, 1185476422, new char[] {},
						(char) 64357, new char[] {}).intern()));
			}
		} catch (JSONException e) {
			throw rethrow(e);
		}

	}

	// Decodes an obfuscated string with a small multiply-with-carry generator
	private static String decodeString(char[] seed, int offset, char[] data, char mask, char[] state) {
		// An empty seed returns at once, before the lock or the generator state is touched.
		if (seed.length == 0) return "";
		String result;
		synchronized (MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel) {
			// The arrays are cloned because low and high are rewritten at every step, and the
			// caller's arrays must stay unchanged.
			char[] low = (char[]) seed.clone();
			char[] high = (char[]) state.clone();
			low[0] = (char) (mask ^ low[0]);
			high[2] += (char) offset;
			int length = data.length;
			char[] output = new char[length];
			MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = 0;

			while (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer < length) {
				// Step i reads low[i % 4] and high[(i + 2) % 4] and writes slot (i + 3) % 4. At i
				// = 0 it reads slots 0 and 2 and writes slot 3. The carry stored in high takes the
				// old low[next], not low[i % 4].
				int previous = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 2) % 4;
				int next = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 3) % 4;
				MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy = (char) ((low[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer
						% 4] * 32718 + high[previous]) % 65535);
				high[next] = (char) ((low[next] * 32718 + high[previous]) / 65535);
				low[next] = MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy;
				int position = MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer;
				char encoded = data[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer];
				// The output char is the new low[next] XORed with the input char and the three
				// cipher fields, then truncated to char.
				output[position] = (char) (low[next] ^ encoded ^ cipherLong ^ cipherInt ^ cipherChar);
				++MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer;
			}

			result = new String(output);
		}

		return result;
	}

	static void initCipher() {
		// These fields are XORed into every decoded char, so they must be set before the static
		// key constants are built.
		cipherLong = 0L;
		cipherInt = 0;
		cipherChar = '\u7789';
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked at run time, so the original checked exception
		// object propagates unchanged.
		throw (T) thrown;
	}
}
