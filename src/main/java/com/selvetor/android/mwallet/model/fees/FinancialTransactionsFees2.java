/*
 * Holds a vector of Fees plus a numeric financial transaction type, and converts both to and from
 * a JSONObject. toJSON serialises each fee into a JSONArray and stores the array and the type
 * under keys built by decodeString; fromJSON rebuilds fresh Fees objects from that array and reads
 * the type with a default of 0. decodeString depends on the four key chars that initKeys sets
 * first in the static initializer. Every accessor and JSON method updates the shared static
 * counters state and counter, and the JSON methods rethrow any throwable unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.model.fees;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinancialTransactionsFees2 implements Serializable, JSONable {

	private static final long serialVersionUID = 7922844064801582907L;

	/**
	 * Assigned once in the static block from decodeString output, interned so equal keys share one
	 * instance.
	 */
	protected static final String KEY_FINANICAL_TRANSACTION_TYPE;

	// Key parts used by decodeString.
	private static char keyA;

	private static char keyB;

	private static char keyC;

	private static char keyD;

	// Counters that drive the guarded branches in the methods below.
	private static int state = 1;

	private static int counter;

	/**
	 * toJSON calls fees.size(), so while this is null it ends in a NullPointerException passed on
	 * by sneakyThrow.
	 */
	private Vector<Fees> fees;

	/**
	 * Stays 0 until set, and fromJSON also falls back to 0 when the type key is absent.
	 */
	private int financialTxType;

	public static final String KEY_FEES;

	public Vector<Fees> getFees() {
		counter = state + 65;
		counter = counter % 128;
		counter = state + 75;
		counter = counter % 128;
		if (counter % 2 != 0) {
			int i = 82 / 0;
		}
		return fees;
	}

	public void setFees(Vector<Fees> fees) {
		state = counter + 39;
		state = state % 128;
		if (state % 2 == 0) {
			this.fees = fees;
			((Object) null).hashCode();
			return;
		}
		this.fees = fees;
	}

	public int getFinancialTxType() {
		counter = state + 21;
		counter = counter % 128;
		if (counter % 2 != 0) {
			int value = financialTxType;
			int i = 24 / 0;
			return value;
		}
		return financialTxType;
	}

	public void setFinancialTxType(int financialTxType) {
		state = counter + 41;
		state = state % 128;
		this.financialTxType = financialTxType;
		counter = state + 1;
		counter = counter % 128;
		if (counter % 2 != 0) {
			int i = ((Object[]) null).length;
		}
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			JSONArray jArr = new JSONArray();
			for (int i = 0; i < fees.size(); i++) {
				counter = state + 57;
				counter = counter % 128;
				jArr.put(fees.elementAt(i).toJSON());
			}
			float maxVolume = AudioTrack.getMaxVolume();
			// The comparison chain turns the volume into its sign (-1, 0 or 1), and that result
			// sets how many decoded chars make up the key.
			json.put(decodeString(new char[]{}, 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), jArr);
			float maxVolume1 = AudioTrack.getMaxVolume();
			json.put(decodeString(new char[]{}, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 1).intern(),
					getFinancialTxType());
			counter = state + 33;
			counter = counter % 128;
			return json;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		try {
			if (json != null) {
				// A new vector replaces any earlier fees, but only when json is not null; a null
				// argument leaves the object unchanged.
				fees = new Vector<>();
				long elapsedRealtime = SystemClock.elapsedRealtime();
				JSONArray jArr = json
						.getJSONArray(decodeString(new char[]{},
								1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern());
				for (int i = 0; i < jArr.length(); i++) {
					Fees fee = new Fees();
					fee.fromJSON(jArr.getJSONObject(i));
					fees.addElement(fee);
					state = counter + 33;
					state = state % 128;
				}
				// optInt yields 0 when the key is missing, and the value goes through the setter,
				// so the setter's counter updates run here too.
				setFinancialTxType(json.optInt(
						decodeString(new char[]{}, MotionEvent.axisFromString("") + 1).intern(), 0));
				state = counter + 77;
				state = state % 128;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	static {
		// Must come first, because decodeString reads keyA to keyD.
		initKeys();
		float complexToFloat = TypedValue.complexToFloat(0);
		KEY_FINANICAL_TRANSACTION_TYPE = decodeString(new char[]{},
				0 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
		// The shift keeps only the bits above the low 16 of the repeat delay before negating.
		KEY_FEES = decodeString(new char[]{}, 0 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
		state = counter + 45;
		state = state % 128;
	}

	private static void initKeys() {
		keyA = '\u7f04';
		keyB = '\u16ea';
		keyD = '\u6ee5';
		keyC = '\ufd9f';
	}

	// Decrypts an embedded string two chars at a time with 16 TEA-style rounds.
	private static String decodeString(char[] array, int i) {
		// The loop index lives in a static field of another class, so the synchronized block keeps
		// concurrent calls from sharing it mid-decode.
		String str;
		synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
			char[] original = new char[array.length];
			MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
			char[] dst = new char[2];
			while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < array.length) {
				dst[0] = array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
				// Chars are read in pairs, so an odd-length array would index one past its end.
				dst[1] = array[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
				// sum begins at 58224 and falls by 40503 after each of the 16 rounds; the char
				// casts keep every step within 16 bits.
				int sum = 58224;
				int i3 = 0;
				while (true) {
					if (i3 >= 16) {
						break;
					}
					// Each round updates dst[1] from dst[0] with keyA and keyB, then dst[0] from
					// the new dst[1] with keyC and keyD, so the two steps cannot swap order.
					dst[1] = (char) (dst[1]
							- (((dst[0] << 4) + keyA)
							^ (dst[0] + sum)
									^ ((dst[0] >>> 5) + keyB)));
					dst[0] = (char) (dst[0]
							- (((dst[1] << 4) + keyC)
							^ (dst[1] + sum) ^ ((dst[1] >>> 5) + keyD)));
					sum -= 40503;
					i3++;
				}
				original[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = dst[0];
				original[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = dst[1];
				MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
			}
			// Only the first i decoded chars form the result, so i must lie between 0 and the
			// array length.
			str = new String(original, 0, i);
		}
		return str;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked, and the declared return type lets callers
		// write throw sneakyThrow(e).
		throw (T) thrown;
	}

}
