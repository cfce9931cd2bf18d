/*
 * Holds one account key with a JSON name, a display label, five boolean flags and two optional
 * strings, and converts it to and from a JSONObject. Every JSON entry name and fixed value is
 * built at runtime by two static decoders, getLabel(int, char, int) and decodeChars, which read
 * key material that initKeys must set first; the static initializer does that before filling the
 * public constants. Each accessor also steps two static counters, cursor and cursorMirror, which
 * are shared by all instances, and their parity picks the branch taken. In the JSON form the flags
 * are one of two decoded strings, not JSON booleans.
 */
package com.selvetor.android.mwallet.model.biller;

import com.selvetor.android.mwallet.smartwallet.R;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$CallbackHandler;
import o.MediaBrowserCompat$ConnectionCallback;

import org.json.JSONObject;

public class ComplexBillingAccountKey implements Serializable, JSONable {

	/**
	 * Fixed so that serialized instances stay readable across builds; only the nine instance
	 * fields are serialized, not the static counters or the key material.
	 */
	private static final long serialVersionUID = -6052272383793590508L;
	
	/**
	 * The entry name; toJSON always writes it, and fromJSON reads it with getString, so an object
	 * without it fails to load.
	 */
	private String key;
	private String label;
	/**
	 * The five flags below are written by toJSON as valueIfSet or valueIfUnset strings, and
	 * fromJSON restores each one by testing equality with valueIfSet.
	 */
	private boolean required;
	private boolean cnfrmRequired;
	private boolean printKeyPart;
	private boolean encryptRequired;
	private boolean maskedInput;
	private String inputMethod;
	private String encryptKeyProfile;
	
	// Rolling counters that drive the branch checks in the accessors
	private static int cursor = 1;
	/**
	 * Starts at 0. The static block sets it to 64 (1 + 63), and after that both counters only ever
	 * hold a sum modulo 128 of non-negative values, so they stay in 0..127.
	 */
	private static int cursorMirror;
	
	// Key material used by the string decoders
	private static char[] keyTable;
	/**
	 * getLabel multiplies this by each character's index, so equal table entries at different
	 * positions decode to different characters.
	 */
	private static long keyMultiplier;
	/**
	 * decodeChars XORs this into every output character; only the low 16 bits survive the char
	 * cast.
	 */
	private static long keyXor;
	
	/**
	 * Filled once by the static block. toJSON and fromJSON do not read these fields; they
	 * re-derive the same strings from the same offsets, masks and keys.
	 */
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_LABEL;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_KEY;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_REQUIRED;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_PRINT_KEY_PART;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_MASKED_INPUT;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_ENCRYPT_REQUIRED;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_CONFIRM_REQUIRED;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_INPUT_METHOD;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_ENCRYPT_KEY_PROFILE;
	public static final String INPUT_METHOD_SMARTCARD_READER_OR_KEYPAD;
	public static final String INPUT_METHOD_SMARTCARD_READER;
	public static final String INPUT_METHOD_KEYpAD_ONLY;
	public static final String INPUT_METHOD_KEYPAD_OR_CARD_READER;
	public static final String INPUT_METHOD_CARD_READER_ONLY;
	
