package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundingAccount implements Serializable , JSONable{

	private static final long serialVersionUID = -2873688192940163226L;

	// XOR key used to decode the parameter names
	private static final long DECODE_KEY = -2964274156356633615L;

	private String alias;
	private String bankAccountId;
	
	//Parameter names
	
	public static final String KEY_ALIAS ;
	public static final String KEY_BANK_ACCOUNT_ID ;
	
	static {
		KEY_BANK_ACCOUNT_ID = decodeText(new char[]{}, 42209).intern();
		KEY_ALIAS = decodeText(new char[]{}, 347).intern();
	}

	/**
	 * get alias for this account 
	 *
	 * @return
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * set alias for this account
	 * 
	 * @param name
	 */
	public void setAlias(String name) {
		this.alias = name;
	}
	/**
	 * get account Identifier
	 * @return
	 */
	public String getBankAccountId() {
		return bankAccountId;
	}

	/**
	 * set account Identifier
	 * @param identifier
	 */
	public void setBankAccountId(String identifier) {
		this.bankAccountId = identifier;
	}
	
	@Override
	public JSONObject toJSON() {

		JSONObject json = new JSONObject();
		try {
			json.put(KEY_ALIAS, getAlias());
			json.put(KEY_BANK_ACCOUNT_ID, getBankAccountId());
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null) {
			return;
		}

		try {
			setAlias(json.getString(KEY_ALIAS));
			setBankAccountId(json.getString(KEY_BANK_ACCOUNT_ID));
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}

	}

	/**
	 * Decodes an encoded name: each char is XORed with its index times the key and with DECODE_KEY.
	 */
	private static String decodeText(char[] encoded, int key) {
		char[] decoded = new char[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = (char) (encoded[i] ^ i * (long) key ^ DECODE_KEY);
		}
		return new String(decoded);
	}

	/**
	 * Rethrows the given throwable unchanged without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
