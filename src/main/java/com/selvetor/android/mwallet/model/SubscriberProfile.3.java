package com.selvetor.android.mwallet.model;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.util.Hashtable;

public class SubscriberProfile implements Serializable, JSONable {

	private static long INotificationSideChannel$Stub;
	private static int INotificationSideChannel$Stub$Proxy;
	private static int RemoteActionCompatParcelizer;
	private Hashtable<String, String> excludeBtcConfigMap;
	private Hashtable<String, String> otpBTCs;

	public Hashtable<String, String> getExcludeBtcConfigMap() {
		return excludeBtcConfigMap;
	}



	public void setExcludeBtcConfigMap(
			Hashtable<String, String> excludeBtcConfigMap) {
		this.excludeBtcConfigMap = excludeBtcConfigMap;
	}

	public String getVCNBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(6));
	}

			
	public String getPurchaseBTCs(){
		// the key is kept encoded
		return (excludeBtcConfigMap!= null)? excludeBtcConfigMap.get(INotificationSideChannel$Stub$Proxy(new char[]{},
				20353 - (KeyEvent.getMaxKeyCode() >> 16)).intern()):null;
	}

	/**
	 * @param bTCNumber
	 *            the VCN BTC number, or <code>null</code> to remove it
	 */
	public void setVCNBTCNumber(String bTCNumber) {
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		if (bTCNumber != null)
			excludeBtcConfigMap.put(String.valueOf(6),
					bTCNumber);
		else {
			excludeBtcConfigMap.remove(String.valueOf(6));
		}
	}

	public String getPurchaseBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(5));
	}

	/**
	 * @param bTCNumber
	 *            the purchase BTC number, or <code>null</code> to remove it
	 */
	public void setPurchaseBTCNumber(String bTCNumber) {
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		if (bTCNumber != null){
			excludeBtcConfigMap.put(
					String.valueOf(5), bTCNumber);
		}
		else {
			excludeBtcConfigMap.remove(String.valueOf(5));
		}
	}

	public String getTahyaMisrBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(9));
	}

	public String getSendMoneyBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap
						.get(String.valueOf(1));
	}

	public String getCashOutBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(2));
	}

	public String getCashOutOtpBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub$Proxy(new char[]{},
						(ViewConfiguration.getTouchSlop() >> 8) + 61991).intern());
	}

	public String getCashInOtpBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub(new char[]{},
						Drawable.resolveOpacity(0, 0)).intern());
	}

	public String getAmanMisrBTCNumber() {
		// the key is kept encoded
		return (otpBTCs == null) ? null
				: otpBTCs.get(INotificationSideChannel$Stub(new char[]{},
						ViewConfiguration.getWindowTouchSlop() >> 8).intern());
	}

	/**
	 * @param bTCNumber
	 *            the Tahya Misr BTC number, or <code>null</code> to remove it
	 */
	public void setTahyaMisrBTCNumber(String bTCNumber) {
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}
		if (bTCNumber != null){
			excludeBtcConfigMap.put(String.valueOf(9),
					bTCNumber);
		}
		else
			excludeBtcConfigMap.remove(String.valueOf(9));
	}

	public String getServiceShortcutType()
	{
		
		return (excludeBtcConfigMap == null) ? null
				:excludeBtcConfigMap.get(String.valueOf(10));

	}
	public void setServiceShortcutType(String type)
	{
		
		if (excludeBtcConfigMap == null) {
			excludeBtcConfigMap = new Hashtable<String, String>();
		}

			if (type != null)
				excludeBtcConfigMap.put(String.valueOf(10),
						type);
			else {
				excludeBtcConfigMap.remove(String.valueOf(10));
			}
		
	}

	public String getRemittanceBTCNumber() {
		return (excludeBtcConfigMap == null) ? null
				: excludeBtcConfigMap.get(String.valueOf(8));
	}
	
	
}
