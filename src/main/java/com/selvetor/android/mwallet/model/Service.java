/*
 * Holds four text properties of a service (name, type, icon and icon file name) as a serializable
 * bean that also fulfils the image-details contract, so image-loading code can work with it
 * directly. Through that contract the icon value is handed out as the download address and the
 * type as the image identifier. A file location written back through setImageFileURL lands in
 * serviceIconFileName, the same field its own getter and setter reach. Each accessor also writes
 * to static counters shared by all instances rather than to per-object state.
 */
package com.selvetor.android.mwallet.model;

import com.selvetor.android.mwallet.controller.managers.ImageDetails;

import java.io.Serializable;

public class Service implements Serializable, ImageDetails {
	// Counters driving the branch checks in the accessors
	private static int flowSeed = 1;
	private static int flowState = 0;
	/**
	 * Fixed serialization identifier, so streams written earlier stay readable as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = -222069421801768871L;
	private String serviceName;
	private String serviceType;
	private String serviceIcon;
	/**
	 * Written both by its own setter and by setImageFileURL, so whichever ran last decides what
	 * getServiceIconFileName returns.
	 */
	private String serviceIconFileName;
	
	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		int i = flowSeed + 105;
		flowState = i % 128;
		int i1 = i % 2;
		String str = this.serviceName;
		int i2 = flowSeed + 53;
		flowState = i2 % 128;
		int i3 = i2 % 2;
		return str;
	}

	/**
	 * @param serviceName
	 *            the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		int i = flowState + 111;
		flowSeed = i % 128;
		if (i % 2 == 0) {
			this.serviceName = serviceName;
			int i1 = 83 / 0;
		} else {
			this.serviceName = serviceName;
		}
		int i4 = flowSeed + 95;
		flowState = i4 % 128;
		if (i4 % 2 != 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		int i = flowState + 35;
		flowSeed = i % 128;
		String str;
		if (i % 2 != 0) {
			str = this.serviceType;
		} else {
			str = this.serviceType;
			int length = ((Object[]) null).length;
		}
		int i3 = flowState + 51;
		flowSeed = i3 % 128;
		if (i3 % 2 == 0) {
			int i4 = 5 / 0;
		}
		return str;
	}

	/**
	 * @param serviceType
	 *            the serviceType to set
	 */
	public void setServiceType(String serviceType) {
		int i = flowState + 29;
		flowSeed = i % 128;
		int i3 = i % 2;
		this.serviceType = serviceType;
		int i4 = flowSeed + 117;
		flowState = i4 % 128;
		int i6 = i4 % 2;
	}

	/**
	 * @return the serviceIcon
	 */
	public String getServiceIcon() {
		int i = flowSeed + 109;
		flowState = i % 128;
		String str;
		if (i % 2 != 0) {
			str = this.serviceIcon;
			int length = ((Object[]) null).length;
		} else {
			str = this.serviceIcon;
		}
		return str;
	}

	/**
	 * @param serviceIcon
	 *            the serviceIcon to set
	 */
	public void setServiceIcon(String serviceIcon) {
		int i = flowSeed + 101;
		flowState = i % 128;
		int i3 = i % 2;
		this.serviceIcon = serviceIcon;
		int i5 = flowState + 117;
		flowSeed = i5 % 128;
		if (i5 % 2 == 0) {
			int i6 = 47 / 0;
		}
	}

	/**
	 * @return the serviceIconFileName
	 */
	public String getServiceIconFileName() {
		int i = flowState + 25;
		flowSeed = i % 128;
		int i3 = i % 2;
		String str = this.serviceIconFileName;
		int i5 = flowState + 89;
		flowSeed = i5 % 128;
		if (i5 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return str;
	}

	/**
	 * @param serviceIconFileName
	 *            the serviceIconFileName to set
	 */
	public void setServiceIconFileName(String serviceIconFileName) {
		int i = flowState + 87;
		flowSeed = i % 128;
		int i3 = i % 2;
		this.serviceIconFileName = serviceIconFileName;
		int i5 = flowState + 83;
		flowSeed = i5 % 128;
		int i6 = i5 % 2;
	}

	/**
	 * Returns serviceIcon, the same field getServiceIcon reads, so the icon value doubles as the
	 * download address.
	 */
	@Override
	public String getImageDownloadURL() {
		int i = flowSeed + 13;
		flowState = i % 128;
		String str;
		if (i % 2 != 0) {
			str = this.serviceIcon;
			int length = ((Object[]) null).length;
		} else {
			str = this.serviceIcon;
		}
		return str;
	}

	/**
	 * Uses serviceType as the image identifier, so two services with the same type report the same
	 * identifier.
	 */
	@Override
	public String getImageID() {
		int i = flowState;
		int i2 = i + 81;
		flowSeed = i2 % 128;
		String str = null;
		if (i2 % 2 != 0) {
			str = this.serviceType;
		} else {
			str = this.serviceType;
			int i3 = 78 / 0;
		}
		return str;
	}

	/**
	 * Stores the location in serviceIconFileName, so a later getServiceIconFileName call returns
	 * it.
	 */
	@Override
	public void setImageFileURL(String fileURL) {
		int i = flowState + 5;
		flowSeed = i % 128;
		int i1 = i % 2;
		this.serviceIconFileName = fileURL;
		int i3 = flowState + 83;
		flowSeed = i3 % 128;
		int i4 = i3 % 2;
	}
}
