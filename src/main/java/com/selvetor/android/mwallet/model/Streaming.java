package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging of a history inquiry: the direction to read in and the most records one page holds.
 */
public class Streaming implements Serializable, JSONable {

	private static final long serialVersionUID = -830175232325574862L;

	private String direction;

	private int maxPageSize;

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

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("direction", getDirection());
			json.put("maxPageSize", getMaxPageSize());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null)
			return;
		setDirection(json.optString("direction", null));
		setMaxPageSize(json.optInt("maxPageSize"));
	}
}
