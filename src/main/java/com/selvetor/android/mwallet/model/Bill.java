/*
 * Holds one inquired bill and moves it between JSON and fields. fromJSON fills the scalar fields
 * and rebuilds the slap amounts, payment ranges, extra account values and fees from nested arrays
 * and objects; toJSON writes the same keys back. getFeesAmount prices a paid amount from the Fees
 * loaded this way, so it gives null until fees are present. Amounts stay text throughout, except
 * that getFeesAmount parses the paid amount and works in doubles.
 */
package com.selvetor.android.mwallet.model;

import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.model.fees.Fees;
import com.selvetor.android.mwallet.model.fees.Tier;
import com.selvetor.android.mwallet.model.fees.TierPercent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bill as a bill inquiry returns it.
 */
public class Bill implements Serializable, JSONable {

	private static final long serialVersionUID = 4017089050841463190L;

	private String billNumber;

	private long billTypeCode;

	private String billingAcctount;

	private String pmtType;

	private String dueAmount;

	private String dueDate;

	private String chargesAmount;

	private String currency;

	private String extraBillInfo;

	private boolean allowEnterAnotherAmount;

	// the amounts offered for a bill that is paid by picking one of them
	private String[] slapAmounts;

	/**
	 * Null until set or read from a paymentRange array, and toJSON leaves the key out while it is
	 * null.
	 */
	private List<PaymentRange> paymentRange;

	private ComplexBillingAccountValues extraBillingAcctValues;

	// the fees of paying this bill, by tiers of the paid amount; null when the inquiry gave none
	private Fees fees;

	public String getBillNumber() {
		return billNumber;
	}

	public void setBillNumber(String billNumber) {
		this.billNumber = billNumber;
	}

