/*
 * Moves the bill payment fields of a transaction between JSON and fields under keys named as the
 * fields. Because fromJSON is handed the whole transaction object, it reads just its four keys and
 * passes over the rest.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bill payment part of a FinancialTransaction. Its keys sit at the top level of the
 * transaction's JSON: FinancialTransaction merges toJSON's keys in and hands its whole object to
 * fromJSON.
 */
public class Payment2 implements Serializable, JSONable {

	private static final long serialVersionUID = -1819017113515468860L;

	private String pmtType;

	private long billTypeCode;

	private String billerName;

	private String billNumber;

	public String getPmtType() {
		return pmtType;
	}

	public void setPmtType(String pmtType) {
		this.pmtType = pmtType;
	}

	public long getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(long billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	/**
	 * The keys written here share one object with the transaction's own keys, so a key of the same
	 * name would collide there.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("pmtType", getPmtType());
			json.put("billTypeCode", getBillTypeCode());
			json.put("billerName", getBillerName());
			json.put("billNumber", getBillNumber());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object changes nothing; otherwise missing keys give null texts and a billTypeCode
		// of 0.
		if (json == null)
			return;
		setPmtType(json.optString("pmtType", null));
		setBillTypeCode(json.optLong("billTypeCode"));
		setBillerName(json.optString("billerName", null));
		setBillNumber(json.optString("billNumber", null));
	}
}
