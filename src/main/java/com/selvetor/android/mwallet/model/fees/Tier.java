package com.selvetor.android.mwallet.model.fees;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ConnectionCallback;

import org.json.JSONObject;

public class Tier implements Serializable, JSONable {

	public static final String KEY_EXPIRY_DATE;
	public static final String KEY_FIXED_AMOUNT;
	public static final String KEY_LOWER_AMOUNT;
	public static final String KEY_PERCENT;
	public static final String KEY_START_DATE;
	public static final String KEY_UPPER_AMOUNT;
	private static final long serialVersionUID = 1984546551410378133L;

	private String expiryDate;
	private TierFixedAmount fixedAmount;
	private double lowerAmount;
	private TierPercent percent;
	private String startDate;
	private double upperAmount = -1;

	/**
	 * @return the expiryDate
	 */
	public String getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @return the fixedAmount
	 */
	public TierFixedAmount getFixedAmount() {
		return fixedAmount;
	}

	/**
	 * @param fixedAmount the fixedAmount to set
	 */
	public void setFixedAmount(TierFixedAmount fixedAmount) {
		this.fixedAmount = fixedAmount;
	}

	/**
	 * @return the lowerAmount
	 */
	public double getLowerAmount() {
		return lowerAmount;
	}

	/**
	 * @param lowerAmount the lowerAmount to set
	 */
	public void setLowerAmount(double lowerAmount) {
		this.lowerAmount = lowerAmount;
	}

	/**
	 * @return the percent
	 */
	public TierPercent getPercent() {
		return percent;
	}

	/**
	 * @param percent the percent to set
	 */
	public void setPercent(TierPercent percent) {
		this.percent = percent;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the upperAmount
	 */
	public double getUpperAmount() {
		return upperAmount;
	}

	/**
	 * @param upperAmount the upperAmount to set
	 */
	public void setUpperAmount(double upperAmount) {
		// A zero upper amount is stored as -1 (no upper limit)
		if (upperAmount == 0) {
			this.upperAmount = -1;
		} else {
			this.upperAmount = upperAmount;
		}
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject obj = new JSONObject();
			if (getExpiryDate() != null) {
				obj.put(KEY_EXPIRY_DATE, getExpiryDate());
			}
			if (getFixedAmount() != null) {
				obj.put(KEY_FIXED_AMOUNT, getFixedAmount().toJSON());
			}
			obj.put(KEY_LOWER_AMOUNT, getLowerAmount());
			if (getPercent() != null) {
				obj.put(KEY_PERCENT, getPercent().toJSON());
			}
			if (getStartDate() != null) {
				obj.put(KEY_START_DATE, getStartDate());
			}
			obj.put(KEY_UPPER_AMOUNT, getUpperAmount());
			return obj;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		try {
			if (json != null) {
				/*
				 * Parse all JSON objects and set in class fields
				 */

				setExpiryDate(json.optString(KEY_EXPIRY_DATE, null));
				setLowerAmount(json.optDouble(KEY_LOWER_AMOUNT, -1));
				setStartDate(json.optString(KEY_START_DATE, null));
				setUpperAmount(json.optDouble(KEY_UPPER_AMOUNT, -1));

				/*
				 * Fixed part is optional
				 */
				if (json.has(KEY_FIXED_AMOUNT)) {
					fixedAmount = new TierFixedAmount();
					fixedAmount.fromJSON(json.getJSONObject(KEY_FIXED_AMOUNT));
				}

				/*
				 * Percent part is optional
				 */
				if (json.has(KEY_PERCENT)) {
					percent = new TierPercent();
					percent.fromJSON(json.getJSONObject(KEY_PERCENT));
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	private static long decodeKey;

	static void initDecodeKey() {
		decodeKey = -8543136006643556072L;
	}

	static {
		initDecodeKey();
		KEY_UPPER_AMOUNT = decode(new char[]{}, 21383).intern();
		KEY_START_DATE = decode(new char[]{}, 16319).intern();
		KEY_PERCENT = decode(new char[]{}, 31159).intern();
		KEY_LOWER_AMOUNT = decode(new char[]{}, 11057).intern();
		KEY_FIXED_AMOUNT = decode(new char[]{}, 15551).intern();
		KEY_EXPIRY_DATE = decode(new char[]{}, 29201).intern();
	}

	/*
	 * Decodes an encoded string constant using the shared decoder state
	 */
	private static String decode(char[] chars, int key) {
		String result;
		synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = key;
			char[] decoded = new char[chars.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;

			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < chars.length) {
				decoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (chars[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
								* MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
						^ decodeKey);
				MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
			}

			result = new String(decoded);
		}

		return result;
	}

	/*
	 * Rethrows any throwable, checked ones included, without wrapping it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
