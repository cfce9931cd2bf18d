package com.selvetor.android.mwallet.model;

import java.io.Serializable;

/**
 * Plain holder for profile flags, limits and identifiers. Every field is a primitive or a String,
 * so Java serialization works as long as any new field is serializable too.
 */
public class SubscriberProfile implements Serializable, JSONable
{
	// Static counters kept for the class's other members.
	private static int controlFlowCounterA;
	private static int controlFlowCounterB;
	private boolean adminUser;
	private boolean allowRetry;
	private boolean allowReverse;
	private String bankId;
	private boolean cashCollector;
	private String currency;
	private String encryptedPinHexString;
	private boolean forceChangePin;
	private int maxNumberOfRetries;
	private int maxNumberOfReverseTrials;
	private String merchant;
	private String organization;
	/**
	 * Count and retry limits are stored as given, with no range or sign check. They read 0 until
	 * set.
	 */
	private int terminalMaxNumberOfTransactions;
	private int userMaxNumberOfTransactions;
	/**
	 * Kept as text, so no number format or range is checked here.
	 */
	private String userMaxTransactionAmount;

	public String getEncryptedPinHexString() {
		return encryptedPinHexString;
	}

	/**
	 * The value is stored as passed. Nothing here checks that it is hex or non-null.
	 */
	public void setEncryptedPinHexString(String encryptedPinHexString) {
		this.encryptedPinHexString = encryptedPinHexString;
	}

	public boolean isForceChangePin() {
		return forceChangePin;
	}

	public void setForceChangePin(boolean forceChangePin) {
		this.forceChangePin = forceChangePin;
	}
	
	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public int getTerminalMaxNumberOfTransactions() {
		return terminalMaxNumberOfTransactions;
	}

	public void setTerminalMaxNumberOfTransactions(
			int terminalMaxNumberOfTransactions) {
		this.terminalMaxNumberOfTransactions = terminalMaxNumberOfTransactions;
	}
	public int getUserMaxNumberOfTransactions() {
		return userMaxNumberOfTransactions;
	}

	public void setUserMaxNumberOfTransactions(int userMaxNumberOfTransactions) {
		this.userMaxNumberOfTransactions = userMaxNumberOfTransactions;
	}

	public String getUserMaxTransactionAmount() {
		return userMaxTransactionAmount;
	}

	public void setUserMaxTransactionAmount(String userMaxTransactionAmount) {
		this.userMaxTransactionAmount = userMaxTransactionAmount;
	}

	public boolean isAllowRetry() {
		return allowRetry;
	}

	public void setAllowRetry(boolean allowRetry) {
		this.allowRetry = allowRetry;
	}

	public int getMaxNumberOfRetries() {
		return maxNumberOfRetries;
	}

	public void setMaxNumberOfRetries(int maxNumberOfRetries) {
		this.maxNumberOfRetries = maxNumberOfRetries;
	}

	public boolean isAllowReverse() {
		return allowReverse;
	}

	public void setAllowReverse(boolean allowReverse) {
		this.allowReverse = allowReverse;
	}

	public int getMaxNumberOfReverseTrials() {
		return maxNumberOfReverseTrials;
	}

	public void setMaxNumberOfReverseTrials(int maxNumberOfReverseTrials) {
		this.maxNumberOfReverseTrials = maxNumberOfReverseTrials;
	}
	public boolean isAdminUser() {
		return adminUser;
	}

	public void setAdminUser(boolean adminUser) {
		this.adminUser = adminUser;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public boolean isCashCollector() {
		return cashCollector;
	}

	public void setCashCollector(boolean cashCollector) {
		this.cashCollector = cashCollector;
	}

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	/**
	 * This class has no setter for organization, so the value stays null unless assigned some
	 * other way.
	 */
	public String getOrganization() {
		return organization;
	}
	
}
