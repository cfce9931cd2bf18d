/*
 * Holds a fee tier given as a fixed amount: a currency string and a double value, stored through
 * Java serialization and through the JSONable pair toJSON and fromJSON. Both JSON methods go
 * through the getters and setters, and they rebuild their key strings at call time with
 * decodeString, the same routine the static block uses to fill KEY_VALUE and KEY_CURRENCY.
 * decodeOffset must be set by initDecodeOffset before any decode, which is why the static block
 * calls it first. Every accessor advances the static counters flowCounter and flowCounterMirror
 * modulo 128, and their parity picks which branch a method takes.
 */
package com.selvetor.android.mwallet.model.fees;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.write;

import org.json.JSONObject;

public class TierFixedAmount implements Serializable, JSONable {

	// Control-flow counters updated on every call.
	private static int flowCounter;

	// Offset subtracted from each character while decoding key strings.
	private static int decodeOffset;

	private static final long serialVersionUID = -7269391241071153354L;

	/**
	 * Built once at class load and interned; toJSON and fromJSON do not read this constant but
	 * decode their own key with separately computed arguments.
	 */
	public static final String KEY_VALUE;

	public static final String KEY_CURRENCY;

	/**
	 * Receives (flowCounter + step) % 128 in most methods, so after the first update it stays
	 * within 0..127.
	 */
	private static int flowCounterMirror;

	/**
	 * May be null, and toJSON then leaves the currency key out entirely.
	 */
	private String currency;

	private double value;

