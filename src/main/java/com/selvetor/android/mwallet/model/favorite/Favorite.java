/*
 * Maps one saved billing account both to a row of the ORMLite table "favorite" and to the JSON
 * exchanged with the server. The database keeps its own generated id, while toJSON and fromJSON
 * carry only the server's fields, so the local id never reaches the server and a reply never
 * overwrites it. The nested billing values travel as a nested JSON object and sit in the table as
 * one serialized column.
 */
package com.selvetor.android.mwallet.model.favorite;

import com.selvetor.android.mwallet.model.JSONable;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A saved billing account under an alias, kept on the server and cached in the database.
 */
@DatabaseTable(tableName = "favorite")
public class Favorite implements Serializable, JSONable {

	/**
	 * Kept fixed, because changing it makes Favorite objects serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4679214477198815047L;

	/**
	 * Local row key that ORMLite assigns on insert; it has no getter and is left out of toJSON and
	 * fromJSON.
	 */
	@DatabaseField(generatedId = true)
	private int generatedId;

	// the server's code of the favorite
	@DatabaseField
	private String code;

	@DatabaseField
	private String alias;

	@DatabaseField
	private String billingAccount;

	// bill type code of the biller, as text
	@DatabaseField
	private String btc;

	@DatabaseField
	private String pmtType;

	// 0 send money, 1 purchase (top-up), 2 cash out, 3 bill
	@DatabaseField
	private int type;

	/**
	 * Stored as one serialized blob column, so ComplexBillingAccountValues must stay Serializable
	 * and compatible with rows already written.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private ComplexBillingAccountValues accountValues;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getBillingAccount() {
		return billingAccount;
	}

	public void setBillingAccount(String billingAccount) {
		this.billingAccount = billingAccount;
	}

	public String getBtc() {
		return btc;
	}

	public void setBtc(String btc) {
		this.btc = btc;
	}

	public String getPmtType() {
		return pmtType;
	}

	public void setPmtType(String pmtType) {
		this.pmtType = pmtType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ComplexBillingAccountValues getAccountValues() {
		return accountValues;
	}

	public void setAccountValues(ComplexBillingAccountValues accountValues) {
		this.accountValues = accountValues;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("code", getCode());
			json.put("alias", getAlias());
			json.put("billingAccount", getBillingAccount());
			json.put("btc", getBtc());
			json.put("pmtType", getPmtType());
			json.put("type", getType());
			// org.json drops a key whose value is null, so null text fields are simply absent from
			// the JSON; the nested values need their own check because toJSON can't be called on
			// null.
			if (accountValues != null)
				json.put("accountValues", accountValues.toJSON());
			return json;
		} catch (JSONException e) {
			// Rethrown unchecked so that callers of toJSON don't have to handle JSONException.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null)
			return;
		// Every text field is overwritten, with null when its key is missing, and type becomes 0
		// (send money) when its key is missing.
		setCode(json.optString("code", null));
		setAlias(json.optString("alias", null));
		setBillingAccount(json.optString("billingAccount", null));
		setBtc(json.optString("btc", null));
		setPmtType(json.optString("pmtType", null));
		setType(json.optInt("type"));
		// When the key is missing, accountValues keeps whatever it held before, unlike the other
		// fields, which are reset.
		if (json.has("accountValues")) {
			accountValues = new ComplexBillingAccountValues();
			accountValues.fromJSON(json.optJSONObject("accountValues"));
		}
	}
}
