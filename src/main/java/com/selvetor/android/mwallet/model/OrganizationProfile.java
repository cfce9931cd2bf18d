/*
 * Moves the organization settings between JSON and fields under keys named as the fields: toJSON
 * writes the number and both flags, and fromJSON reads them back. Both flags read false when their
 * keys are missing.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The organization part of the subscriber profile: the number "contact us" dials, and whether QR
 * code input and error details are shown.
 */
public class OrganizationProfile implements Serializable, JSONable {

	private static final long serialVersionUID = 2623970903044086160L;

	private String contactUsNumber;

	private boolean enableQrCode;

	private boolean showErrorDetails;

	public String getContactUsNumber() {
		return contactUsNumber;
	}

	public void setContactUsNumber(String contactUsNumber) {
		this.contactUsNumber = contactUsNumber;
	}

	public boolean isEnableQrCode() {
		return enableQrCode;
	}

	public void setEnableQrCode(boolean enableQrCode) {
		this.enableQrCode = enableQrCode;
	}

	public boolean isShowErrorDetails() {
		return showErrorDetails;
	}

	public void setShowErrorDetails(boolean showErrorDetails) {
		this.showErrorDetails = showErrorDetails;
	}

	/**
	 * JSONException is checked, so toJSON wraps it in IllegalStateException; a null number is left
	 * out because put removes a key given null.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("contactUsNumber", getContactUsNumber());
			json.put("enableQrCode", isEnableQrCode());
			json.put("showErrorDetails", isShowErrorDetails());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object changes nothing; otherwise each field is overwritten, and missing keys
		// give null or false.
		if (json == null)
			return;
		setContactUsNumber(json.optString("contactUsNumber", null));
		setEnableQrCode(json.optBoolean("enableQrCode"));
		setShowErrorDetails(json.optBoolean("showErrorDetails"));
	}
}
