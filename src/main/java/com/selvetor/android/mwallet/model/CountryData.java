/*
 * Carries a country's name, capital and dialing code and prefixes as independent strings, filled
 * through setters and read back unchanged. Unlike Configuration it does not implement
 * Serializable, so it cannot be written with Java object streams as it stands.
 */
package com.selvetor.android.mwallet.model;

public class CountryData {
	/**
	 * Every field stays null until its setter is called, and the setters accept any value,
	 * including null or empty strings, without checking format.
	 */
	private String countryName;
	private String capitalName;
	private String internationalCode;
	private String internationalPrefix;
	private String nationalPrefix;

	
	public String getCapitalName() {
        try {
            return capitalName;
        } catch (Exception e) {
            throw e;
        }
    }

	public void setCapitalName(String capitalName) {
		this.capitalName = capitalName;
	}

	public String getCountryName() {
        return countryName;
    }

	public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

	public String getInternationalPrefix() {
        return internationalPrefix;
    }

	public void setInternationalPrefix(String internationalPrefix) {
        this.internationalPrefix = internationalPrefix;
    }

	public String getNationalPrefix() {
        return nationalPrefix;
    }

	public void setNationalPrefix(String nationalPrefix) {
        this.nationalPrefix = nationalPrefix;
    }
}
