/*
 * Holds a percentage fee tier: a double rate plus minimum and maximum amounts, stored through Java
 * serialization and the JSONable pair toJSON and fromJSON. fromJSON requires the rate but reads
 * both bounds with optDouble defaulting to -1.0, so an absent bound is stored as -1.0, and toJSON
 * writes all three fields back unconditionally. Key strings are rebuilt at each use by
 * decodeString, which XORs characters with decodeKey; initDecodeKey must set that key before the
 * static block decodes the three KEY constants. Every accessor advances the static counters
 * flowCounter and flowCounterMirror modulo 128.
 */
package com.selvetor.android.mwallet.model.fees;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

import org.json.JSONObject;

public class TierPercent implements Serializable, JSONable {

	// Control-flow counters updated on every call.
	private static int flowCounter = 1;

	// Key mixed into each character while decoding key strings.
	private static long decodeKey;

	private static final long serialVersionUID = -3780258138306728368L;

	public static final String KEY_VALUE;

	public static final String KEY_MIN_AMOUNT;

	public static final String KEY_MAX_AMOUNT;

	private static int flowCounterMirror;

	private double maxAmt;

	private double minAmt;

	private double value;

	static {
		// Has to run first, because each decodeString call below mixes decodeKey into its output.
		initDecodeKey();
		KEY_VALUE = decodeString(new char[] {}, TextUtils.indexOf("", "", 0)).intern();
		KEY_MIN_AMOUNT = decodeString(new char[] {},
				TextUtils.indexOf("", "", 0, 0)).intern();
		KEY_MAX_AMOUNT = decodeString(new char[] {},
				ViewConfiguration.getFadingEdgeLength() >> 16).intern();
		int step = flowCounter + 19;
		flowCounterMirror = step % 128;
		int parity = step % 2;
	}

