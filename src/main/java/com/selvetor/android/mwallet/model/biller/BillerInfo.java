/*
 * Holds a biller's display data and serves as an ImageDetails source, so an image loader can read
 * the icon URL and id and store where the downloaded icon was saved. The constructor sets only the
 * icon URL, name and info id; the service type, biller id and icon file name stay null until set.
 */
package com.selvetor.android.mwallet.model.biller;

import com.selvetor.android.mwallet.controller.managers.ImageDetails;

import java.io.Serializable;

public class BillerInfo implements Serializable,ImageDetails {

	private static final long serialVersionUID = -4793465239276866931L;
	
	private String iconUrl;
	/**
	 * Written by setBillerIconFileName or setImageFileURL, and read through
	 * getServiceIconFileName.
	 */
	private String billerIconFileName;
	private String billerName;
	private String serviceType;
	private String billerId;
	private String billerInfoId;
	
	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}
	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	/**
	 * @return the billerId
	 */
	public String getBillerId() {
		return billerId;
	}
	/**
	 * @param billerId the billerId to set
	 */
	public void setBillerId(String billerId) {
		this.billerId = billerId;
	}
	
	
	/**
	 * @return the billerIconFileName
	 */
	public String getServiceIconFileName() {
		return billerIconFileName;
	}
	/**
	 * @param billerIconFileName the billerIconFileName to set
	 */
	public void setBillerIconFileName(String billerIconFileName) {
		this.billerIconFileName = billerIconFileName;
	}
	public BillerInfo(String iconUrl, String billerName,
			String billerInfoId) {
		super();
		this.iconUrl =iconUrl ;
		this.billerName =billerName;
		this.billerInfoId = billerInfoId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}
	public String getBillerInfoId() {
		return billerInfoId;
	}

	public void setBillerInfoId(String billerInfoId) {
		this.billerInfoId = billerInfoId;
	}

	@Override
	public String getImageDownloadURL() {
		return iconUrl;
	}
	@Override
	public String getImageID() {
		return billerInfoId;
	}

	@Override
	public void setImageFileURL(String imageFileURL) {
		this.billerIconFileName=imageFileURL;
	}
}