	static {
		// Must run first, because both decoders read keyTable, keyMultiplier and keyXor.
		initKeys();
		char[] cs = {};
		float length = PointF.length(0.0F, 0.0F);
		// PointF.length(0, 0) is 0, so the sign term is 0 and the key is 31973. toJSON and
		// fromJSON derive the same key for the label entry.
		KEY_COMPLEX_BILLING_ACCOUNT_LABEL = decodeChars(cs,
				(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31973).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_KEY = getLabel(-1 - TextUtils.indexOf("", '0', 0),
				(char) (41390 - (android.os.Process.myTid() >> 22)), (android.os.Process.myTid() >> 22) + 0).intern();
		float maxVolume = AudioTrack.getMaxVolume();
		// getMaxVolume() is 1.0, which gives offset 3, and getMirror('0') returns '0' (48), which
		// gives mask 40327. The required entry is written and read with this same offset and mask.
		KEY_COMPLEX_BILLING_ACCOUNT_IS_REQUIRED = getLabel((maxVolume > 0.0F ? 1
				: maxVolume == 0.0F ? 0 : -1) + 2, (char) (AndroidCharacter.getMirror('0') + 40279),
				(ViewConfiguration.getJumpTapTimeout() >> 16) + 0).intern();
		// The maximum drawing cache size shifted right by 24 is 0 and indexOf on an empty string
		// is -1, so the offset is 26 and the mask is 4172.
		KEY_COMPLEX_BILLING_ACCOUNT_IS_PRINT_KEY_PART = getLabel(26
				- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
				(char) (TextUtils.indexOf("", '0', 0, 0) + 4173), -1 - TextUtils.lastIndexOf("", '0')).intern();
		// Color.blue(0) and normalizeMetaState(0) are both 0, giving offset 34 and mask 37703. The
		// masked-input entry in toJSON and fromJSON reaches the same pair through other
		// zero-valued calls.
		KEY_COMPLEX_BILLING_ACCOUNT_IS_MASKED_INPUT = getLabel(34 - Color.blue(0),
				(char) (37703 - KeyEvent.normalizeMetaState(0)), 0 - TextUtils.indexOf("", "")).intern();
		// For a thread id below 2^22 the shift gives 0, so the key is 37897. toJSON uses 37898
		// minus the sign of the zoom timeout, and fromJSON uses 37898 plus an indexOf of -1, and
		// both also give 37897.
		KEY_COMPLEX_BILLING_ACCOUNT_IS_ENCRYPT_REQUIRED = decodeChars(new char[]{}, (android.os.Process.myTid() >> 22) + 37897).intern();
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		KEY_COMPLEX_BILLING_ACCOUNT_IS_CONFIRM_REQUIRED = getLabel(11
				- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
				(char) (-1 - TextUtils.indexOf("", '0')), (ViewConfiguration.getFadingEdgeLength() >> 16) + 0).intern();
		// The scroll bar fade duration shifted right by 16 is 0, so the key is 5431, which is the
		// key used for the input-method entry in both directions.
		KEY_COMPLEX_BILLING_ACCOUNT_INPUT_METHOD = decodeChars(new char[]{},
				5431 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_ENCRYPT_KEY_PROFILE = getLabel((android.os.Process.myTid()
				>> 22) + 45, (char) (android.os.Process.myPid() >> 22), 0 - (android.os.Process.myPid() >> 22))
				.intern();
		INPUT_METHOD_SMARTCARD_READER_OR_KEYPAD = decodeChars(new char[]{},
				Gravity.getAbsoluteGravity(0, 0) + 35201).intern();
		INPUT_METHOD_SMARTCARD_READER = getLabel(ExpandableListView.getPackedPositionType(0L)
				+ 62, (char) KeyEvent.getDeadChar(0, 0), -1 - TextUtils.indexOf("", '0', 0, 0)).intern();
		// fromJSON decodes the same key, 23251 plus Color.green(0), as the default input method
		// when the entry is absent.
		INPUT_METHOD_KEYpAD_ONLY = decodeChars(new char[]{},
				23251 - KeyEvent.normalizeMetaState(0)).intern();
		INPUT_METHOD_KEYPAD_OR_CARD_READER = decodeChars(new char[]{},
				30293 - Gravity.getAbsoluteGravity(0, 0)).intern();
		// A thread priority lies in -20..19, so adding 20 and shifting right by 6 always gives 0,
		// and the key is 13669.
		INPUT_METHOD_CARD_READER_ONLY = decodeChars(new char[]{},
				(android.os.Process.getThreadPriority(0) + 20 >> 6) + 13669).intern();
		// Leaves cursor at 1 and sets cursorMirror to 64 before any accessor runs.
		int step = cursor + 63;
		cursorMirror = step % 128;
		int parity = step % 2;
	}
	
	/**
	 * The accessors step the counters in the same way. An odd constant is added to one counter,
	 * and the sum modulo 128 goes to the other. Just after class initialization cursor is 1, so 1
	 * + 91 = 92 sets cursorMirror to 92 and takes the even-parity path.
	 */
	public String getEncryptKeyProfile() {
		int step = cursor + 91;
		cursorMirror = step % 128;
		int branch = step % 2 != 0 ? 1 : 0;
		String encryptKeyProfile;
		if (branch != 0) {
			encryptKeyProfile = this.encryptKeyProfile;
			int trap = 94 / 0;
		} else {
			encryptKeyProfile = this.encryptKeyProfile;
		}
		int step2 = cursorMirror + 67;
		cursor = step2 % 128;
		int branch2 = step2 % 2 == 0 ? 26 : 37;
		if (branch2 != 37) {
			int length = ((Object[]) null).length;
			return encryptKeyProfile;
		}
		return encryptKeyProfile;
	}
	
	public void setEncryptKeyProfile(String encryptKeyProfile) {
		int step = cursorMirror + 11;
		cursor = step % 128;
		if ((step % 2 == 0 ? 9 : 38) != 9) {
			this.encryptKeyProfile = encryptKeyProfile;
		} else {
			this.encryptKeyProfile = encryptKeyProfile;
			int length = ((Object[]) null).length;
		}
		int step2 = cursor + 41;
		cursorMirror = step2 % 128;
		int parity = step2 % 2;
	}
	
	/**
	 * Both counter steps write cursorMirror, so the second overwrites the first and cursor is left
	 * unchanged.
	 */
	public String getInputMethod() {
		int step = cursor + 1;
		cursorMirror = step % 128;
		int parity = step % 2;
		String inputMethod = this.inputMethod;
		int step2 = cursor + 113;
		cursorMirror = step2 % 128;
		int parity2 = step2 % 2;
		return inputMethod;
	}
	
	public void setInputMethod(String inputMethod) {
		int step = cursorMirror + 9;
		cursor = step % 128;
		int branch = step % 2 == 0 ? 85 : 12;
		this.inputMethod = inputMethod;
		if (branch != 12) {
			((ComplexBillingAccountKey) null).superHashCode();
		}
	}
	
	public boolean isIsCnfrmRequired() {
		int step = cursor + 53;
		cursorMirror = step % 128;
		int parity = step % 2;
		boolean cnfrmRequired = this.cnfrmRequired;
		int step2 = cursorMirror + 27;
		cursor = step2 % 128;
		int parity2 = step2 % 2;
		return cnfrmRequired;
	}
	
	public void setCnfrmRequired(boolean isConfirmRequired) {
		int step = cursor + 57;
		cursorMirror = step % 128;
		int parity = step % 2;
		this.cnfrmRequired = isConfirmRequired;
		int step2 = cursorMirror + 23;
		cursor = step2 % 128;
		if ((step2 % 2 == 0 ? 43 : 47) != 43) {
			return;
		}
		int trap = 36 / 0;
	}
	
	public boolean isEncryptRequired() {
		int step = cursor + 47;
		cursorMirror = step % 128;
		int parity = step % 2;
		boolean encryptRequired = this.encryptRequired;
		int step2 = cursor + 7;
		cursorMirror = step2 % 128;
		int parity2 = step2 % 2;
		return encryptRequired;
	}
	
	public void setEncryptRequired(boolean isEncryptRequired) {
		int step = cursorMirror + 91;
		cursor = step % 128;
		int parity = step % 2;
		this.encryptRequired = isEncryptRequired;
		int step2 = cursor + 43;
		cursorMirror = step2 % 128;
		if ((step2 % 2 != 0 ? 61 : 30) != 61) {
			return;
		}
		((ComplexBillingAccountKey) null).superHashCode();
	}
	
	public boolean isMaskedInput() {
		int step = cursorMirror + 63;
		cursor = step % 128;
		boolean maskedInput;
		if ((step % 2 == 0 ? 65 : 86) != 65) {
			maskedInput = this.maskedInput;
		} else {
			maskedInput = this.maskedInput;
			((ComplexBillingAccountKey) null).superHashCode();
		}
		int step2 = cursor + 25;
		cursorMirror = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			((ComplexBillingAccountKey) null).superHashCode();
			return maskedInput;
		}
		return maskedInput;
	}
	
	public void setMaskedInput(boolean isMaskedInput) {
		int step = cursor + 89;
		cursorMirror = step % 128;
		int branch = step % 2 != 0 ? 1 : 18;
		this.maskedInput = isMaskedInput;
		if (branch == 1) {
			((ComplexBillingAccountKey) null).superHashCode();
		}
	}
	
	public boolean isPrintKeyPart() {
		int step = cursorMirror + 33;
		cursor = step % 128;
		boolean printKeyPart;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			printKeyPart = this.printKeyPart;
			((ComplexBillingAccountKey) null).superHashCode();
		} else {
			printKeyPart = this.printKeyPart;
		}
		int step2 = cursorMirror + 21;
		cursor = step2 % 128;
		int parity = step2 % 2;
		return printKeyPart;
	}
	
