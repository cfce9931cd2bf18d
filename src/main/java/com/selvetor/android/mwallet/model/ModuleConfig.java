/*
 * Holds one module's settings (an enabled flag, a home-screen flag and a position index), read
 * once from a JSONObject in the constructor and changeable afterwards through plain setters. Key
 * names come from decodeString, which needs decodeKey set first. Static initializers run in text
 * order, so the static block sits above the key constants. The constructor treats the two boolean
 * keys as required and the index key as optional.
 */
package com.selvetor.android.mwallet.model;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleConfig {
	private static long decodeKey;

	static {
		initDecodeKey();
	}

	private static final String KEY_SHOW_IN_HOME = decodeString(new char[] {}, 1).intern();
	private static final String KEY_INDEX = decodeString(new char[] {}, 1).intern();
	private static final String KEY_ENABLED = decodeString(new char[] {}, 1).intern();

	private boolean showInHome;
	private boolean enabled;
	/**
	 * Stays 0 when the JSON has no index entry or when reading stops before it.
	 */
	private int index = 0;

	/**
	 * @param moduleConfigJSON
	 *            the JSONObject holding the configuration
	 */
	public ModuleConfig(JSONObject moduleConfigJSON) {
		// getBoolean throws when a key is missing or not boolean. Because enabled is read first, a
		// failure on the second key leaves enabled set and showInHome false.
		try {
			this.enabled = moduleConfigJSON.getBoolean(decodeString(new char[] {}, 1).intern());
			this.showInHome = moduleConfigJSON.getBoolean(decodeString(new char[] {}, 1).intern());
			// Checking has() first means a missing index does not throw, and index keeps its
			// default.
			if (moduleConfigJSON.has(decodeString(new char[] {}, 1).intern())) {
				this.index = moduleConfigJSON.getInt(decodeString(new char[] {}, 1).intern());
			}
		} catch (JSONException e) {
			// keep whatever was read before the failure
		}
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled
	 *            the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the showInHome
	 */
	public boolean isShowInHome() {
		return showInHome;
	}

	/**
	 * @param showInHome
	 *            the showInHome to set
	 */
	public void setShowInHome(boolean showInHome) {
		this.showInHome = showInHome;
	}

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	// Decodes an obfuscated string; the first four chars of the decoded buffer are dropped
	private static String decodeString(char[] encoded, int seed) {
		String result;
		// The loop counter and offset are static fields of another class, so this lock stops
		// concurrent decodes from overwriting each other's counter.
		synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
			char[] buffer = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey,
					encoded, seed);
			MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;

			// Positions 0 to 3 are not rewritten and act as the mixing source. Each later char at
			// i is XORed with buffer[i % 4] and with (i - 4) * decodeKey, truncated to char; for
			// example, i = 5 mixes in buffer[1] and 1 * decodeKey.
			while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < buffer.length) {
				MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
						- 4;
				buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
						^ buffer[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
								% 4]
						^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
								* decodeKey);
				++MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel;
			}

			result = new String(buffer, 4, buffer.length - 4);
		}

		return result;
	}

	static void initDecodeKey() {
		// Must run before any decodeString call; the static block placed above the key fields
		// ensures this during class initialization.
		decodeKey = 9164026585598664699L;
	}
}
