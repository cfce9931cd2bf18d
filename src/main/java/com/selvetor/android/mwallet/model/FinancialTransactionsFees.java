/*
 * Holds the fee setup for one financial transaction and converts it to and from a JSON object. The
 * setup is a fees configuration, a service, an operation id, an integer transaction type and an
 * optional list of extra string parameters. The JSON key names come from decode, which reads the
 * static cipherKey, so the static block sets that key through initCipherKey before deriving any
 * key constant. toJSON and fromJSON derive their keys again the same way on each call. Checked
 * exceptions from the JSON calls leave both methods unwrapped through rethrow.
 */
package com.selvetor.android.mwallet.model;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

import org.json.JSONArray;
import org.json.JSONObject;

public class FinancialTransactionsFees implements Serializable, JSONable {

	/**
	 * Seed read by every decode call; initCipherKey must set it before the first call, as the
	 * static block does.
	 */
	private static long cipherKey;

	private static final long serialVersionUID = -4700518870598672811L;

	/**
	 * Key name constants, each assigned once in the static block from a decode result.
	 */
	public static final String KEY_OPERATION_ID;
	public static final String KEY_FEES_CONFIGURATION;
	public static final String KEY_SERVICE;
	public static final String KEY_FINANCIAL_TX_TYPE;
	public static final String KEY_EXTRA_PARAMETERS;

	private FeesConfiguration feesConfiguration;

	private Vector<String> extraParameters;

	private String service;

	private int financialTxType;

	private String operationId;

	/**
	 * Returns the stored vector itself, so a caller that changes it changes this object's list.
	 */
	public Vector<String> getExtraParameters() {
		Vector<String> localCode = this.extraParameters;
		return localCode;
	}

	public void setExtraParameters(Vector<String> paramVector) {
		this.extraParameters = paramVector;
		return;
	}

	public FeesConfiguration getFeesConfiguration() {
		FeesConfiguration localFeesConfiguration = this.feesConfiguration;
		return localFeesConfiguration;
	}

	public void setFeesConfiguration(FeesConfiguration paramFeesConfiguration) {
		this.feesConfiguration = paramFeesConfiguration;
		return;
	}

	public int getFinancialTxType() {
		int i = this.financialTxType;
		return i;
	}

	public void setFinancialTxType(int paramInt) {
		this.financialTxType = paramInt;
		return;
	}

	public String getOperationId() {
		String str = this.operationId;
		return str;
	}

	public void setOperationId(String paramString) {
		this.operationId = paramString;
		return;
	}

	public String getService() {
		String str = this.service;
		return str;
	}

	public void setService(String paramString) {
		this.service = paramString;
		return;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject localJSONObject = new JSONObject();
			float maxVolume = AudioTrack.getMaxVolume();
			// The seed is the sign of the maximum volume (-1, 0 or 1), so the key is computed at
			// run time rather than read from a field.
			localJSONObject.put(
					decode(new char[] {}, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
							.intern(), getFinancialTxType());
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// A null vector is written as null; otherwise its elements go into a new JSONArray.
			localJSONObject.put(
					decode(new char[] {}, scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern(),
					getExtraParameters() != null ? new JSONArray(getExtraParameters()) : null);
			// getFeesConfiguration() must be non-null here; a null value makes the toJSON call
			// throw, and rethrow passes that on.
			localJSONObject.put(decode(new char[] {}, -TextUtils.lastIndexOf("", '0', 0))
					.intern(), getFeesConfiguration().toJSON());
			localJSONObject.put(decode(new char[] {}, 1 - TextUtils.indexOf("", ""))
					.intern(), getService());
			localJSONObject.put(
					decode(new char[] {}, 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(),
					getOperationId());
			return localJSONObject;
		} catch (Throwable undeclared) {
			// rethrow always throws, so this throw only meets Java's rule that the method must end
			// in a return or a throw.
			throw rethrow(undeclared);
		}
	}

	@Override
	public void fromJSON(JSONObject paramJSONObject) {
		try {
			// A null object leaves every field unchanged; otherwise getInt, getJSONObject and
			// getString throw when their key is absent, so only the extra parameters are optional.
			if (paramJSONObject != null) {
				setFinancialTxType(paramJSONObject.getInt(decode(new char[] {},
						(KeyEvent.getMaxKeyCode() >> 16) + 1).intern()));
				if (paramJSONObject.has(decode(new char[] {},
						1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
					// A fresh vector replaces any earlier list; when the key is absent the old
					// list stays.
					this.extraParameters = new Vector<String>();
					JSONArray localJSONArray = paramJSONObject.getJSONArray(decode(new char[] {},
							(ViewConfiguration.getPressedStateDuration() >> 16) + 1)
							.intern());
					int i = 0;
					// Entries are appended in array order, so index i of the JSON array becomes
					// element i of the vector.
					while (i < localJSONArray.length()) {
						this.extraParameters.addElement(localJSONArray.getString(i));
						i++;
					}
				}
				// A new FeesConfiguration is created before parsing, so an earlier configuration
				// is never reused.
				this.feesConfiguration = new FeesConfiguration();
				this.feesConfiguration.fromJSON(paramJSONObject
						.getJSONObject(decode(new char[] {}, 1 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()));
				setOperationId(paramJSONObject.getString(decode(new char[] {}, -TextUtils.indexOf("", '0'))
						.intern()));
				long threadTime = SystemClock.currentThreadTimeMillis();
				setService(paramJSONObject.getString(decode(new char[] {},
						threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
						.intern()));
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Decodes an obfuscated string constant using the shared cipher state.
	private static String decode(char[] encoded, int seed) {
		String str;
		// The lock guards the helper class's static counters, which every decode call overwrites;
		// without it two threads could interleave their loop indexes.
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			char[] arrayOfChar1 = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal
					.RemoteActionCompatParcelizer(
							cipherKey, encoded, seed);
			// The first four chars act as a key: from index 4 on, each char is XORed with the key
			// char at index mod 4 and with (index - 4) times cipherKey, e.g. index 6 uses key char
			// 2 and factor 2.
			MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
			while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < arrayOfChar1.length) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						- 4;
				arrayOfChar1[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (arrayOfChar1[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
						^ arrayOfChar1[(MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % 4)]
						^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
								* cipherKey);
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel += 1;
			}
			// The four key chars are dropped, so an array of length n yields a string of n - 4
			// chars.
			str = new String(arrayOfChar1, 4,
					arrayOfChar1.length - 4);
		}
		return str;
	}

	static void initCipherKey() {
		cipherKey = 3223086718879249451L;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception leave methods that declare none; the
		// RuntimeException return type is never actually produced.
		throw (T) thrown;
	}

	static {
		// Runs first because every decode call below reads cipherKey.
		initCipherKey();
		KEY_SERVICE = decode(new char[] {}, -android.os.Process.getGidForName(""))
				.intern();
		long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		KEY_OPERATION_ID = decode(new char[] {},
				-(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
		float maxVolume = AudioTrack.getMaxVolume();
		KEY_FINANCIAL_TX_TYPE = decode(new char[] {},
				maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern();
		KEY_FEES_CONFIGURATION = decode(new char[] {}, KeyEvent.getDeadChar(0, 0) + 1)
				.intern();
		KEY_EXTRA_PARAMETERS = decode(new char[] {}, View.resolveSize(0, 0) + 1)
				.intern();
	}
}
