/*
 * Holds a subscriber's account details and converts them to and from org.json objects. toJSON
 * writes each non-null string field and, when the list is non-empty, the funding accounts as an
 * array of their own JSON. fromJSON reads the same keys back and builds a fresh FundingAccount for
 * each array element. Some key names come from decodeString, which rebuilds text from the static
 * keyChars table while holding a lock that belongs to another class. A JSONException in either
 * direction leaves through sneakyThrow as an unchecked throw.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import o.MediaBrowserCompat$CustomActionResultReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriberInfo implements Serializable, JSONable {

	/**
	 * Changing this value stops instances serialized under the old value from being deserialized.
	 */
	private static final long serialVersionUID = -7683081778120665099L;
	private String accountAlias;
	private String accountAlternateId;
	private String accountNumber;
	private String accountType;
	private String customerName;
	/**
	 * The field spelling differs from its JSON key, KEY_CUSTOMER_NATIONAL_ID, so renaming the
	 * field does not change the wire format.
	 */
	private String cutomerNationalId;
	private String fundingAccountNumber;
	private String msisdn;

	/**
	 * Stays null until set or until fromJSON finds the list key.
	 */
	private List<FundingAccount> fundingAccounts;

	public SubscriberInfo() {

	}

	public List<FundingAccount> getFundingAccounts() {
		return fundingAccounts;
	}

	public void setFundingAccounts(List<FundingAccount> fundingAccounts) {
		this.fundingAccounts = fundingAccounts;
	}

	public String getAccountAlias() {
		return accountAlias;
	}

	public void setAccountAlias(String accountAlias) {
		this.accountAlias = accountAlias;
	}

	public String getAccountAlternateId() {
		return accountAlternateId;
	}

	public void setAccountAlternateId(String accountAlternateId) {
		this.accountAlternateId = accountAlternateId;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCutomerNationalId() {
		return cutomerNationalId;
	}

	public void setCutomerNationalId(String cutomerNationalId) {
		this.cutomerNationalId = cutomerNationalId;
	}

	public String getFundingAccountNumber() {
		return fundingAccountNumber;
	}

	public void setFundingAccountNumber(String fundingAccountNumber) {
		this.fundingAccountNumber = fundingAccountNumber;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	private static final String KEY_ACCOUNT_ALIAS = "accountAlias";
	private static final String KEY_ACCOUNT_ALTERNATE_ID = "accountAlternateId";
	private static final String KEY_ACCOUNT_NUMBER = "accountNumber";
	private static final String KEY_ACCOUNT_TYPE = "accountType";
	private static final String KEY_CUSTOMER_NAME = "customerName";
	private static final String KEY_CUSTOMER_NATIONAL_ID = "customerNationalId";
	private static final String KEY_FUNDING_ACCOUNT_NUMBER = "fundingAccountNumber";
	/**
	 * The JSON key for the list differs from the field name, and both toJSON and fromJSON must use
	 * this same constant.
	 */
	private static final String KEY_LIST_FUNDING_ACCOUNTS = "loadFundingAccounts";
	private static final String KEY_MSISDN = "";

	@Override
	public JSONObject toJSON() {
		try {

			final JSONObject json = new JSONObject();

			// Null fields are left out entirely rather than written as JSON null.
			if (getAccountAlias() != null) {
				// The key is rebuilt by decodeString and interned, so equal keys share one String
				// instance.
				json.put(decodeString(new int[]{}, new byte[]{}, true).intern(),
						getAccountAlias());
			}

			if (getAccountAlternateId() != null) {
				json.put(KEY_ACCOUNT_ALTERNATE_ID, getAccountAlternateId());
			}
			if (getAccountNumber() != null) {
				json.put(decodeString(new int[]{}, new byte[]{}, false).intern(),
						getAccountNumber());
			}
			if (getAccountType() != null) {
				json.put(KEY_ACCOUNT_TYPE, getAccountType());
			}
			if (getCustomerName() != null) {
				json.put(KEY_CUSTOMER_NAME, getCustomerName());
			}
			if (getCutomerNationalId() != null) {
				json.put(KEY_CUSTOMER_NATIONAL_ID, getCutomerNationalId());
			}
			if (getFundingAccountNumber() != null) {
				json.put(KEY_FUNDING_ACCOUNT_NUMBER, getFundingAccountNumber());
			}
			if (getMsisdn() != null) {
				json.put(decodeString(new int[]{}, new byte[]{}, true).intern(),
						getMsisdn());
			}

			// An empty list is not written, so reading the output back leaves the list as it was,
			// which is null on a new object.
			if (getFundingAccounts() != null
					&& !getFundingAccounts().isEmpty()) {

				final JSONArray fundingAcctounts = new JSONArray();
				for (int i = 0; i < fundingAccounts.size(); i++) {
					// Each account serializes itself, so its nested layout is decided by
					// FundingAccount.toJSON.
					fundingAcctounts.put(fundingAccounts.get(i).toJSON());
				}
				json.put(KEY_LIST_FUNDING_ACCOUNTS, fundingAcctounts);

			}

			return json;
		} catch (JSONException e) {
			// sneakyThrow never returns; the outer throw only satisfies the compiler's need for a
			// return or throw here.
			throw sneakyThrow(e);
		}
	}

	@Override
	public void fromJSON(final JSONObject json) {
		try {

			// A null argument changes nothing; no field is reset.
			if (json != null) {

				// optString with a null fallback means a missing key overwrites the field with
				// null, unlike the funding list below.
				setAccountAlias(json.optString(
						decodeString(new int[]{}, new byte[]{}, true).intern(), null));
				setAccountAlternateId(json.optString(KEY_ACCOUNT_ALTERNATE_ID,
						null));
				setAccountNumber(json.optString(
						decodeString(new int[]{}, new byte[]{}, false).intern(), null));
				setAccountType(json.optString(KEY_ACCOUNT_TYPE, null));
				setCustomerName(json.optString(KEY_CUSTOMER_NAME, null));
				setCutomerNationalId(json.optString(KEY_CUSTOMER_NATIONAL_ID, null));
				setFundingAccountNumber(json.optString(KEY_FUNDING_ACCOUNT_NUMBER,
						null));
				setMsisdn(json.optString(
						decodeString(new int[]{}, new byte[]{}, true).intern(), null));
				// Without this key the existing list is kept, not cleared.
				if (json.has(KEY_LIST_FUNDING_ACCOUNTS)) {
					// getJSONArray throws JSONException if the value is not an array, and that
					// exception is rethrown unchecked below.
					JSONArray fundingAcctounts = json
							.getJSONArray(KEY_LIST_FUNDING_ACCOUNTS);
					if (fundingAcctounts != null) {

						// A new list replaces the old one instead of appending, so repeated reads
						// do not accumulate accounts.
						final List<FundingAccount> fundingAcctountsList = new ArrayList<FundingAccount>();

						for (int i = 0; i < fundingAcctounts.length(); i++) {

							FundingAccount fundingAcctount = new FundingAccount();
							// getJSONObject throws if an element is not an object, which aborts
							// the read with earlier fields already set.
							fundingAcctount.fromJSON(fundingAcctounts
									.getJSONObject(i));
							fundingAcctountsList.add(fundingAcctount);
						}

						setFundingAccounts(fundingAcctountsList);

					}
				}
			}
		} catch (JSONException e) {
			throw sneakyThrow(e);
		}
	}


	/**
	 * The character table that decodeString slices; every decode reads from it.
	 */
	private static char[] keyChars;

	static {
		initKeyChars();
	}

	static void initKeyChars() {
		// Reassigning the table changes what every later decodeString call produces.
		keyChars = new char[]{};
	}

	// Rebuilds an obfuscated string from a slice of the shared key table.
	private static String decodeString(final int[] paramArray,
									   final byte[] xorBitArray, final boolean flipChars) {
		// An empty descriptor returns immediately, before the lock is taken or the table is read.
		if (paramArray.length == 0) return "";

		// The loop counter below is a static field of that class rather than a local, so
		// concurrent decodes share it; the whole body runs while holding that class's lock object.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			// A non-empty descriptor needs at least four entries, and offset plus count must lie
			// within keyChars, or arraycopy throws.
			final int offset = paramArray[0];
			final int numberOfChars = paramArray[1];
			final int subtractKey = paramArray[2];
			final int befixChars = paramArray[3];
			char[] transformedString = new char[numberOfChars];
			System.arraycopy(keyChars, offset, transformedString, 0,
					numberOfChars);
			if (xorBitArray != null) {
				char[] output = new char[numberOfChars];

				char lastChar = '\0';
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < numberOfChars) {
					// Each output is twice the input, plus one when the flag is 1, minus the
					// previous output; for inputs 3 and 5 with flags 1 and 0, the outputs are
					// 6+1-0=7 and then 10-7=3.
					if (xorBitArray[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						output[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((transformedString[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - lastChar);
					} else {
						output[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((transformedString[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - lastChar);
					}
					lastChar = output[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				transformedString = output;
			}
			// This rotates left by befixChars; with five chars and befixChars 2, j is 3, so abcde
			// becomes cdeab.
			if (befixChars > 0) {
				char[] temp;
				temp = new char[numberOfChars];

				System.arraycopy(transformedString, 0, temp, 0, numberOfChars);
				int j = numberOfChars - befixChars;
				System.arraycopy(temp, 0, transformedString, j, befixChars);
				System.arraycopy(temp, befixChars, transformedString, 0, j);
			}

			// This reverses the order, so abc becomes cba.
			if (flipChars) {
				char[] temp = new char[numberOfChars];

				for (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0; MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < numberOfChars; MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++) {
					temp[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = transformedString[(numberOfChars - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default) - 1];
				}
				transformedString = temp;
			}
			if (subtractKey > 0) {
				for (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0; MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < numberOfChars; MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++) {
					// This subtracts paramArray[2], the same value as subtractKey, from every
					// char; the cast to char wraps any result below zero.
					transformedString[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (transformedString[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- paramArray[2]);
				}

			}

			return new String(transformedString);
		}
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original checked exception propagates as-is, without
		// wrapping.
		throw (T) thrown;
	}
}
