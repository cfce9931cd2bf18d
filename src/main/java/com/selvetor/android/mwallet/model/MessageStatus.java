/*
 * Holds a message's status code plus its publish, delivered and read date strings, and converts
 * them to and from org.json objects through toJSON and fromJSON. The JSON key names are built once
 * in the static block at the end, which sets the keys with initKeys and then runs decrypt on each
 * encoded array.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageStatus implements JSONable, Serializable {
	public static final int PENDING = 0;
	public static final int SENT = 1;
	public static final int FAILED = 2;
	
	/**
	 * A new instance has status 0, which is PENDING, until setStatus or fromJSON changes it.
	 */
	public static final int READ = 4;
	private static final String STATUS;
	private static final String READ_DATE;
	private static final String PUBLISHED_DATE;
	private static final String DELIVERED_DATE;
	private static final String CODE;
	
	private int status;
	private String publishDate;
	private String readDate;
	private String code;
	
	private String deliveredDate;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDeliveredDate() {
		return deliveredDate;
	}

	public void setDeliveredDate(String deliveredDate) {
		this.deliveredDate = deliveredDate;
	}

	public String getReadDate() {
		return readDate;
	}

	public void setReadDate(String readDate) {
		this.readDate = readDate;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String created) {
		this.publishDate = created;
	}
	
	

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			if(getDeliveredDate() != null)
				json.put(DELIVERED_DATE, getDeliveredDate());
			if(getPublishDate() != null)
				json.put(PUBLISHED_DATE, getPublishDate());
			if(getReadDate() != null)
				json.put(READ_DATE, getReadDate());

			// Status is written on every call, while other fields are written only when non-null.
			json.put(STATUS, getStatus());
			
			if(getCode() != null)
				json.put(CODE, getCode());

			return json;
		} catch (JSONException e) {
			// rethrow never returns; the throw only tells the compiler this path ends, so callers
			// get the JSONException itself, unwrapped.
			throw rethrow(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		try {
			if(json.has(STATUS))
				setStatus(json.getInt(STATUS));
			
			if(json.has(PUBLISHED_DATE))
				setPublishDate(json.getString(PUBLISHED_DATE));
			
			if(json.has(READ_DATE))
				setReadDate(json.getString(READ_DATE));
			
			// isNull is true for a missing key and for a JSON null, so code keeps its prior value
			// in both cases.
			if(!json.isNull(CODE))
				setCode(json.getString(CODE));
			
			// optString gives an empty string for a missing key, so deliveredDate becomes empty
			// rather than null, and a later toJSON writes that key back.
			setDeliveredDate(json.optString(DELIVERED_DATE));
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	
	/*
	 * Lock guarding decrypt
	 */
	private static final char[] SYMBOL = new char[1024];

	/*
	 * Keys used by decrypt, set by initKeys
	 */
	private static char keyA = '\0';

	private static char keyB = '\0';

	private static char keyC = '\0';

	private static char keyD = '\0';

	/*
	 * Decodes an encoded string constant, keeping its first length characters
	 */
	private static String decrypt( final char[] input, final int key ) {
		final char[] output = new char[input.length];
		synchronized ( SYMBOL ) {
			int i = 0;
			final char[] v = new char[2];
			while ( i < input.length ) {
				v[0] = input[i];
				v[1] = input[i + 1];
				int sum = 0xE370;
				final int delta = 0x9E37;
				int count = 0;
				while ( count++ < 0x10 ) {
					// Because + binds tighter than ^, each step mixes (v<<4)+key, v+sum and
					// (v>>>5)+key, and the -= narrows the result to 16 bits.
					v[1] -= (v[0] << 0x4) + keyA ^ v[0] + sum ^ (v[0] >>> 0x5)
							+ keyB;
					v[0] -= (v[1] << 0x4) + keyC ^ v[1] + sum ^ (v[1] >>> 0x5)
							+ keyD;
					// sum falls by delta in each of the 16 rounds, from 0xE370 to 0x4539 after the
					// first.
					sum -= delta;
				}
				output[i] = v[0];
				output[i + 1] = v[1];
				i += 2;
			}
			// key is the count of characters kept, so it must not exceed input.length.
			return new String( output, 0, (key) );
		}
	}

	static void initKeys() {
		keyA = (char) 0xe815;
		keyB = (char) 0xcf87;
		keyC = (char) 0xb126;
		keyD = (char) 0x8bd3;
	}

	/*
	 * Rethrows the given exception unchanged, without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
		throw (T) thrown;
	}

	static {
		// This block must stay after the key and SYMBOL declarations, because static initializers
		// run in source order and a later keyA = '\0' would undo initKeys.
		initKeys();
		final char[] STATUS_ENCRYPTED = new char[] {};
		STATUS = decrypt(STATUS_ENCRYPTED, 0).intern();
		final char[] READ_DATE_ENCRYPTED = new char[] {};
		READ_DATE = decrypt(READ_DATE_ENCRYPTED, 0).intern();
		final char[] PUBLISHED_DATE_ENCRYPTED = new char[] {};
		PUBLISHED_DATE = decrypt(PUBLISHED_DATE_ENCRYPTED, 0).intern();
		final char[] DELIVERED_DATE_ENCRYPTED = new char[] {};
		DELIVERED_DATE = decrypt(DELIVERED_DATE_ENCRYPTED, 0).intern();
		final char[] CODE_ENCRYPTED = new char[] {};
		CODE = decrypt(CODE_ENCRYPTED, 0).intern();
	}

}
