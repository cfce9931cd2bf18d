/*
 * Moves one biller entry between the biller list's JSON and fields, under keys named exactly as
 * the fields. fromJSON overwrites every scalar and builds the nested extra reference keys only
 * when their key is present; toJSON writes everything back, including the nested keys when they
 * are set. OTPEnabled and requireTermsApproval are public fields that also have accessors, so the
 * JSON methods and direct field access work on the same state.
 */
package com.selvetor.android.mwallet.model.biller;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One biller, named by its bill type code (BTC), as the biller list returns it.
 */
public class Biller implements Serializable, JSONable {

	private static final long serialVersionUID = 4128635254044385707L;

	/**
	 * Read with optLong, so it is 0 when a list entry has no billTypeCode.
	 */
	private long billTypeCode;

	private String BTCName;

	private String pmtType;

	// compared by callers against the OTP generation type
	private String genType;

	private String billerTypeAccountLabel;

	private String termsCondition;

	private String termsConditionUrl;

	/**
	 * Null unless a list entry carried billTypeExtraRefKeys, and toJSON writes it only when it is
	 * set.
	 */
	private ComplexBillingAccountKeys billTypeExtraRefKeys;

	// public: some screens read these two fields directly
	public boolean OTPEnabled;

	public boolean requireTermsApproval;

	private boolean supportNotifyMobile;

	private boolean fractionAccept;

	// the service the biller is listed under, and its icon's URL
	private String serviceType;

	private String iconUrl;

	public long getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(long billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBTCName() {
		return BTCName;
	}

	public void setBTCName(String BTCName) {
		this.BTCName = BTCName;
	}

	public String getPmtType() {
		return pmtType;
	}

	public void setPmtType(String pmtType) {
		this.pmtType = pmtType;
	}

	public String getGenType() {
		return genType;
	}

	public void setGenType(String genType) {
		this.genType = genType;
	}

	public String getBillerTypeAccountLabel() {
		return billerTypeAccountLabel;
	}

	public void setBillerTypeAccountLabel(String billerTypeAccountLabel) {
		this.billerTypeAccountLabel = billerTypeAccountLabel;
	}

	public String getTermsCondition() {
		return termsCondition;
	}

	public void setTermsCondition(String termsCondition) {
		this.termsCondition = termsCondition;
	}

	public String getTermsConditionUrl() {
		return termsConditionUrl;
	}

	public void setTermsConditionUrl(String termsConditionUrl) {
		this.termsConditionUrl = termsConditionUrl;
	}

	public ComplexBillingAccountKeys getBillTypeExtraRefKeys() {
		return billTypeExtraRefKeys;
	}

	public void setBillTypeExtraRefKeys(ComplexBillingAccountKeys billTypeExtraRefKeys) {
		this.billTypeExtraRefKeys = billTypeExtraRefKeys;
	}

	/**
	 * Reads the public field, so a direct write to OTPEnabled shows here as well.
	 */
	public boolean isOTPEnabled() {
		return OTPEnabled;
	}

	public void setOTPEnabled(boolean OTPEnabled) {
		this.OTPEnabled = OTPEnabled;
	}

	public boolean isRequireTermsApproval() {
		return requireTermsApproval;
	}

	public void setRequireTermsApproval(boolean requireTermsApproval) {
		this.requireTermsApproval = requireTermsApproval;
	}

	public boolean isSupportNotifyMobile() {
		return supportNotifyMobile;
	}

	public void setSupportNotifyMobile(boolean supportNotifyMobile) {
		this.supportNotifyMobile = supportNotifyMobile;
	}

	public boolean isFractionAccept() {
		return fractionAccept;
	}

	public void setFractionAccept(boolean fractionAccept) {
		this.fractionAccept = fractionAccept;
	}

	/**
	 * Writes every field under a key named as the field, keeping the case of BTCName and
	 * OTPEnabled; null texts drop out because put removes a key given null.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("billTypeCode", getBillTypeCode());
			json.put("BTCName", getBTCName());
			json.put("pmtType", getPmtType());
			json.put("genType", getGenType());
			json.put("billerTypeAccountLabel", getBillerTypeAccountLabel());
			json.put("termsCondition", getTermsCondition());
			json.put("termsConditionUrl", getTermsConditionUrl());
			if (billTypeExtraRefKeys != null)
				json.put("billTypeExtraRefKeys", billTypeExtraRefKeys.toJSON());
			json.put("OTPEnabled", isOTPEnabled());
			json.put("requireTermsApproval", isRequireTermsApproval());
			json.put("supportNotifyMobile", isSupportNotifyMobile());
			json.put("fractionAccept", isFractionAccept());
			json.put("serviceType", getServiceType());
			json.put("iconUrl", getIconUrl());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object changes nothing; otherwise each scalar is overwritten, and missing keys
		// give null texts, a billTypeCode of 0 and false flags, so a reused Biller keeps no old
		// value of these.
		if (json == null)
			return;
		setBillTypeCode(json.optLong("billTypeCode"));
		setBTCName(json.optString("BTCName", null));
		setPmtType(json.optString("pmtType", null));
		setGenType(json.optString("genType", null));
		setBillerTypeAccountLabel(json.optString("billerTypeAccountLabel", null));
		setTermsCondition(json.optString("termsCondition", null));
		setTermsConditionUrl(json.optString("termsConditionUrl", null));
		// The extra reference keys are replaced whenever their key is present, even if its value
		// is not an object, and are kept otherwise.
		if (json.has("billTypeExtraRefKeys")) {
			billTypeExtraRefKeys = new ComplexBillingAccountKeys();
			billTypeExtraRefKeys.fromJSON(json.optJSONObject("billTypeExtraRefKeys"));
		}
		// Missing flags read false, the same values the fields hold before any read.
		setOTPEnabled(json.optBoolean("OTPEnabled"));
		setRequireTermsApproval(json.optBoolean("requireTermsApproval"));
		setSupportNotifyMobile(json.optBoolean("supportNotifyMobile"));
		setFractionAccept(json.optBoolean("fractionAccept"));
		setServiceType(json.optString("serviceType", null));
		setIconUrl(json.optString("iconUrl", null));
	}

	/**
	 * These accessors match the serviceType and iconUrl keys, which both JSON methods handle last;
	 * both texts become null when their keys are missing.
	 */
	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
