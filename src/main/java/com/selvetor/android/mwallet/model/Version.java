/*
 * Moves a version check answer between JSON and fields under keys named as the fields; the
 * accessors keep the names isLatest and isDiscontinued as they stand, hence isIsLatest and
 * isIsDiscontinued.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to a version check of the running application.
 */
public class Version implements Serializable, JSONable {

	private static final long serialVersionUID = -7852375705590372776L;

	private boolean isLatest;

	private boolean isDiscontinued;

	private String latestVersion;

	private String latestVersionUrl;

	public boolean isIsLatest() {
		return isLatest;
	}

	public void setIsLatest(boolean isLatest) {
		this.isLatest = isLatest;
	}

	public boolean isIsDiscontinued() {
		return isDiscontinued;
	}

	public void setIsDiscontinued(boolean isDiscontinued) {
		this.isDiscontinued = isDiscontinued;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	public String getLatestVersionUrl() {
		return latestVersionUrl;
	}

	public void setLatestVersionUrl(String latestVersionUrl) {
		this.latestVersionUrl = latestVersionUrl;
	}

	/**
	 * JSONException is checked, so it is rethrown as IllegalStateException; null texts are left
	 * out because put removes a key given null.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("isLatest", isIsLatest());
			json.put("isDiscontinued", isIsDiscontinued());
			json.put("latestVersion", getLatestVersion());
			json.put("latestVersionUrl", getLatestVersionUrl());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A null object changes nothing. Otherwise missing flags read false, so an answer without
		// them counts as neither latest nor discontinued, and missing texts read null.
		if (json == null)
			return;
		setIsLatest(json.optBoolean("isLatest"));
		setIsDiscontinued(json.optBoolean("isDiscontinued"));
		setLatestVersion(json.optString("latestVersion", null));
		setLatestVersionUrl(json.optString("latestVersionUrl", null));
	}
}
