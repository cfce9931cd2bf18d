package com.selvetor.android.mwallet.model.favorite;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Request to find favorites of a particular type.
 */
public class FavoriteFindRequest implements Serializable, JSONable {

	private static final long serialVersionUID = -3578167229039198406L;

	/**
	 * Encoded characters of the JSON keys, see {@link #decode}.
	 */
	private static final char[] encodedChars = new char[]{'\u0066', '\uA9E4', '\u537C', '\uFCE0', '\uA666', '\u4FF0', '\uF96A', '\uA2C6', '\u4C7C', '\uF5D4', '\u9F42', '\u48D2', '\u1BBA', '\uB232', '\u48B8', '\uE735', '\uBDBC'};

	private static final long keySeed = -898549826491799163L;

	private int type;
	/**
	 * alias used to search for favorites.
	 */
	private String alias;

	/**
	 * key of the 'type' member when {@link #toJSON} and {@link #fromJSON} methods are called.
	 */
	private static final String KEY_TYPE  = decode(0, (char) 0, 12).intern();
	/**
	 * key of the 'alias' member when {@link #toJSON} and {@link #fromJSON} methods are called.
	 */
	private static final String KEY_ALIAS  = decode(12, (char) 7131, 5).intern();



	/**
	 * Default constructor.
	 */
	public FavoriteFindRequest() {

		super();
		// -1 marks the type as unset, and toJSON leaves the type out of the JSON while it holds.
		this.type = -1;
	}

	/**
	 * Getter for the member variable
	 * {@link FavoriteFindRequest#type}.
	 *
	 * @return member value.
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * Setter for the member variable {@link FavoriteFindRequest#type}.
	 *
	 * @param type
	 *            set value of the member.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Getter for the member variable
	 * {@link FavoriteFindRequest#alias}.
	 *
	 * @return member value.
	 */
	public String getAlias() {
		return this.alias;
	}

	/**
	 * Setter for the member variable
	 * {@link FavoriteFindRequest#alias}.
	 *
	 * @param alias
	 *            set value of the member.
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * to json object function override.
	 */

	@Override
	public JSONObject toJSON() {

		JSONObject jsonObject = new JSONObject();
		try {
			// Because -1 is the unset marker, a type of -1 is never written, even if set
			// explicitly.
			if (getType () != -1) {
				jsonObject.put (KEY_TYPE, getType ());
			}
			// A null alias is left out rather than written as a JSON null.
			if (getAlias () != null)
				jsonObject.put (KEY_ALIAS, getAlias ());
		} catch (JSONException ex) {
			// The JSONException reaches callers unwrapped although toJSON declares no checked
			// exception; the throw keyword only satisfies the compiler.
			throw sneakyThrow (ex);
		}
		return jsonObject;
	}

	/**
	 * from json object function override.
	 */

	@Override
	public void fromJSON(JSONObject json) {

		if (json != null) {
			try {
				// Keys that are absent leave the current values as they are, so reusing an
				// instance keeps older values; a non-numeric type makes getInt throw.
				if (json.has (KEY_TYPE))
					setType (json.getInt (KEY_TYPE));
				if (json.has (KEY_ALIAS))
					setAlias (json.getString (KEY_ALIAS));
			} catch (JSONException e) {
				throw sneakyThrow (e);
			}
		}
	}

	/**
	 * Decodes {@code length} characters of {@link #encodedChars} starting at {@code offset}.
	 */
	private static String decode(int offset, char key, int length) {

		char[] encodedCharsCopy = new char[length];
		for (int keyIndex = 0; keyIndex < length; keyIndex++)
			encodedCharsCopy[keyIndex] = ( char )( int )( encodedChars[ keyIndex + offset ] ^ ( keyIndex * keySeed ) ^ key );
		return new String(encodedCharsCopy);
	}

	/**
	 * Rethrows a checked exception without wrapping or declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
