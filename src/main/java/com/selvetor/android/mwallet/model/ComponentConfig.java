/*
 * Keeps the received object as text in a String field and parses it anew on every toJSON call, so
 * each caller gets its own JSONObject.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One component of the ticket tracking configuration. No screen reads a field of it, so it keeps
 * the object as the server sent it and gives the same object back.
 */
public class ComponentConfig implements Serializable, JSONable {

	private static final long serialVersionUID = -5794812408056923648L;

	/**
	 * Empty object until fromJSON runs; a null json keeps the current text.
	 */
	private String json = "{}";

	@Override
	public JSONObject toJSON() {
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json != null)
			this.json = json.toString();
	}
}