	public double getMaxAmt() {
		int step = flowCounter + 81;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		double maxAmt = this.maxAmt;
		int nextStep = flowCounterMirror + 89;
		flowCounter = nextStep % 128;
		if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return maxAmt;
			} catch (Throwable e) {
				throw e;
			}
		}
		return maxAmt;
	}

	/**
	 * -1.0 is stored as given; otherwise the parity of the next counter step decides which other
	 * input is replaced by -1.0.
	 */
	public void setMaxAmt(double maxAmt) {
		int step = flowCounter + 39;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		if (maxAmt != -1.0) {
			int zero;
			int branch;
			try {
				int nextStep = flowCounterMirror + 69;
				flowCounter = nextStep % 128;
				int nextParity = nextStep % 2;
				zero = 0;
				branch = nextParity == 0 ? 0 : 1;
			} catch (Exception e) {
				throw e;
			}
			// An odd nextStep turns 0.0 into -1.0, an even one turns 1.0 into -1.0, and all other
			// values are stored unchanged. Example: with flowCounterMirror at 40, nextStep is 109,
			// odd, so 0.0 becomes -1.0 while 1.0 is kept.
			if (branch != 0 ? (maxAmt == 0.0 ? 46 : zero) != 0 : (maxAmt != 1.0 ? 1 : zero) != 1) {
				this.maxAmt = -1.0;
				return;
			}
		}
		this.maxAmt = maxAmt;
	}

	public double getMinAmt() {
		int step = flowCounterMirror + 3;
		flowCounter = step % 128;
		int parity = step % 2;
		double minAmt = this.minAmt;
		int nextStep = flowCounterMirror + 89;
		flowCounter = nextStep % 128;
		int nextParity = nextStep % 2;
		return minAmt;
	}

	/**
	 * Stores the argument on either parity, with no range check, so -1.0 from fromJSON is kept as
	 * given.
	 */
	public void setMinAmt(double minAmt) {
		int step = flowCounter + 41;
		flowCounterMirror = step % 128;
		if ((step % 2 != 0 ? 5 : 14) != 5) {
			this.minAmt = minAmt;
		} else {
			this.minAmt = minAmt;
			try {
				int trap = 56 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public double getValue() {
		try {
			int step = flowCounterMirror + 41;
			flowCounter = step % 128;
			int parity = step % 2;
		} catch (Exception e) {
			throw e;
		}
		double value;
		try {
			value = this.value;
		} catch (Exception e) {
			throw e;
		}
		int step = flowCounter + 9;
		flowCounterMirror = step % 128;
		if ((step % 2 != 0 ? 82 : 49) != 49) {
			try {
				int trap = 95 / 0;
				return value;
			} catch (Throwable e) {
				throw e;
			}
		}
		return value;
	}

	public void setValue(double value) {
		int step = flowCounter + 85;
		flowCounterMirror = step % 128;
		if ((step % 2 != 0 ? 67 : 40) != 40) {
			try {
				this.value = value;
			} catch (Exception e) {
				throw e;
			}
			try {
				int trap = 83 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.value = value;
		}
	}

	@Override
	public JSONObject toJSON() {
		try {
			// Each call builds a fresh object, and the decode offsets are computed from clock and
			// geometry calls at that moment.
			JSONObject jsonObject = new JSONObject();
			char[] encodedMaxKey = {};
			long uptimeMillis = SystemClock.uptimeMillis();
			// Bounds are written even when they hold -1.0, so a round trip through fromJSON keeps
			// them as -1.0.
			jsonObject.put(decodeString(encodedMaxKey,
					(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1).intern(), getMaxAmt());
			char[] encodedMinKey = {};
			float length = PointF.length(0.0F, 0.0F);
			jsonObject.put(decodeString(encodedMinKey, length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern(),
					getMinAmt());
			char[] encodedValueKey = {};
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			// put throws JSONException for a NaN or infinite rate, and that exception leaves
			// through rethrow.
			jsonObject.put(decodeString(encodedValueKey,
					(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern(),
					getValue());
			int step = flowCounter + 17;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			return jsonObject;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public void fromJSON(JSONObject jsonObject) {
		try {
			int step = flowCounter + 121;
			flowCounterMirror = step % 128;
			int parity = step % 2;
			int one = 1;
			if (parity != 0) {
				int present;
				try {
					int trap = 21 / 0;
					present = jsonObject != null ? 1 : 0;
				} catch (Throwable e) {
					throw e;
				}
				if (present != 1) {
					return;
				}
			} else if ((jsonObject != null ? 0 : one) != 0) {
				return;
			}
			// The rate is read with getDouble, so a missing or non-numeric value throws
			// JSONException before either bound is changed.
			setValue(jsonObject.getDouble(decodeString(new char[] {}, KeyEvent.getDeadChar(0, 0)).intern()));
			// A missing maximum defaults to -1.0, which setMaxAmt stores as is; a supplied 0.0 or
			// 1.0 may also end up as -1.0, depending on the counter parity.
			setMaxAmt(jsonObject.optDouble(decodeString(new char[] {},
					ViewConfiguration.getScrollDefaultDelay() >> 16).intern(), -1.0));
			setMinAmt(jsonObject.optDouble(decodeString(new char[] {},
					-1 - TextUtils.indexOf("", '0')).intern(), -1.0));
			int nextStep = flowCounter + 45;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// XORs the encoded characters with the key to rebuild a key string.
	private static String decodeString(char[] encoded, int offset) {
		String decoded;
		// The loop index lives in static fields of the helper class, so the decode holds that
		// class's lock to keep concurrent decodes from sharing it.
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			// The helper returns a working array built from decodeKey, the encoded characters and
			// offset; it needs at least four entries, or the final String constructor gets a
			// negative count.
			char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey,
					encoded, offset);
			MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
			while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
					< chars.length) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						- 4;
				// Each character from index 4 on is XORed with one of the first four and with
				// (index - 4) * decodeKey, cut to 16 bits; at index 4 the product is 0, so only
				// chars[0] mixes in.
				chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
						^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						% 4]
						^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
						* decodeKey);
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
			}
			// The first four characters only feed the XOR, so they are dropped from the returned
			// string.
			decoded = new String(chars, 4, chars.length - 4);
		}
		return decoded;
	}

	static void initDecodeKey() {
		decodeKey = 4528022252135197320L;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast rethrows the original throwable unchanged, which lets toJSON and
		// fromJSON pass on checked exceptions they do not declare.
		throw (T) thrown;
	}
}
