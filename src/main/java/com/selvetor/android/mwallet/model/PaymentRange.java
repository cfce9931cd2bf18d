/*
 * Holds the two bounds of one range as unparsed text and moves them between JSON and fields under
 * keys named as the fields; Bill builds a list of these from its paymentRange array.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One range of amounts that a bill accepts, as a bill inquiry returns it.
 */
public class PaymentRange implements Serializable, JSONable {

	private static final long serialVersionUID = 2719543117552751878L;

	private String lowerAmount;

	private String upperAmount;

	public String getLowerAmount() {
		return lowerAmount;
	}

	public void setLowerAmount(String lowerAmount) {
		this.lowerAmount = lowerAmount;
	}

	public String getUpperAmount() {
		return upperAmount;
	}

	public void setUpperAmount(String upperAmount) {
		this.upperAmount = upperAmount;
	}

	/**
	 * A null bound is left out because put removes a key given null.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("lowerAmount", getLowerAmount());
			json.put("upperAmount", getUpperAmount());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object, such as a non-object array element, leaves both bounds null on a new
		// range.
		if (json == null)
			return;
		setLowerAmount(json.optString("lowerAmount", null));
		setUpperAmount(json.optString("upperAmount", null));
	}
}