	public long getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(long billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBillingAcctount() {
		return billingAcctount;
	}

	public void setBillingAcctount(String billingAcctount) {
		this.billingAcctount = billingAcctount;
	}

	public String getPmtType() {
		return pmtType;
	}

	public void setPmtType(String pmtType) {
		this.pmtType = pmtType;
	}

	public String getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(String dueAmount) {
		this.dueAmount = dueAmount;
	}

	public String getDueDate() {
		return dueDate;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public String getChargesAmount() {
		return chargesAmount;
	}

	public void setChargesAmount(String chargesAmount) {
		this.chargesAmount = chargesAmount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getExtraBillInfo() {
		return extraBillInfo;
	}

	public void setExtraBillInfo(String extraBillInfo) {
		this.extraBillInfo = extraBillInfo;
	}

	public boolean isAllowEnterAnotherAmount() {
		return allowEnterAnotherAmount;
	}

	public void setAllowEnterAnotherAmount(boolean allowEnterAnotherAmount) {
		this.allowEnterAnotherAmount = allowEnterAnotherAmount;
	}

	public String[] getSlapAmounts() {
		return slapAmounts;
	}

	public void setSlapAmounts(String[] slapAmounts) {
		this.slapAmounts = slapAmounts;
	}

	public List<PaymentRange> getPaymentRange() {
		return paymentRange;
	}

	public void setPaymentRange(List<PaymentRange> paymentRange) {
		this.paymentRange = paymentRange;
	}

	public ComplexBillingAccountValues getExtraBillingAcctValues() {
		return extraBillingAcctValues;
	}

	public void setExtraBillingAcctValues(ComplexBillingAccountValues extraBillingAcctValues) {
		this.extraBillingAcctValues = extraBillingAcctValues;
	}

	public Fees getFees() {
		return fees;
	}

	public void setFees(Fees fees) {
		this.fees = fees;
	}

	/**
	 * The fees of paying paidAmount on this bill, from the fees tier that holds the amount (an
	 * upper amount below 0 leaves the tier open above): the tier's fixed amount plus its percent
	 * of paidAmount, the percent part kept within the tier's minimum and maximum where these are
	 * above 0. Null when the bill has no fees or no tier holds the amount.
	 */
	public String getFeesAmount(String paidAmount) {
		// Without a tier list there is nothing to match, so the result is null rather than zero.
		if (fees == null || fees.getTiers() == null)
			return null;
		// paidAmount must be decimal text: null or other text throws from parseDouble before any
		// tier is checked.
		double amount = Double.parseDouble(paidAmount);
		// Tiers are tried in list order and the first one that holds the amount decides, so
		// overlapping tiers resolve to the earlier one.
		for (Tier tier : fees.getTiers()) {
			// Both bounds are inclusive: with lower 0 and upper 100, an amount of 100 still
			// matches, while 100.01 moves on to the next tier.
			if (amount < tier.getLowerAmount() || (tier.getUpperAmount() >= 0 && amount > tier.getUpperAmount()))
				continue;
			// A tier without a fixed amount starts from 0, so only its percent part counts.
			double value = tier.getFixedAmount() != null ? tier.getFixedAmount().getValue() : 0;
			TierPercent percent = tier.getPercent();
			if (percent != null) {
				// Worked example with percent 1.5, min 1 and max 10: paying 500 gives 7.5, kept as
				// is; paying 50 gives 0.75, raised to 1; paying 2000 gives 30, cut to 10.
				double part = amount * percent.getValue() / 100;
				if (percent.getMinAmt() > 0)
					part = Math.max(part, percent.getMinAmt());
				if (percent.getMaxAmt() > 0)
					part = Math.min(part, percent.getMaxAmt());
				value += part;
			}
			// With a fixed amount of 2, the 500 case above returns "9.5" and the 50 case returns
			// "3.0", since a whole double prints with a trailing .0.
			return String.valueOf(value);
		}
		// Reached when the amount lies below every tier or above every closed one.
		return null;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("billNumber", getBillNumber());
			json.put("billTypeCode", getBillTypeCode());
			json.put("billingAcctount", getBillingAcctount());
			json.put("pmtType", getPmtType());
			json.put("dueAmount", getDueAmount());
			json.put("dueDate", getDueDate());
			json.put("chargesAmount", getChargesAmount());
			json.put("currency", getCurrency());
			json.put("extraBillInfo", getExtraBillInfo());
			json.put("allowEnterAnotherAmount", isAllowEnterAnotherAmount());
			// Arrays and nested objects are written only when set, and null texts drop out because
			// JSONObject.put removes a key given null.
			if (slapAmounts != null) {
				JSONArray array = new JSONArray();
				for (String slapAmount : slapAmounts)
					array.put(slapAmount);
				json.put("slapAmounts", array);
			}
			if (paymentRange != null) {
				JSONArray array = new JSONArray();
				for (PaymentRange range : paymentRange)
					array.put(range.toJSON());
				json.put("paymentRange", array);
			}
			if (extraBillingAcctValues != null)
				json.put("extraBillingAcctValues", extraBillingAcctValues.toJSON());
			if (fees != null)
				json.put("fees", fees.toJSON());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null)
			return;
		// Texts go through text() so that a JSON null and a missing key both give null.
		setBillNumber(text(json, "billNumber"));
		// A missing number reads as 0 and a missing flag as false.
		setBillTypeCode(json.optLong("billTypeCode"));
		setBillingAcctount(text(json, "billingAcctount"));
		setPmtType(text(json, "pmtType"));
		setDueAmount(text(json, "dueAmount"));
		setDueDate(text(json, "dueDate"));
		setChargesAmount(text(json, "chargesAmount"));
		setCurrency(text(json, "currency"));
		setExtraBillInfo(text(json, "extraBillInfo"));
		setAllowEnterAnotherAmount(json.optBoolean("allowEnterAnotherAmount"));
		// A missing slapAmounts or paymentRange array leaves the current field untouched instead
		// of clearing it; a present one replaces it whole, with each element read through
		// optString.
		JSONArray array = json.optJSONArray("slapAmounts");
		if (array != null) {
			slapAmounts = new String[array.length()];
			for (int i = 0; i < array.length(); i++)
				slapAmounts[i] = array.optString(i);
		}
		array = json.optJSONArray("paymentRange");
		if (array != null) {
			paymentRange = new ArrayList<PaymentRange>();
			for (int i = 0; i < array.length(); i++) {
				PaymentRange range = new PaymentRange();
				// An element that is not an object still adds a PaymentRange, left with null
				// bounds because PaymentRange.fromJSON ignores null.
				range.fromJSON(array.optJSONObject(i));
				paymentRange.add(range);
			}
		}
		// A present key always replaces the field with a new object, even if its value is not an
		// object; an absent key keeps the current one.
		if (json.has("extraBillingAcctValues")) {
			extraBillingAcctValues = new ComplexBillingAccountValues();
			extraBillingAcctValues.fromJSON(json.optJSONObject("extraBillingAcctValues"));
		}
		if (json.has("fees")) {
			fees = new Fees();
			fees.fromJSON(json.optJSONObject("fees"));
		}
	}

	/** A text value, or null when the key is missing or JSON null. */
	private static String text(JSONObject json, String key) {
		return json.isNull(key) ? null : json.optString(key);
	}
}
