/*
 * Holds one entry of a complex billing account (its key, label, entered value, optional original
 * value, the print, encryption and masking flags, and an encryption key profile) and converts it
 * to and from a JSONObject. An entry can be seeded from a ComplexBillingAccountKey, which supplies
 * everything except the value and original value. The JSON field names and the flag strings are
 * not literals: each is rebuilt at use by decodeBlocks or decodeChars from the static tables that
 * initTables fills, so the static initializer must run initTables before decoding the public key
 * constants. Both conversion methods pass any failure, including checked JSON errors, out
 * unchanged through sneakyThrow.
 */
package com.selvetor.android.mwallet.model.biller;

import com.selvetor.android.mwallet.smartwallet.R;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import o.MediaBrowserCompat$CustomActionResultReceiver;
import o.read;

import org.json.JSONObject;

/**
 * Data element that describes the actual values to be sent in complex billing
 * accounts.
 */
public class ComplexBillingAccountValue implements Serializable, JSONable {

	/**
	 * Kept fixed so serialized entries stay readable while the instance fields keep compatible
	 * types; static tables and key constants are never part of the serialized form.
	 */
	private static final long serialVersionUID = 2328115182827631584L;

	/**
	 * Round keys for decodeBlocks: indexes 0 to 15 feed the rounds and 16 and 17 the final XOR
	 * step, so at least 18 entries are needed once any block is decoded.
	 */
	private static int[] blockKeys;
	/**
	 * Source characters for decodeChars, which copies out a slice chosen by an offset and a
	 * length.
	 */
	private static char[] charTable;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_LABEL;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_VALUE;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_ORIGINAL_VALUE;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_KEY;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_PRINT_KEY_PART;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_ENCRYPT_REQUIRED;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_IS_MASKED_INPUT;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_INPUT_METHOD;
	public static final String KEY_COMPLEX_BILLING_ACCOUNT_ENCRYPT_KEY_PROFILE;
	private String value;
	private String label;
	/**
	 * Optional: toJSON writes it only when non-null, and fromJSON sets it only when its field is
	 * present.
	 */
	private String originalValue;
	private String key;
	private String encryptKeyProfile;
	private boolean printKeyPart;
	private boolean encryptRequired;
	private boolean maskedInput;

