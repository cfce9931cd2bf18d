/*
 * Holds one set of cache, timeout and lock settings as a plain Java-serializable bean, so callers
 * can store or pass it as a single object. Each field is only read and written through its getter
 * and setter, with no validation, parsing or cross-field checks.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

public class Configuration implements Serializable {
	/**
	 * Fixes the serialized form's version, so a change to this value makes earlier serialized
	 * copies fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 7018159596707894110L;
	/**
	 * The int fields start at 0 and the String fields at null until a setter assigns them.
	 */
	private int cachedMood;
	private int maxCachedNumberOfTransaction;
	private int maxCachedNumberOfDays;
	private String cachedAccountNumberForPrePaid;
    /**
     * Both time values are kept as unparsed strings, so callers must convert them to numbers and
     * handle null or non-numeric text.
     */
    private String timeOut;
    private String lockApplicationTimeInSeconds;

	public int getCachedMood() {
        return cachedMood;
    }

	public void setCachedMood(int cachedMood) {
        this.cachedMood = cachedMood;
    }

	public int getMaxCachedNumberOfTransaction() {
        return maxCachedNumberOfTransaction;
    }

	public void setMaxCachedNumberOfTransaction(int maxCachedNumberOfTransaction) {
        this.maxCachedNumberOfTransaction = maxCachedNumberOfTransaction;
    }

	public int getMaxCachedNumberOfDays() {
        return maxCachedNumberOfDays;
    }

	public void setMaxCachedNumberOfDays(int maxCachedNumberOfDays) {
        this.maxCachedNumberOfDays = maxCachedNumberOfDays;
    }

	public String getCachedAccountNumberForPrePaid() {
        return cachedAccountNumberForPrePaid;
    }

	public void setCachedAccountNumberForPrePaid(String cachedAccountNumberForPrePaid) {
        this.cachedAccountNumberForPrePaid = cachedAccountNumberForPrePaid;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public String getLockApplicationTimeInSeconds() {
        return lockApplicationTimeInSeconds;
    }

    public void setLockApplicationTimeInSeconds(String lockApplicationTimeInSeconds) {
        this.lockApplicationTimeInSeconds = lockApplicationTimeInSeconds;
    }
}
