package com.selvetor.android.mwallet.model.fees;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$ConnectionCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Fees class, it contains information about the Fees request/response
 */
public class Fees implements Serializable, JSONable {
	private static final long serialVersionUID = -8490315132073013216L;

	// state of the guard predicates
	private static int guardOffset;
	private static int guardCounter = 1;

	// key used to decode the string constants
	private static long decodeKey;

	static {
		initDecodeKey();
		KEY_TIERS = decryptString(new char[] {  }, 26776 - TextUtils.lastIndexOf("", '0', 0)).intern();
		KEY_FINANICAL_TRANSACTION_TYPE = decryptString(new char[] {  }, 61402 - MotionEvent.axisFromString("")).intern();
		KEY_BILL_TYPE_CODE = decryptString(new char[] {  }, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 44027).intern();
		guardCounter = (guardOffset + 35) % 128;
	}

	/**
	 * The list of fees tiers
	 */
	private Vector<Tier> tiers;
	/**
	 * The financial transaction type
	 */
	protected int finanicalTxType;
	/**
	 * The biller type code
	 */
	private String btc;
	/**
	 * Tag for the Tiers
	 */
	public static final String KEY_TIERS;
	/**
	 * Tag for the financial transaction type
	 */
	protected static final String KEY_FINANICAL_TRANSACTION_TYPE;
	/**
	 * Tag for the biller type code
	 */
	private static final String KEY_BILL_TYPE_CODE;

	/**
	 * @return the btc
	 */
	public String getBtc() {
		guardCounter = (guardOffset + 21) % 128;
		String localObject = btc;
		guardCounter = (guardOffset + 21) % 128;
		return localObject;
	}

	/**
	 * @param btc the btc to set
	 */
	public void setBtc(String btc) {
		guardCounter = (guardOffset + 11) % 128;
		this.btc = btc;
		int next = guardCounter + 91;
		guardOffset = next % 128;
		if (next % 2 == 0) {
			return;
		}
		int length = ((Object[]) null).length;
	}

	/**
	 * @return the finanicalTxType
	 */
	public int getFinanicalTxType() {
		guardOffset = (guardCounter + 91) % 128;
		int localObject = finanicalTxType;
		int next = guardCounter + 37;
		guardOffset = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return localObject;
	}

	/**
	 * @param finanicalTxType the finanicalTxType to set
	 */
	public void setFinanicalTxType(int finanicalTxType) {
		int next = guardOffset + 103;
		guardCounter = next % 128;
		this.finanicalTxType = finanicalTxType;
		if (next % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * @return tiers
	 */
	public Vector<Tier> getTiers() {
		int next = guardOffset + 7;
		guardCounter = next % 128;
		Vector<Tier> localVector = tiers;
		if (next % 2 == 0) {
			((Fees) null).baseHashCode();
		}
		next = guardOffset + 25;
		guardCounter = next % 128;
		if (next % 2 == 0) {
			int trap = 63 / 0;
		}
		return localVector;
	}

	/**
	 * @param tiers the tiers to set
	 */
	public void setTiers(Vector<Tier> tiers) {
		guardCounter = (guardOffset + 117) % 128;
		this.tiers = tiers;
		guardOffset = (guardCounter + 3) % 128;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject localJSONObject = new JSONObject();
			JSONArray localJSONArray = new JSONArray();
			// insert tiers (array)
			for (int i = 0; i < tiers.size(); i++) {
				guardCounter = (guardOffset + 63) % 128;
				localJSONArray.put(tiers.elementAt(i).toJSON());
			}
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			localJSONObject.put(decryptString(new char[] {  }, (globalActionKeyTimeout < 0L ? -1
					: globalActionKeyTimeout == 0L ? 0 : 1) + 26776).intern(), localJSONArray);

			if (getBtc() != null) {
				int next = guardCounter + 49;
				guardOffset = next % 128;
				localJSONObject.put((next % 2 != 0
						? decryptString(new char[] {  }, 44027 >> View.combineMeasuredStates(1, 1))
						: decryptString(new char[] {  }, 44027 - View.combineMeasuredStates(0, 0))).intern(), getBtc());
				guardOffset = (guardCounter + 25) % 128;
			}

			return localJSONObject;
		} catch (Throwable thrown) {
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
		try {
			if (object == null)
				return;

			tiers = new Vector<>();
			JSONArray localJSONArray = object.getJSONArray(decryptString(new char[] {  },
					26777 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
			guardOffset = (guardCounter + 13) % 128;
			for (int j = 0; j < localJSONArray.length(); j++) {
				Tier localTier = new Tier();
				localTier.fromJSON(localJSONArray.getJSONObject(j));
				tiers.addElement(localTier);
			}
			float length = PointF.length(0.0F, 0.0F);
			setBtc(object.optString(decryptString(new char[] {  },
					44027 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), null));
			guardCounter = (guardOffset + 35) % 128;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Decodes an encoded string constant with the given seed.
	 */
	private static String decryptString(char[] encoded, int seed) {
		String result;
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = seed;
			char[] arrayOfChar = new char[encoded.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < encoded.length) {
				arrayOfChar[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (encoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
						* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
						^ decodeKey);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}
			result = new String(arrayOfChar);
		}
		return result;
	}

	static void initDecodeKey() {
		decodeKey = 7615402047199378213L;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
