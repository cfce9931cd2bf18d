/*
 * Holds the credentials for one login call and converts them to and from a JSONObject: a password,
 * a secret key, an optional current PIN and an optional digital-signature request. The JSON keys
 * are not literals. Each is built at call time by decodeString from a shared table and an offset
 * computed from platform calls, so initDecoder must run in the static initializer before any key
 * is produced. Every getter and setter also steps two static counters, flowCounter and flowState,
 * which all instances share.
 */
package com.selvetor.android.mwallet;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ItemCallback;

import org.json.JSONObject;

public class LoginRequest implements Serializable,JSONable {

	/**
	 * The four KEY_ constants are set once in the static block, by the same decoder that builds
	 * the JSON keys.
	 */
	private final static String KEY_PASSWORD;
	private final static String KEY_SECRET_KEY;
	private final static String KEY_CURRENT_PIN;
	private final static String KEY_REQUEST_DIGITAL_SIGNATURE;

	// Lookup table and settings used by decodeString
	private static char[] decodeTable;
	private static boolean decodeFromBytes;
	private static boolean decodeFromChars;
	/**
	 * decodeShift is subtracted from each table entry during decoding, and initDecoder sets it to
	 * 63.
	 */
	private static int decodeShift;

	// Counters stepped on every call; their parity selects the branches below
	private static int flowCounter;
	/**
	 * Both counters step by odd constants and are reduced modulo 128, so they stay within 0..127
	 * and each new value has the opposite parity of the counter it came from.
	 */
	private static int flowState;

	/**
	 * The fixed UID keeps serialized forms compatible; only the four instance strings are
	 * serialized, since static fields are not.
	 */
	private static final long serialVersionUID = 5401582997579070027L;
	private String password;
	private String secretKey;
	private String currentPin;
	private String requestDigitalSignature;