	static {
		// Set before anything else; flowCounter has no initialiser and is still 0 at this point.
		flowCounterMirror = 1;
		// Must come before the two decodeString calls below, otherwise decodeOffset would still be
		// its default 0 while they run.
		initDecodeOffset();
		int valueShift = (ViewConfiguration.getEdgeSlop() >> 16) + 290;
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The value key is decoded with reverse set to true and the currency key with false, so
		// the two use different reorderings.
		KEY_VALUE = decodeString(valueShift,
				(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
				new char[] {},
				0 - (ViewConfiguration.getPressedStateDuration() >> 16), true).intern();
		int currencyShift = 288 - TextUtils.lastIndexOf("", '0');
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		KEY_CURRENCY = decodeString(currencyShift,
				globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 0,
				new char[] {},
				0 - TextUtils.indexOf("", "", 0), false).intern();
		// With flowCounter still 0, step is 93 and flowCounterMirror becomes 93; 93 is odd, so the
		// choice yields 49 and the branch is skipped.
		int step = flowCounter + 93;
		flowCounterMirror = step % 128;
		if ((step % 2 == 0 ? 92 : 49) != 49) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	public String getCurrency() {
		int step = flowCounter + 59;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		String currency = this.currency;
		int nextStep = flowCounter + 89;
		flowCounterMirror = nextStep % 128;
		if ((nextStep % 2 == 0 ? 60 : 55) != 55) {
			try {
				((TierFixedAmount) null).superHashCode();
				return currency;
			} catch (Throwable e) {
				throw e;
			}
		}
		return currency;
	}

	/**
	 * Stores the argument unchecked, so null is accepted and simply makes toJSON omit the
	 * currency.
	 */
	public void setCurrency(String currency) {
		int step = flowCounter + 107;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		this.currency = currency;
		int mirror;
		try {
			mirror = flowCounterMirror;
		} catch (Exception e) {
			throw e;
		}
		// Example: with flowCounterMirror at 93, nextStep is 182, flowCounter becomes 54, and the
		// even result selects 97, so the method returns normally.
		int nextStep = mirror + 89;
		int nextCounter = nextStep % 128;
		int branch;
		try {
			flowCounter = nextCounter;
			branch = nextStep % 2 != 0 ? 78 : 97;
		} catch (Exception e) {
			throw e;
		}
		if (branch != 97) {
			try {
				int trap = 47 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Unlike the other accessors, this reads flowCounterMirror and writes flowCounter, and it has
	 * no parity-dependent branch.
	 */
	public double getValue() {
		int step = flowCounterMirror + 91;
		flowCounter = step % 128;
		int parity = step % 2;
		double value = this.value;
		int nextStep = flowCounterMirror + 41;
		flowCounter = nextStep % 128;
		int nextParity = nextStep % 2;
		return value;
	}

	public void setValue(double value) {
		try {
			int step = flowCounter + 99;
			flowCounterMirror = step % 128;
			if ((step % 2 == 0 ? 1 : 0) != 1) {
				this.value = value;
				return;
			}
		} catch (Exception e) {
			throw e;
		}
		this.value = value;
		try {
			int trap = 83 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject jsonObject = new JSONObject();
			// The currency is written only when non-null; the value on the next statement is
			// written every time.
			if ((getCurrency() != null ? 0 : 1) == 0) {
				int step = flowCounterMirror + 79;
				flowCounter = step % 128;
				int parity = step % 2;
				int currencyShift = (ViewConfiguration.getScrollBarSize() >> 8) + 289;
				int currencyRotation = TextUtils.indexOf("", "") + 0;
				char[] encodedCurrencyKey = {};
				float scrollFriction = ViewConfiguration.getScrollFriction();
				jsonObject.put(decodeString(currencyShift, currencyRotation, encodedCurrencyKey,
						(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, false).intern(),
						getCurrency());
			}
			// JSONObject.put with a double throws JSONException for NaN or infinite values, and
			// that checked exception leaves through rethrow.
			jsonObject.put(decodeString(290 - KeyEvent.keyCodeFromString(""),
					ImageFormat.getBitsPerPixel(0) + 1,
					new char[] {}, Color.argb(0, 0, 0, 0) + 0,
					true).intern(), getValue());
			int step = flowCounterMirror + 73;
			flowCounter = step % 128;
			if ((step % 2 != 0 ? 0 : 1) != 1) {
				try {
					int trap = 80 / 0;
					return jsonObject;
				} catch (Throwable e) {
					throw e;
				}
			}
			return jsonObject;
		} catch (Throwable undeclared) {
			// rethrow lets checked exceptions such as JSONException escape although toJSON
			// declares none.
			throw rethrow(undeclared);
		}
	}

	@Override
	public void fromJSON(JSONObject jsonObject) {
		try {
			// A null object leaves both fields unchanged and only advances the counters below.
			if ((jsonObject != null ? 0 : 1) != 1) {
				int step = flowCounter + 125;
				flowCounterMirror = step % 128;
				int parity = step % 2;
				float minVolume = AudioTrack.getMinVolume();
				float scrollFriction = ViewConfiguration.getScrollFriction();
				// optString with a null fallback stores null when the currency key is absent.
				setCurrency(jsonObject.optString(decodeString((minVolume > 0.0F ? 1
						: minVolume == 0.0F ? 0 : -1) + 289,
						scrollFriction > 0.0F ? 0 : scrollFriction == 0.0F ? 0 : -1,
						new char[] {},
						(ViewConfiguration.getEdgeSlop() >> 16) + 0, false).intern(), null));
				// getDouble throws JSONException when the value key is missing or not numeric; by
				// then the currency has already been replaced, so a failed read can leave the
				// object half updated.
				setValue(jsonObject.getDouble(decodeString(Color.red(0) + 290,
						0 - (ViewConfiguration.getTapTimeout() >> 16),
						new char[] {},
						View.MeasureSpec.makeMeasureSpec(0, 0) + 0, true).intern()));
			}
			int step = flowCounterMirror + 25;
			flowCounter = step % 128;
			int parity = step % 2;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Shifts, rotates and optionally reverses the encoded characters to rebuild a key string.
	private static String decodeString(int shift, int rotation, char[] encoded, int length, boolean reverse) {
		String decoded;
		// The loop index and scratch character live in static fields of write shared with other
		// callers, so the whole decode runs under that class's lock.
		synchronized (write.INotificationSideChannel$Stub$Proxy) {
			// encoded must hold at least length characters, or the loop indexes past its end.
			char[] chars = new char[length];
			write.INotificationSideChannel$Stub = 0;
			while (write.INotificationSideChannel$Stub < length) {
				write.RemoteActionCompatParcelizer = encoded[write.INotificationSideChannel$Stub];
				// Each output character is encoded + shift - decodeOffset, truncated to 16 bits by
				// the char type; for example 97 with shift 290 and offset 180 gives 207.
				chars[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + shift);
				chars[write.INotificationSideChannel$Stub] -= decodeOffset;
				write.INotificationSideChannel$Stub++;
			}
			// Rotates left by rotation places, which must not exceed length; with "abcde" and
			// rotation 2 the copies give "cdeab".
			if (rotation > 0) {
				write.INotificationSideChannel = rotation;
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				System.arraycopy(copy, 0, chars, length - write.INotificationSideChannel, write.INotificationSideChannel);
				System.arraycopy(copy, write.INotificationSideChannel, chars, 0, length - write.INotificationSideChannel);
			}
			if (reverse) {
				char[] reversed = new char[length];
				write.INotificationSideChannel$Stub = 0;
				while (write.INotificationSideChannel$Stub < length) {
					reversed[write.INotificationSideChannel$Stub] = chars[length - write.INotificationSideChannel$Stub - 1];
					write.INotificationSideChannel$Stub++;
				}
				chars = reversed;
			}
			decoded = new String(chars);
		}
		return decoded;
	}

	static void initDecodeOffset() {
		decodeOffset = 180;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased at runtime, so the original throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
