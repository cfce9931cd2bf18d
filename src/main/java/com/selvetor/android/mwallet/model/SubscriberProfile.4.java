package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

public class SubscriberProfile implements Serializable, JSONable
{
	// Class-wide counters shared with the other parts of this class.
	private static int primaryCounter;
	private static int secondaryCounter;

	private LocalizedParameter currenceDisplayName;

    private List<FinancialTransactionsFees> finacialTransactionsFees;

    /**
     * Keys are proxy types written as decimal strings, such as "4" or "7". A value may hold
     * several entries joined by commas.
     */
    private Hashtable<String, String> excludeBtcConfigMap;

    private int notificationNumberStatus;

    private TicketTrackingConfig ticketTrackingConfig;

    private OrganizationProfile organizationProfile;

    private SubscriberInfo subscriberInfo;

    private boolean pinAuthenticationPerTxRequired;

    public void setRemittanceBTCNumber(String phoneNumber)
    {
	// The map is created lazily and stays null until some setter runs, so every reader must
	// null-check it.
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	// Hashtable rejects null values with a NullPointerException, so a null number removes the key
	// instead. The matching getter then returns null, just as when the map was never created.
	if (!(phoneNumber==(null)))
	{
		excludeBtcConfigMap.put(String.valueOf(8), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(8));
	}
}

    public String getIScoreBTCNumber()
    {
	if (!(excludeBtcConfigMap==(null)))
	{
		return excludeBtcConfigMap.get(String.valueOf(7));
	}
	else
	{
		return (null);
	}
}

    public void setIScoreBTCNumber(String phoneNumber)
    {
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	if (!(phoneNumber==(null)))
	{
		// This key must stay equal to the one read in getIScoreBTCNumber, or a stored number is
		// never found again.
		excludeBtcConfigMap.put(String.valueOf(7), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(7));
	}
}

    public String getWesternUnionBTCNumber()
    {
	if (!(excludeBtcConfigMap==(null)))
	{
		return excludeBtcConfigMap.get(String.valueOf(4));
	}
	else
	{
		return (null);
	}
}

    public void setWesternUnionBTCNumber(String phoneNumber)
    {
	if (excludeBtcConfigMap == (null))
	{
		excludeBtcConfigMap = new Hashtable<String, String>();
	}
	if (!(phoneNumber==(null)))
	{
		excludeBtcConfigMap.put(String.valueOf(4), phoneNumber);
	}
	else
	{
		excludeBtcConfigMap.remove(String.valueOf(4));
	}
}

    /**
     * Returns true only when the stored entry for proxyType contains a comma. A single entry, a
     * missing key or a null map all give false.
     */
    public boolean doesTransactionTypeHaveMultipleBTCs(int proxyType)
    {
	if (excludeBtcConfigMap != (null))
	{
		String proxyValuesAsString = excludeBtcConfigMap.get(String.valueOf(proxyType));
		if (!(proxyValuesAsString==(null)))
		{
			return proxyValuesAsString.contains(",");
		}
	}
	return false;
}

    public int getNotificationNumberStatus()
    {
	return notificationNumberStatus;
}

    public void setNotificationNumberStatus(int notificationNumberStatus)
    {
	this.notificationNumberStatus = notificationNumberStatus;
}

    public LocalizedParameter getCurrenceDisplayName()
    {
	return currenceDisplayName;
}

     public void setCurrenceDisplayName(LocalizedParameter currenceDisplayName)
    {
	this.currenceDisplayName = currenceDisplayName;
}

    public TicketTrackingConfig getTicketTrackingConfig()
    {
	return ticketTrackingConfig;
}

    public void setTicketTrackingConfig(TicketTrackingConfig ticketTrackingConfig)
    {
	this.ticketTrackingConfig = ticketTrackingConfig;
}

    public List<FinancialTransactionsFees> getFinacialTransactionsFees()
    {
	return finacialTransactionsFees;
}

    public void setFinacialTransactionsFees(List<FinancialTransactionsFees> finacialTransactionsFees)
    {
	this.finacialTransactionsFees = finacialTransactionsFees;
}

    public OrganizationProfile getOrganizationProfile()
    {
	return organizationProfile;
}

    public void setOrganizationProfile(OrganizationProfile organizationProfile)
    {
	this.organizationProfile = organizationProfile;
}

    public SubscriberInfo getSubscriberInfo()
    {
	return subscriberInfo;
}

    public void setSubscriberInfo(SubscriberInfo subscriberInfo)
    {
	this.subscriberInfo = subscriberInfo;
}

    public boolean isPinAuthenticationPerTxRequired()
    {
	return pinAuthenticationPerTxRequired;
}

    public void setPinAuthenticationPerTxRequired(boolean pinAuthenticationPerTxRequired)
    {
	this.pinAuthenticationPerTxRequired = pinAuthenticationPerTxRequired;
}
}
