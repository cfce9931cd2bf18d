package com.selvetor.android.mwallet.model;

import org.json.JSONObject;

/**
 * Interface for work with JSON objects
 * 
 * 
 */
public interface JSONable {

	/**
	 * Transform the current instance to a json object
	 * 
	 * @return
	 */
	public JSONObject toJSON();

	/**
	 * Initialize the current object based on the given json
	 * 
	 * @param json
	 */
	public void fromJSON(JSONObject json);

}
