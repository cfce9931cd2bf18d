/*
 * Moves one service entry between JSON and fields: toJSON writes the three fields under keys
 * spelled as the fields, and fromJSON reads the same keys back, so a round trip keeps all three
 * values.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service of the application as the subscriber profile lists it: its code, the bill type
 * code it pays through, and whether a subscriber without KYC may use it.
 */
public class AppServiceModule implements Serializable, JSONable {

	private static final long serialVersionUID = -6736647539567546277L;

	private String appServiceCode;

	private long btc;

	private boolean nonKYCAllowed;

	public String getAppServiceCode() {
		return appServiceCode;
	}

	public void setAppServiceCode(String appServiceCode) {
		this.appServiceCode = appServiceCode;
	}

	public long getBtc() {
		return btc;
	}

	public void setBtc(long btc) {
		this.btc = btc;
	}

	public boolean isNonKYCAllowed() {
		return nonKYCAllowed;
	}

	public void setNonKYCAllowed(boolean nonKYCAllowed) {
		this.nonKYCAllowed = nonKYCAllowed;
	}

	/**
	 * JSONException is checked while toJSON declares none, so it is rethrown as
	 * IllegalStateException.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("appServiceCode", getAppServiceCode());
			json.put("btc", getBtc());
			json.put("nonKYCAllowed", isNonKYCAllowed());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object leaves every field as it was; otherwise a missing key resets its field to
		// null, 0 or false.
		if (json == null)
			return;
		setAppServiceCode(json.optString("appServiceCode", null));
		setBtc(json.optLong("btc"));
		setNonKYCAllowed(json.optBoolean("nonKYCAllowed"));
	}
}
