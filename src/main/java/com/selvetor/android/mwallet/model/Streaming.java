/*
 * Moves its three values to and from JSON under keys named as the fields. The JSON constructor
 * only runs fromJSON, so new Streaming(null) matches new Streaming().
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging of a history inquiry: the direction to read in, the most records one page holds, and the
 * key of the page to read (null: the first), which each answer sets to the next page's (null: no more).
 */
public class Streaming implements Serializable, JSONable {

	private static final long serialVersionUID = -830175232325574862L;

	private String direction;

	private int maxPageSize;

	private String pageKey;

	public Streaming() {
	}

	public Streaming(JSONObject json) {
		fromJSON(json);
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public int getMaxPageSize() {
		return maxPageSize;
	}

	public void setMaxPageSize(int maxPageSize) {
		this.maxPageSize = maxPageSize;
	}

	public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	/**
	 * A null pageKey is left out of the written object because put removes a key given null, so a
	 * first-page request carries no pageKey.
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("direction", getDirection());
			json.put("maxPageSize", getMaxPageSize());
			json.put("pageKey", getPageKey());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		// A missing maxPageSize reads as 0 and a missing pageKey as null, which ends the paging; a
		// null object keeps all three values.
		if (json == null)
			return;
		setDirection(json.optString("direction", null));
		setMaxPageSize(json.optInt("maxPageSize"));
		setPageKey(json.optString("pageKey", null));
	}
}