	public void setPrintKeyPart(boolean isPrintKeyPart) {
		int step = cursor + 31;
		cursorMirror = step % 128;
		if ((step % 2 != 0 ? 82 : 59) != 59) {
			this.printKeyPart = isPrintKeyPart;
			((ComplexBillingAccountKey) null).superHashCode();
		} else {
			this.printKeyPart = isPrintKeyPart;
		}
		int step2 = cursor + 83;
		cursorMirror = step2 % 128;
		if ((step2 % 2 != 0 ? 78 : 56) != 56) {
			int trap = 52 / 0;
		}
	}
	
	public boolean isRequired() {
		int step = cursor + 21;
		cursorMirror = step % 128;
		if ((step % 2 != 0 ? 6 : 62) == 62) {
			return this.required;
		}
		boolean required = this.required;
		((ComplexBillingAccountKey) null).superHashCode();
		return required;
	}
	
	public void setRequired(boolean required) {
		int step = cursorMirror + 107;
		cursor = step % 128;
		int branch = step % 2 == 0 ? 64 : 48;
		this.required = required;
		if (branch != 48) {
			int length = ((Object[]) null).length;
		}
		int step2 = cursorMirror + 69;
		cursor = step2 % 128;
		int parity = step2 % 2;
	}
	
	public String getKey() {
		int step = cursorMirror + 69;
		cursor = step % 128;
		if ((step % 2 == 0 ? 98 : 50) != 98) {
			return this.key;
		}
		String key = this.key;
		int trap = 88 / 0;
		return key;
	}
	
