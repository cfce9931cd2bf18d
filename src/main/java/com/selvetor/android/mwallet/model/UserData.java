/*
 * Serializable holder for one user's login and account details. Each detail is a String that is
 * set and read through a plain getter and setter pair, with no validation or conversion.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

/** 
 * This class contains user data:
 *  - TerminalId
 *  - Application Code
 *  - username
 *  - password
 *  
 *   
 *
 */
public class UserData implements Serializable {

	/**
	 * Fixed so that serialized UserData stays readable after the class is recompiled, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 4095320621677276019L;
	// Private member attributes
	private String username ;
	/**
	 * Not transient, so the password is written out with the rest of the object whenever it is
	 * serialized.
	 */
	private String password ;
	private String terminalId ;
	private String applicationCode ;
	/**
	 * Kept as text, and this class sets no format, so whatever string the caller stores is
	 * returned unchanged.
	 */
	private String	loginDateTime ;
	private String accountNumber;
	private String pinStatus;

	public String getPinStatus() {
		return pinStatus;
	}

	public void setPinStatus(String pinStatus) {
		this.pinStatus = pinStatus;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	private String msisdn;
	/**
	 * @return the msisdn
	 */
	public String getMsisdn() {
		return this.msisdn;
	}
	/**
	 * @param msisdn the msisdn to set
	 */
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	// Getters and Setters
	public String getTerminalId() {
		return this.terminalId;
	}
	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}
	public String getUsername() {
		return this.username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return this.password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public String getApplicationCode() {
		return applicationCode;
	}
	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}
	
	
	public String getLoginDateTime() {
		return loginDateTime;
	}
	public void setLoginDateTime(String loginDateTime) {
		this.loginDateTime = loginDateTime;
	}
}