	static {
		// Must come first, because decodeBlocks reads blockKeys.length immediately and would throw
		// NullPointerException while the table is still null.
		initTables();
		// Each constant is interned, so it is the same instance as any other interned copy of that
		// text; the second argument of decodeBlocks is how many decoded characters to keep.
		KEY_COMPLEX_BILLING_ACCOUNT_VALUE = decodeBlocks(new int[]{}, 5 - View.combineMeasuredStates(0, 0)).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_ORIGINAL_VALUE = decodeBlocks(new int[]{},
				ExpandableListView.getPackedPositionType(0L) + 14).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_LABEL = decodeBlocks(new int[]{}, 4 - TextUtils.indexOf("", '0', 0, 0)).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_KEY = decodeChars(new int[]{}, new byte[]{}, false).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_IS_PRINT_KEY_PART = decodeChars(new int[]{}, new byte[]{}, false).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_IS_MASKED_INPUT = decodeBlocks(new int[]{}, View.combineMeasuredStates(0, 0) + 11).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_IS_ENCRYPT_REQUIRED = decodeChars(new int[]{}, new byte[]{}, false).intern();
		double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		KEY_COMPLEX_BILLING_ACCOUNT_INPUT_METHOD = decodeBlocks(new int[]{},
				11 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)).intern();
		KEY_COMPLEX_BILLING_ACCOUNT_ENCRYPT_KEY_PROFILE = decodeBlocks(new int[]{},
				17 - Gravity.getAbsoluteGravity(0, 0)).intern();
	}

	public ComplexBillingAccountValue() {

	}

	/**
	 * Copies the descriptive attributes of the key definition; value and originalValue stay null
	 * until set, and a null argument throws NullPointerException.
	 */
	public ComplexBillingAccountValue(ComplexBillingAccountKey key) {
		this.key = key.getKey();
		label = key.getLabel();
		printKeyPart = key.isPrintKeyPart();
		encryptRequired = key.isEncryptRequired();
		encryptKeyProfile = key.getEncryptKeyProfile();
		maskedInput = key.isMaskedInput();
	}

	/**
	 * @return the encryptKeyProfile
	 */
	public String getEncryptKeyProfile() {
		return encryptKeyProfile;
	}

	/**
	 * @param encryptKeyProfile
	 *            the encryptKeyProfile to set
	 */
	public void setEncryptKeyProfile(String encryptKeyProfile) {
		this.encryptKeyProfile = encryptKeyProfile;
	}

	/**
	 * @return the encryptRequired
	 */
	public boolean isEncryptRequired() {
		return encryptRequired;
	}

	/**
	 * @param encryptRequired
	 *            the encryptRequired to set
	 */
	public void setEncryptRequired(boolean encryptRequired) {
		this.encryptRequired = encryptRequired;
	}

	/**
	 * @return the maskedInput
	 */
	public boolean isMaskedInput() {
		return maskedInput;
	}

	/**
	 * @param maskedInput
	 *            the maskedInput to set
	 */
	public void setMaskedInput(boolean maskedInput) {
		this.maskedInput = maskedInput;
	}

	/**
	 * @return the printKeyPart
	 */
	public boolean isPrintKeyPart() {
		return printKeyPart;
	}

	/**
	 * @param printKeyPart
	 *            the printKeyPart to set
	 */
	public void setPrintKeyPart(boolean printKeyPart) {
		this.printKeyPart = printKeyPart;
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

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Never returns null: a missing label falls back to the default label resource, which needs
	 * MwalletBaseApplicationClass.getAppContext() to supply a context.
	 */
	public String getLabel() {
		String label = this.label;
		if (label != null) {
			return label;
		}
		// no label set: fall back to the default label resource
		return MwalletBaseApplicationClass.getAppContext()
				.getString(R.string.complex_billing_default_label);
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getOriginalValue() {
		return originalValue;
	}

	public void setOriginalValue(String originalValue) {
		this.originalValue = originalValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		// Builds a new object on each call; key and value are put unconditionally, and optional
		// fields are added only when they have a value.
		try {
			JSONObject object = new JSONObject();
			object.put(decodeChars(new int[]{}, new byte[]{}, false).intern(), getKey());
			if (getLabel() != null) {
				float minVolume = AudioTrack.getMinVolume();
				object.put(decodeBlocks(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5)
						.intern(), getLabel());
			}
			object.put(decodeBlocks(new int[]{}, TextUtils.getTrimmedLength("") + 5).intern(), getValue());
			if (getOriginalValue() != null) {
				object.put(decodeBlocks(new int[]{}, 14 - (ViewConfiguration.getTapTimeout() >> 16))
						.intern(), getOriginalValue());
			}
			// The masked-input string is decoded up front and replaced by the other flag string
			// when maskedInput is false, so that field always holds one of two decoded strings.
			boolean isPrintKeyPart = isPrintKeyPart();
			long uptimeMillis = SystemClock.uptimeMillis();
			String maskedValue = decodeBlocks(new int[]{1725192750, 1701609272},
					uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern();
			// Flags are stored as one of two decoded strings rather than JSON booleans; fromJSON
			// compares against the true-side string with equals, so both sides must decode to the
			// same text.
			String printKeyPart = isPrintKeyPart
					? decodeBlocks(new int[]{}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern()
					: decodeChars(new int[]{}, new byte[]{}, false).intern();
			object.put(decodeChars(new int[]{}, new byte[]{}, false).intern(), printKeyPart);
			String encryptRequiredValue;
			if (isEncryptRequired()) {
				encryptRequiredValue = decodeBlocks(new int[]{}, 1 - Color.alpha(0)).intern();
			} else {
				encryptRequiredValue = decodeChars(new int[]{}, new byte[]{}, false).intern();
			}
			object.put(decodeChars(new int[]{}, new byte[]{}, false).intern(), encryptRequiredValue);
			if (!isMaskedInput()) {
				maskedValue = decodeChars(new int[]{}, new byte[]{}, false).intern();
			}
			object.put(decodeBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 11).intern(), maskedValue);
			// Written only when set, matching the null default fromJSON uses when the field is
			// absent.
			if (getEncryptKeyProfile() != null) {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				object.put(decodeBlocks(new int[]{},
						(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16).intern(),
						getEncryptKeyProfile());
			}
			return object;
		} catch (Throwable thrown) {
			// Any failure, JSONException included, propagates as-is, and no partly built object is
			// returned.
			throw sneakyThrow(thrown);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(org.json.JSONObject)
	 */
	@Override
	public void fromJSON(JSONObject object) {
		// A null object leaves every field unchanged. Fields are assigned in order through the
		// setters, so if the value field is missing, getString throws after key, label and the
		// flags have already been overwritten.
		try {
			if (object != null) {
				// getString makes the key mandatory: a missing field throws JSONException, which
				// sneakyThrow passes on.
				setKey(object.getString(decodeChars(new int[]{}, new byte[]{}, false).intern()));
				long labelTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				setLabel(object.optString(decodeBlocks(new int[]{},
						6 - (labelTimeout < 0L ? -1 : labelTimeout == 0L ? 0 : 1)).intern(), null));
				// Each flag becomes true only when the stored string equals the decoded true-side
				// string; an absent field falls back to the default string, and any other text
				// yields false.
				setPrintKeyPart(object.optString(decodeChars(new int[]{}, new byte[]{}, false).intern(),
						decodeBlocks(new int[]{}, -TextUtils.indexOf("", '0', 0)).intern())
						.equals(decodeBlocks(new int[]{}, 1 - (android.os.Process.myTid() >> 22)).intern()));
				setEncryptRequired(object.optString(decodeChars(new int[]{}, new byte[]{}, false).intern(),
						decodeChars(new int[]{}, new byte[]{}, false).intern())
						.equals(decodeBlocks(new int[]{}, 1 - ExpandableListView.getPackedPositionGroup(0L)).intern()));
				setMaskedInput(object.optString(decodeBlocks(new int[]{}, 11 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
						decodeChars(new int[]{}, new byte[]{}, false).intern())
						.equals(decodeBlocks(new int[]{}, 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()));
				// Absent profile or label fields become null through optString's explicit default.
				setEncryptKeyProfile(object.optString(decodeBlocks(new int[]{},
						KeyEvent.keyCodeFromString("") + 17).intern(), null));
				setValue(object.getString(decodeBlocks(new int[]{}, ExpandableListView.getPackedPositionChild(0L) + 6).intern()));
				long elapsedRealtime = SystemClock.elapsedRealtime();
				// originalValue is touched only when its field exists, so a value set earlier
				// survives JSON that lacks it.
				if (object.has(decodeBlocks(new int[]{},
						(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13).intern())) {
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					setOriginalValue(object.getString(decodeBlocks(new int[]{},
							(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14).intern()));
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rebuilds a string from the shared character table: optional delta step, rotation, reversal and shift.
	private static String decodeChars(int[] params, byte[] flags, boolean reversed) {
		if (params.length == 0) return "";
		String result;
		// The loop index lives in a static field of a shared class, so the lock is held for the
		// whole decode to keep concurrent callers from corrupting each other's position.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			// params holds the offset into charTable, the length, a per-character shift and a left
			// rotation; offset plus length must lie within charTable or arraycopy throws.
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = charTable;
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			// Each output char is twice the source char minus the previous output char, plus one
			// where the flag is 1; for example, chars {3, 5} with flags {0, 1} give 6, then 10 + 1
			// - 6 = 5.
			if (flags != null) {
				char[] stepped = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					if (flags[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						stepped[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) + 1 - previous);
					} else {
						stepped[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) - previous);
					}
					previous = stepped[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = stepped;
			}
			// Rotates left by rotation places, which must not exceed length; for example, "abcde"
			// with rotation 2 becomes "cdeab".
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reversed) {
				char[] reversedChars = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					reversedChars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length
							- MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversedChars;
			}
			// Subtracts params[2] from every character, so 'd' with a shift of 3 becomes 'a'.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- params[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	// Decodes 64-bit blocks with a 16-round Feistel network keyed by the block key table.
	private static String decodeBlocks(int[] data, int length) {
		if (blockKeys.length == 0) return "";
		String result;
		// All per-block state sits in static fields of read, so the lock on its shared object
		// serializes callers.
		synchronized (read.INotificationSideChannel_2) {
			char[] block = new char[4];
			// Each int yields two chars and two ints form one four-char block, so data needs an
			// even count or the reads past its end throw.
			char[] chars = new char[data.length << 1];
			// Works on a copy so that whatever read.INotificationSideChannel$Default does with the
			// array cannot alter blockKeys.
			int[] keys = (int[]) blockKeys.clone();
			read.INotificationSideChannel$Stub = 0;
			while (read.INotificationSideChannel$Stub < data.length) {
				block[0] = (char) (data[read.INotificationSideChannel$Stub] >> 16);
				block[1] = (char) data[read.INotificationSideChannel$Stub];
				block[2] = (char) (data[read.INotificationSideChannel$Stub + 1] >> 16);
				block[3] = (char) data[read.INotificationSideChannel$Stub + 1];
				// Rebuilds the two 32-bit halves from 16-bit pieces; for example, 0x00010002
				// splits into chars 0x0001 and 0x0002 and recombines to 0x00010002.
				read.RemoteActionCompatParcelizer = (block[0] << 16) + block[1];
				read.INotificationSideChannel$Default = (block[2] << 16) + block[3];
				read.INotificationSideChannel$Default(keys);
				// Each round XORs the left half with the next key, mixes the result into the right
				// half through read.RemoteActionCompatParcelizer, and then swaps the halves.
				for (int round = 0; round < 16; round++) {
					read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer ^= keys[round])
							^ read.INotificationSideChannel$Default;
					int swap = read.RemoteActionCompatParcelizer;
					read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
					read.INotificationSideChannel$Default = swap;
				}
				// Undoes the last round's swap, then XORs keys[16] into the right half and
				// keys[17] into the left half.
				int swap = read.RemoteActionCompatParcelizer;
				read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default = swap;
				read.INotificationSideChannel$Default = swap ^ keys[16];
				read.RemoteActionCompatParcelizer ^= keys[17];
				block[0] = (char) (read.RemoteActionCompatParcelizer >>> 16);
				block[1] = (char) read.RemoteActionCompatParcelizer;
				block[2] = (char) (read.INotificationSideChannel$Default >>> 16);
				block[3] = (char) read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default(keys);
				chars[read.INotificationSideChannel$Stub << 1] = block[0];
				chars[(read.INotificationSideChannel$Stub << 1) + 1] = block[1];
				chars[(read.INotificationSideChannel$Stub << 1) + 2] = block[2];
				chars[(read.INotificationSideChannel$Stub << 1) + 3] = block[3];
				read.INotificationSideChannel$Stub += 2;
			}
			// Keeps only the first length characters and drops the rest of the last block; a
			// length above twice data.length throws StringIndexOutOfBoundsException.
			result = new String(chars, 0, length);
		}
		return result;
	}

	/**
	 * Fills both tables; the static initializer calls it before any decode.
	 */
	static void initTables() {
		charTable = new char[]{};
		blockKeys = new int[]{};
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
