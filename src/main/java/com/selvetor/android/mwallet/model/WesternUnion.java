/*
 * Holds the chosen purpose of a transfer and moves it to and from the transaction's JSON as the
 * constant's name, so fromJSON reads back exactly what toJSON wrote.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Western Union part of a FinancialTransaction. Its keys sit at the top level of the
 * transaction's JSON: FinancialTransaction merges toJSON's keys in and hands its whole object to
 * fromJSON.
 */
public class WesternUnion implements Serializable, JSONable {

	private static final long serialVersionUID = -1084585522591075709L;

	/**
	 * The purposes a receiver can pick for a transfer; getValue is the text sent for it.
	 */
	public enum PurposeOfTransaction {
		FAMILY_SUPPORT, REGULAR_LABOR_TRANSFER, TRAVEL_AND_TOURISM, EDUCATION,
		HOSPITALIZATION_AND_MEDICAL_TREATMENT, EMERGENCY_NEED, SAVINGS, GIFTS;

		/**
		 * The constant's own name is sent, so renaming a constant changes the text in the JSON.
		 */
		public String getValue() {
			return name();
		}
	}

	private PurposeOfTransaction purposeOfTransaction;

	public PurposeOfTransaction getPurposeOfTransaction() {
		return purposeOfTransaction;
	}

	public void setPurposeOfTransaction(PurposeOfTransaction purposeOfTransaction) {
		this.purposeOfTransaction = purposeOfTransaction;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			// An unset purpose writes no key at all.
			if (purposeOfTransaction != null)
				json.put("purposeOfTransaction", purposeOfTransaction.getValue());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// Only a present key changes the field: text that names no constant makes valueOf throw
		// IllegalArgumentException, and an absent key keeps the current purpose.
		if (json != null && json.has("purposeOfTransaction"))
			setPurposeOfTransaction(PurposeOfTransaction.valueOf(json.optString("purposeOfTransaction")));
	}
}