	/**
	 * @return the password
	 */
	public String getPassword() {
		// The counter updates do not touch the result: the field is read once and returned as is.
		int i = flowCounter + 113;
		flowState = i % 128;
		int iParity = i % 2;
		String password = this.password;
		int j = flowCounter + 15;
		flowState = j % 128;
		int jParity = j % 2;
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		int i = flowCounter + 125;
		flowState = i % 128;
		int iParity = i % 2;
		try {
			this.password = password;
		} catch (Exception e) {
			throw e;
		}
		try {
			int j = flowState + 49;
			flowCounter = j % 128;
			int jParity = j % 2;
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param secretKey
	 *            the secretKey to set
	 */
	public void setSecretKey(String secretKey) {
		int i = flowState + 121;
		flowCounter = i % 128;
		int iParity = i % 2 == 0 ? 1 : 0;
		this.secretKey = secretKey;
		if (iParity != 0) {
			try {
				((LoginRequest) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		try {
			int j = flowState + 65;
			flowCounter = j % 128;
			int jParity = j % 2;
			return;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @return the secretKey
	 */
	public String getSecretKey() {
		int i = flowState + 15;
		flowCounter = i % 128;
		int iParity = i % 2;
		String secretKey;
		try {
			secretKey = this.secretKey;
		} catch (Exception e) {
			throw e;
		}
		int j = flowState + 101;
		flowCounter = j % 128;
		if (j % 2 != 0) {
			return secretKey;
		}
		try {
			int k = ((Object[]) null).length;
			return secretKey;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * @param requestDigitalSignature
	 *            the requestDigitalSignature to set
	 */
	public void setRequestDigitalSignature(String requestDigitalSignature) {
		int i = flowCounter + 97;
		flowState = i % 128;
		int iParity = i % 2;
		try {
			this.requestDigitalSignature = requestDigitalSignature;
		} catch (Exception e) {
			throw e;
		}
		int j = flowState + 121;
		flowCounter = j % 128;
		int jParity = j % 2;
	}

	/**
	 * @return the requestDigitalSignature
	 */
	public String getRequestDigitalSignature() {
		int i = flowState + 15;
		flowCounter = i % 128;
		int iParity = i % 2;
		String requestDigitalSignature;
		try {
			requestDigitalSignature = this.requestDigitalSignature;
		} catch (Exception e) {
			throw e;
		}
		int j = flowState + 9;
		flowCounter = j % 128;
		if (j % 2 == 0) {
			try {
				int k = 3 / 0;
				return requestDigitalSignature;
			} catch (Throwable e) {
				throw e;
			}
		}
		return requestDigitalSignature;
	}

	@Override
	public JSONObject toJSON() {
		// Password and secret key are always written, while PIN and signature request are written
		// only when non-null; org.json removes a key when put is given null, so a null password or
		// secret key leaves that key absent.
		JSONObject jsonObj = new JSONObject();

		try {
			long threadTime = SystemClock.currentThreadTimeMillis();
			// The sign term is 1 for any thread time of 0 or more, so the offset is 127.
			jsonObj.put(decodeString(null, new byte[]{}, null,
					(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126).intern(), getPassword());
			// Shifting the delay right by 16 gives 0 for any delay below 65536 ms, so the offset
			// is 127.
			jsonObj.put(decodeString(null, new byte[]{}, null,
					(ViewConfiguration.getScrollDefaultDelay() >> 16) + 127).intern(), getSecretKey());
			if (getCurrentPin() != null) {
				int i = flowCounter + 107;
				flowState = i % 128;
				int iParity = i % 2;
				// complexToFloat(0) is 0.0F, so the sign term is 0 and the offset is 127.
				float complexValue = TypedValue.complexToFloat(0);
				jsonObj.put(decodeString(null, new byte[]{}, null,
						127 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern(), getCurrentPin());
			}
			if (getRequestDigitalSignature() != null) {
				int i = flowCounter + 119;
				flowState = i % 128;
				// The offset follows the parity of i: the group of packed position 1L or 0L is 0,
				// so an odd i gives offset 62 and an even i gives 127.
				jsonObj.put((i % 2 != 0
						? decodeString(null, new byte[]{}, null, ExpandableListView.getPackedPositionGroup(1L) + 62)
						: decodeString(null, new byte[]{}, null, 127 - ExpandableListView.getPackedPositionGroup(0L)))
						.intern(), getRequestDigitalSignature());
			}
		} catch (Throwable e) {
			// The wrapped throwable leaves unchanged; wrapping it only lets this method skip
			// declaring checked exceptions.
			throw sneakyThrow(e);
		}
		int i = flowState + 61;
		flowCounter = i % 128;
		int iParity = i % 2;
		return jsonObj;
	}

	@Override
	public void fromJSON(JSONObject obj) {
		// A null obj returns early with all fields left as they were. Password and secret key come
		// through getString, which throws JSONException when a key is absent; because password is
		// set first, a missing secret key still leaves the new password in place.
		try {
			int i = flowState + 49;
			flowCounter = i % 128;
			if (i % 2 == 0) {
				boolean present;
				try {
					int j = ((Object[]) null).length;
					present = obj != null;
				} catch (Throwable e) {
					throw e;
				}
				if (!present) {
					int k = flowState + 111;
					flowCounter = k % 128;
					int kParity = k % 2;
					return;
				}
			} else if (obj == null) {
				int k = flowState + 111;
				flowCounter = k % 128;
				int kParity = k % 2;
				return;
			}
			setPassword(obj.getString(decodeString(null, new byte[]{}, null,
					126 - android.os.Process.getGidForName("")).intern()));
			setSecretKey(obj.getString(decodeString(null, new byte[]{}, null,
					TextUtils.lastIndexOf("", '0', 0) + 128).intern()));
			long uptime = SystemClock.uptimeMillis();
			// optString returns its fallback, here null, when the key is missing, so an absent PIN
			// clears any earlier currentPin; uptimeMillis is positive, which makes the offset 127.
			setCurrentPin(obj.optString(decodeString(null, new byte[]{}, null,
					128 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), null));
			setRequestDigitalSignature(obj.optString(decodeString(null, new byte[]{}, null,
					KeyEvent.normalizeMetaState(0) + 127).intern(), null));
			int m = flowState + 111;
			flowCounter = m % 128;
			int mParity = m % 2;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * @return the currentPin
	 */
	public String getCurrentPin() {
		int i = flowState + 125;
		flowCounter = i % 128;
		String currentPin;
		if (i % 2 == 0) {
			currentPin = this.currentPin;
			try {
				((LoginRequest) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			currentPin = this.currentPin;
		}
		int j = flowCounter + 43;
		flowState = j % 128;
		int jParity = j % 2;
		return currentPin;
	}

	/**
	 * @param currentPin
	 *            the currentPin to set
	 */
	public void setCurrentPin(String currentPin) {
		int i = flowState + 23;
		flowCounter = i % 128;
		if (i % 2 != 0) {
			this.currentPin = currentPin;
		} else {
			this.currentPin = currentPin;
			try {
				int k = 28 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int j = flowCounter + 61;
		flowState = j % 128;
		int jParity = j % 2;
	}

	static {
		// decodeString reads decodeTable and decodeShift, so initDecoder has to run before the
		// four key decodes below.
		flowCounter = 1;
		initDecoder();
		long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
		KEY_SECRET_KEY = decodeString(null, new byte[]{}, null,
				127 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
		KEY_REQUEST_DIGITAL_SIGNATURE = decodeString(null, new byte[]{}, null,
				126 - TextUtils.lastIndexOf("", '0', 0)).intern();
		KEY_PASSWORD = decodeString(null, new byte[]{}, null,
				127 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
		KEY_CURRENT_PIN = decodeString(null, new byte[]{}, null,
				(ViewConfiguration.getScrollBarSize() >> 8) + 127).intern();
		int i = flowState + 67;
		flowCounter = i % 128;
		int iParity = i % 2;
	}

	/**
	 * With decodeFromBytes true, decodeString always takes its byte branch, and its char and int
	 * branches are skipped.
	 */
	static void initDecoder() {
		decodeFromBytes = true;
		decodeTable = new char[]{};
		decodeFromChars = true;
		decodeShift = 63;
	}

	/**
	 * Builds a string as long as the chosen input, reading the input back to front: output char i
	 * is table[input[n-1-i] + offset] - shift for bytes, and the char and int branches subtract
	 * the offset instead. The sum is an int cast to char, so a table entry below shift wraps
	 * around.
	 */
	private static String decodeString(char[] chars, byte[] bytes, int[] ints, int offset) {
		String result;
		// The loop length and index live in static fields of MediaBrowserCompat$ItemCallback, so
		// locking on its shared object stops concurrent calls from overwriting each other's
		// counters.
		synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
			char[] table = decodeTable;
			int shift = decodeShift;
			if (decodeFromBytes) {
				char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = bytes.length];
				MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
				while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
						< MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
					// With n = 3, step 0 reads bytes[2] and step 2 reads bytes[0], which reverses
					// the order.
					decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[bytes[MediaBrowserCompat$ItemCallback.INotificationSideChannel
							- 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - shift);
					MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
				}
				return new String(decoded);
			}
			if (decodeFromChars) {
				char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = chars.length];
				MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
				while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
						< MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
					decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel
							- 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
					MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
				}
				return new String(decoded);
			}
			char[] decoded = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = ints.length];
			MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
			while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
					< MediaBrowserCompat$ItemCallback.INotificationSideChannel) {
				decoded[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[ints[MediaBrowserCompat$ItemCallback.INotificationSideChannel
						- 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
				MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
			}
			result = new String(decoded);
		}
		return result;
	}

	// Rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged and
		// the method never returns normally.
		throw (T) thrown;
	}

	private int superHashCode() {
		// Returns Object's identity hash, since this class does not override hashCode.
		return super.hashCode();
	}
}