	/**
	 * A null key throws NullPointerException from equals before the field is assigned, so callers
	 * must pass a non-null key.
	 */
	public void setKey(String key) {
		// The "Key4" branch only advances the counters and prints an empty string; the key is
		// stored the same way either way.
		if ((key.equals("Key4") ? 1 : 0) == 1) {
			int step = cursorMirror + 83;
			cursor = step % 128;
			int parity = step % 2;
			System.out.print("");
			int step2 = cursor + 93;
			cursorMirror = step2 % 128;
			int parity2 = step2 % 2;
		}
		this.key = key;
	}
	
	/**
	 * Returns the stored label when it is non-null, and otherwise falls back to the default label
	 * resource, so the result is never null.
	 */
	public String getLabel() {
		int step = cursor + 21;
		cursorMirror = step % 128;
		String label;
		boolean missing;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			label = this.label;
			((ComplexBillingAccountKey) null).superHashCode();
			missing = (label != null ? 54 : 93) == 93;
		} else {
			label = this.label;
			missing = (label != null ? 20 : 15) == 15;
		}
		if (!missing) {
			int step2 = cursorMirror + 55;
			cursor = step2 % 128;
			if ((step2 % 2 == 0 ? 8 : 58) != 8) {
				return label;
			}
			int length = ((Object[]) null).length;
			return label;
		}
		// No label set: fall back to the default label resource
		String string = MwalletBaseApplicationClass.getAppContext()
				.getString(R.string.complex_billing_default_label);
		int step3 = cursorMirror + 107;
		cursor = step3 % 128;
		int parity = step3 % 2;
		return string;
	}
	
	public void setLabel(String label) {
		int step = cursorMirror + 19;
		cursor = step % 128;
		int branch = step % 2 == 0 ? 1 : 0;
		this.label = label;
		if (branch != 0) {
			int length = ((Object[]) null).length;
		}
	}
	
	/**
	 * Writes the key and label, then one string per flag, then the two optional strings when
	 * present. Every entry name comes from the same decoder arguments as the matching public
	 * constant.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			// View.combineMeasuredStates(0, 0) is 0, so the key is 51673. fromJSON decodes the
			// same key, and it compares against this value when it restores the flags.
			String valueIfSet = decodeChars(new char[]{}, 51673 - View.combineMeasuredStates(0, 0)).intern();
			String valueIfUnset = decodeChars(new char[]{}, TextUtils.indexOf("", "", 0, 0) + 30091).intern();
			JSONObject jSONObject = new JSONObject();
			// getMirror('0') minus 48 gives offset 0 and mask 41390, the same pair used for
			// KEY_COMPLEX_BILLING_ACCOUNT_KEY.
			jSONObject.put(getLabel(AndroidCharacter.getMirror('0') - 48,
					(char) (41390 - TextUtils.getOffsetAfter("", 0)), 0 - TextUtils.getCapsMode("", 0, 0)).intern(),
					getKey());
			// getLabel() falls back to the resource default, so this test passes even when no
			// label was set, and the default text is what gets serialized.
			if ((getLabel() != null ? 1 : 0) != 0) {
				char[] cs = {};
				float complexToFloat = TypedValue.complexToFloat(0);
				jSONObject.put(decodeChars(cs,
						(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31973).intern(), getLabel());
			}
			String requiredValue;
			if (isRequired()) {
				int step = cursorMirror + 95;
				cursor = step % 128;
				int parity = step % 2;
				requiredValue = valueIfSet;
			} else {
				requiredValue = valueIfUnset;
			}
			// The scroll bar size shifted right by 8 is 0, so the offset is 3. The minimum volume
			// of 0.0 gives mask 40327, matching the required constant.
			int requiredOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 3;
			float minVolume = AudioTrack.getMinVolume();
			long elapsedRealtime = SystemClock.elapsedRealtime();
			jSONObject.put(getLabel(requiredOffset,
					(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 40327),
					1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), requiredValue);
			String confirmValue;
			if (isIsCnfrmRequired()) {
				int step = cursorMirror + 3;
				cursor = step % 128;
				int parity = step % 2;
				confirmValue = valueIfSet;
			} else {
				confirmValue = valueIfUnset;
			}
			jSONObject.put(getLabel((ViewConfiguration.getLongPressTimeout() >> 16) + 11,
					(char) (ImageFormat.getBitsPerPixel(0) + 1), 0 - ExpandableListView.getPackedPositionGroup(0L))
					.intern(), confirmValue);
			// A true flag becomes 1, which fails the != 1 test, so true maps to valueIfSet.
			String printValue = (isPrintKeyPart() ? 1 : 0) != 1 ? valueIfUnset : valueIfSet;
			jSONObject.put(getLabel(25 - TextUtils.indexOf("", '0', 0),
					(char) ((android.os.Process.myTid() >> 22) + 4172),
					-1 - ExpandableListView.getPackedPositionChild(0L)).intern(), printValue);
			String encryptValue;
			// The test is inverted here: a false flag takes the first arm and writes valueIfUnset.
			if ((isEncryptRequired() ? 1 : 0) != 1) {
				encryptValue = valueIfUnset;
			} else {
				int step = cursor + 115;
				cursorMirror = step % 128;
				int parity = step % 2;
				encryptValue = valueIfSet;
			}
			char[] cs = {};
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			jSONObject.put(decodeChars(cs,
					37898 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), encryptValue);
			// This starts as the set value and is replaced only when isMaskedInput() returns
			// false.
			String maskedValue = valueIfSet;
			if (isMaskedInput()) {
				int step = cursorMirror + 121;
				cursor = step % 128;
				int parity = step % 2;
			} else {
				maskedValue = valueIfUnset;
			}
			int maskedOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 34;
			char maskedMask = (char) (37703 - (ViewConfiguration.getEdgeSlop() >> 16));
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			jSONObject.put(getLabel(maskedOffset, maskedMask,
					1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)).intern(), maskedValue);
			// The input method and encryption key profile are written only when non-null, so
			// fromJSON's defaults apply to them on reload.
			if (getInputMethod() != null) {
				jSONObject.put(decodeChars(new char[]{},
						5431 - TextUtils.getOffsetAfter("", 0)).intern(), getInputMethod());
			}
			if (getEncryptKeyProfile() != null) {
				jSONObject.put(getLabel(45 - View.combineMeasuredStates(0, 0),
						(char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
						(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 0).intern(), getEncryptKeyProfile());
			}
			return jSONObject;
		} catch (Throwable thrown) {
			// Rethrows JSONException or any other throwable as it is, without wrapping or
			// declaring it.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Does nothing for a null object. Otherwise it sets every field through its setter, so each
	 * setter's counter steps also run.
	 */
	@Override
	public void fromJSON(JSONObject baseValue) {
		try {
			int step = cursorMirror + 57;
			cursor = step % 128;
			int parity = step % 2;
			// ExpandableListView.getPackedPositionGroup(0L) is 0, which gives the same 51673 key
			// as toJSON's valueIfSet.
			String valueIfSet = decodeChars(new char[]{},
					51673 - ExpandableListView.getPackedPositionGroup(0L)).intern();
			if ((baseValue != null ? 0 : 1) != 1) {
				int step2 = cursorMirror + 67;
				cursor = step2 % 128;
				int parity2 = step2 % 2;
				long uptimeMillis = SystemClock.uptimeMillis();
				// The uptime is positive, so the offset is 0 and the mask is 41390, the same as
				// toJSON. getString throws when the entry is absent.
				setKey(baseValue.getString(getLabel(1
						- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
						(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 41390),
						(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 0).intern()));
				// MeasureSpec.getSize(0) is 0, which gives key 31973. An absent label stays null,
				// so getLabel() returns the resource default.
				setLabel(baseValue.optString(decodeChars(new char[]{}, 31973 - View.MeasureSpec.getSize(0)).intern(), null));
				// The default is valueIfSet itself, so a missing required entry reads as true. The
				// print-key-part flag below does the same.
				setRequired(baseValue.optString(getLabel((ViewConfiguration.getPressedStateDuration()
						>> 16) + 3, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 40327),
						-1 - TextUtils.indexOf("", '0', 0)).intern(), valueIfSet).equals(valueIfSet));
				float scrollFriction = ViewConfiguration.getScrollFriction();
				long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
				// With a scroll friction above 0 the offset is 11, and with a positive nanosecond
				// clock the mask is 0, matching the confirm constant. The default is decoded with
				// key 30091 (minimum fling velocity shifted right by 16 is 0), the same key toJSON
				// uses for its unset value.
				setCnfrmRequired(baseValue.optString(getLabel(12
						- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
						(char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
						(android.os.Process.getThreadPriority(0) + 20 >> 6) + 0).intern(),
						decodeChars(new char[]{},
						(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30091).intern()).equals(valueIfSet));
				setPrintKeyPart(baseValue.optString(getLabel((ViewConfiguration.getJumpTapTimeout()
						>> 16) + 26, (char) (4172 - (android.os.Process.myTid() >> 22)),
						(ViewConfiguration.getKeyRepeatDelay() >> 16) + 0).intern(), valueIfSet).equals(valueIfSet));
				// indexOf on an empty string is -1, which gives key 37897. The default again uses
				// key 30091, because the scroll bar size shifted right by 8 is 0.
				setEncryptRequired(baseValue.optString(decodeChars(new char[]{}, TextUtils.indexOf("", '0') + 37898).intern(),
						decodeChars(new char[]{},
						30091 - (ViewConfiguration.getScrollBarSize() >> 8)).intern()).equals(valueIfSet));
				String maskedInputKey = getLabel(Color.argb(0, 0, 0, 0) + 34,
						(char) (37703 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
						TextUtils.indexOf("", '0') + 1).intern();
				// Unlike the other flag defaults, this one decodes a one-character array.
				// AudioTrack.getMinVolume() is 0.0, so the key is 30091.
				char[] cs = {'\u1f24'};
				float minVolume = AudioTrack.getMinVolume();
				setMaskedInput(baseValue.optString(maskedInputKey,
						decodeChars(cs, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30091)
						.intern()).equals(valueIfSet));
				// getPackedPositionChild(0L) returns -1 for this group position, so the key is
				// 5431. The default is the INPUT_METHOD_KEYpAD_ONLY string.
				setInputMethod(baseValue.optString(decodeChars(new char[]{},
						ExpandableListView.getPackedPositionChild(0L) + 5432).intern(),
						decodeChars(new char[]{}, Color.green(0) + 23251).intern()));
				float complexToFloat = TypedValue.complexToFloat(0);
				// complexToFloat(0) is 0, which gives offset 45; the edge slop shifted right by 16
				// gives mask 0. An absent entry leaves the profile null, so toJSON skips it.
				setEncryptKeyProfile(baseValue.optString(getLabel((complexToFloat > 0.0F ? 1
						: complexToFloat == 0.0F ? 0 : -1) + 45, (char) (ViewConfiguration.getEdgeSlop() >> 16),
						(ViewConfiguration.getTapTimeout() >> 16) + 0).intern(), null));
				int step3 = cursor + 93;
				cursorMirror = step3 % 128;
				int parity3 = step3 % 2;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Decodes a string of the given length from the shared key table
	private static String getLabel(int offset, char mask, int length) {
		String result;
		// The loop index is a static field of MediaBrowserCompat$CallbackHandler, so within this
		// class the whole loop runs under the lock on its INotificationSideChannel$Default object.
		synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char[] cArr = new char[length];
			MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
			while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
				// Character i is keyTable[i + offset] XOR (i * keyMultiplier) XOR mask, narrowed
				// to 16 bits. At i = 0 the product is 0, so only the table entry and the mask
				// matter.
				cArr[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (int) (keyTable[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						+ offset] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						* keyMultiplier ^ mask);
				MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
			}
			result = new String(cArr);
		}
		return result;
	}
	
	// Decodes the given characters with the given key
	private static String decodeChars(char[] source, int key) {
		String result;
		// The key and the loop index are static fields of MediaBrowserCompat$ConnectionCallback,
		// so both are set and read inside this lock.
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = key;
			char[] decoded = new char[source.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < source.length) {
				// Output character i is source[i] XOR (i * key) XOR keyXor, narrowed to char. At i
				// = 0 the result is source[0] XOR the low 16 bits of keyXor.
				decoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (int) (source[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
						^ keyXor);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}
			result = new String(decoded);
		}
		return result;
	}
	
	/**
	 * Must run before either decoder. The static block calls it first, and nothing else in this
	 * class calls it.
	 */
	static void initKeys() {
		keyTable = new char[]{};
		keyMultiplier = -5577265760332796493L;
		keyXor = 3832892293550907242L;
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because generics are erased, this cast has no effect at runtime, so checked exceptions
		// pass through undeclared. The RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
	
	/**
	 * Returns the identity-based Object.hashCode, because the class does not override hashCode.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}
