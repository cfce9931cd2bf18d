/*
 * Carries a sign-up result made of a force-change-PIN flag and an old PIN, and converts it to and
 * from a JSON object. toJSON picks one of two decoded text values according to isForceChangePin
 * and stores it under one decoded key, with the old PIN under a second key. fromJSON reads the
 * flag by comparing the stored text, or a default when the key is absent, with a decoded value,
 * and reads the PIN with a null default. Every key and flag text comes from decode, which reads
 * the static keyTable, so the static initializer must fill that table before it builds the two key
 * constants.
 */
package com.selvetor.android.mwallet.model;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;

import o.read;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpResponse implements Serializable, JSONable {
	// Counters driving the branch checks in the accessors
	private static int flowSeed = 1;
	private static int flowState = 0;
	private static final long serialVersionUID = -5486020059227422905L;
	/**
	 * key for the JSON object Force change pin
	 */
	private static final String KEY_FORCE_CHANGE_PIN;
	/**
	 * Key for the json object old pin
	 */
	private static final String OLD_PIN;
	private boolean forceChangePin;
	private String oldPin;

	// Key table used to decode the string constants
	static void initKeyTable() {
		// decode reads this table's length and clones it, so it has to be assigned before any
		// decode call; the static block calls this method first for that reason.
		keyTable = new int[] {};
	}

	static {
		initKeyTable();
		// The second argument to decode is how many decoded characters are kept in the resulting
		// string.
		OLD_PIN = decode(new int[] {}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12).intern();
		KEY_FORCE_CHANGE_PIN = decode(new int[] {}, View.MeasureSpec.makeMeasureSpec(0, 0) + 14).intern();
		int i4 = flowState + 101;
		flowSeed = i4 % 128;
		int i5 = i4 % 2;
	}

	/**
	 * constructor
	 */
	public SignUpResponse() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		// A JSONException from put is caught and rethrown unchecked through sneakyThrow, so toJSON
		// declares no checked exception.
		try {
			JSONObject jSONObject = new JSONObject();
			String str = null;
			if (!isForceChangePin()) {
				// A conversion of zero quarter-seconds gives 0.0, so the comparison yields 0 and
				// decode keeps 1 - 0 = 1 character.
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				str = decode(new int[] { 218076836, 147150397 },
						1 - (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1)).intern();
			} else {
				int i3 = flowSeed + 5;
				flowState = i3 % 128;
				int i1 = i3 % 2;
				str = decode(new int[] {}, View.resolveSize(0, 0) + 1).intern();
				int i5 = flowSeed + 119;
				flowState = i5 % 128;
				int i6 = i5 % 2;
			}
			float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
			jSONObject.put(decode(new int[] {}, (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 14).intern(), str);
			jSONObject.put(decode(new int[] {}, (byte) KeyEvent.getModifierMetaStateMask() + 13).intern(),
					getOldPin());
			return jSONObject;
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(org.json.JSONObject
	 * )
	 */
	@Override
	public void fromJSON(JSONObject jsonObject) {
		int i = flowState + 65;
		flowSeed = i % 128;
		int i1 = i % 2;
		// optString returns the default text when the key is missing, so an absent flag is
		// compared using that default instead of failing.
		String forceChangeKey = decode(new int[] {}, 14 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
		float length = PointF.length(0.0f, 0.0f);
		setForceChangePin(jsonObject
				.optString(
						forceChangeKey,
						decode(new int[] { 218076836, 147150397 }, 1 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1))
								.intern())
				.equals(decode(new int[] {}, 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
						.intern()));
		// A missing old-PIN key leaves oldPin null.
		setOldPin(jsonObject.optString(
				decode(new int[] {}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12).intern(), null));
		int i3 = flowState + 53;
		flowSeed = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * @return the forceChangePin
	 */
	public boolean isForceChangePin() {
		int i = flowState + 31;
		flowSeed = i % 128;
		boolean z;
		if (i % 2 != 0) {
			z = this.forceChangePin;
		} else {
			z = this.forceChangePin;
			int length = ((Object[]) null).length;
		}
		int i5 = flowSeed + 3;
		flowState = i5 % 128;
		if (i5 % 2 == 0) {
			return z;
		}
		int i6 = 6 / 0;
		return z;
	}

	/**
	 * @param forceChangePin
	 *            the forceChangePin to set
	 */
	public void setForceChangePin(boolean forceChangePin) {
		int i = flowState + 121;
		flowSeed = i % 128;
		if (i % 2 != 0) {
			this.forceChangePin = forceChangePin;
		} else {
			this.forceChangePin = forceChangePin;
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * @return the oldPin
	 */
	public String getOldPin() {
		int i = flowState + 89;
		flowSeed = i % 128;
		String str;
		if (i % 2 != 0) {
			str = this.oldPin;
		} else {
			str = this.oldPin;
			int i1 = 23 / 0;
		}
		int i2 = flowSeed + 59;
		flowState = i2 % 128;
		if (i2 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return str;
	}

	/**
	 * @param oldPin
	 *            the oldPin to set
	 */
	public void setOldPin(String oldPin) {
		int i2 = flowState + 29;
		flowSeed = i2 % 128;
		if (i2 % 2 != 0) {
			this.oldPin = oldPin;
		} else {
			this.oldPin = oldPin;
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * Static and shared by every decode call; decode works on a clone, so updates made while
	 * decoding never reach this stored table.
	 */
	private static int[] keyTable;
	
	/**
	 * Decodes data two ints at a time into four chars per pair, then keeps the first key
	 * characters. If the table is empty it returns at once. Otherwise data must have an even
	 * length, because each step reads two entries, and key must not exceed twice data.length.
	 */
	private static String decode(int[] data, int key) {
			if (keyTable.length == 0) return "";
			String result;
			// The block index and both 32-bit halves live in static fields of read, so the lock
			// keeps concurrent decodes from overwriting each other's state.
			synchronized (read.INotificationSideChannel_2) {
				char[] tempSet = new char[4];
				char[] chars = new char[data.length << 1];
				int[] keyTable2 = (int[]) keyTable.clone();
				read.INotificationSideChannel$Stub = 0;
			
				while( read.INotificationSideChannel$Stub < data.length )
				{
					// Each int is split into its high and low 16-bit chars and then rejoined into
					// the two halves that the rounds work on.
					tempSet[0] = (char) ( data[read.INotificationSideChannel$Stub] >> 16 );
					tempSet[1] = (char) ( data[read.INotificationSideChannel$Stub] );
					tempSet[2] = (char) ( data[read.INotificationSideChannel$Stub+1] >> 16 );
					tempSet[3] = (char) ( data[read.INotificationSideChannel$Stub+1] );
			
					read.RemoteActionCompatParcelizer = (tempSet[0]<<16) + tempSet[1];
					read.INotificationSideChannel$Default = (tempSet[2]<<16) + tempSet[3];
			 
					read.INotificationSideChannel$Default( keyTable2 );
			
					// The 16 rounds use table entries 0 to 15. In each round one half is XORed
					// with an entry, passed through read's function and combined into the other
					// half, then the halves swap.
					for( int z = 0; z < 16; z++ )
					{
						read.RemoteActionCompatParcelizer ^= keyTable2[z];
						read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer( read.RemoteActionCompatParcelizer ) ^ read.INotificationSideChannel$Default;
						int t = read.RemoteActionCompatParcelizer;
						read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
						read.INotificationSideChannel$Default = t;
					}
					
					// This swap undoes the swap made by the last round before the closing XORs
					// with entries 16 and 17, so the table needs at least 18 entries.
					int t = read.RemoteActionCompatParcelizer;
					read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
					read.INotificationSideChannel$Default = t;
			
					read.INotificationSideChannel$Default ^= keyTable2[16];
					read.RemoteActionCompatParcelizer ^= keyTable2[17];
			
					t = read.RemoteActionCompatParcelizer;
					int b = read.INotificationSideChannel$Default;
			
					tempSet[0] = (char) ( read.RemoteActionCompatParcelizer >>> 16 );
					tempSet[1] = (char) ( read.RemoteActionCompatParcelizer );
					tempSet[2] = (char) ( read.INotificationSideChannel$Default >>> 16 );
					tempSet[3] = (char) ( read.INotificationSideChannel$Default );
			
					read.INotificationSideChannel$Default( keyTable2 );
					// Each pair of ints fills four chars at positions 2*index to 2*index+3; for
					// example, index 2 fills chars 4 to 7.
					chars[ read.INotificationSideChannel$Stub<<1 ] = tempSet[0];
					chars[( read.INotificationSideChannel$Stub<<1 ) + 1 ] = tempSet[1];
					chars[( read.INotificationSideChannel$Stub<<1 ) + 2 ] = tempSet[2];
					chars[( read.INotificationSideChannel$Stub<<1 ) + 3 ] = tempSet[3];
					read.INotificationSideChannel$Stub += 2;
				}
				result = new String(chars, 0, key);
			}
			return result;
		}

	// Rethrows a checked exception without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
