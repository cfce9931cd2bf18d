/*
 * Converts a list of ComplexBillingAccountKey items to and from a JSON object that holds them as
 * one array under a single key. The key name comes from decode, which works under a shared lock
 * and keeps its loop state in static fields of another class. The static block sets decodeKey
 * before any decode call runs. JSONException in either direction is rethrown unchecked.
 */
package com.selvetor.android.mwallet.model.biller;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.Vector;

import o.MediaBrowserCompat$ConnectionCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplexBillingAccountKeys implements Serializable, JSONable {

	/**
	 * XORed into every decoded char.
	 */
	private static long decodeKey;
	private static final long serialVersionUID = -6287400708788170593L;
	
	
	/**
	 * Built with seed 0 + 8969 = 8969, the same seed that toJSON and fromJSON pass.
	 */
	private static final String KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS;
	
	private Vector<ComplexBillingAccountKey> extraBillingAcctKeys;
	
	static{
		initDecodeKey();
		KEY_BILL_EXTRA_BILLING_ACCOUNT_KEYS = decode(new char[]{}, KeyEvent.normalizeMetaState(0) + 8969).intern();
	}
	
	/**
	 * @return the extraBillingAcctKeys
	 */
	public Vector<ComplexBillingAccountKey> getExtraBillingAcctKeys() {
		return extraBillingAcctKeys;
	}
	/**
	 * @param extraBillingAcctKeys the extraBillingAcctKeys to set
	 */
	public void setExtraBillingAcctKeys(
			Vector<ComplexBillingAccountKey> extraBillingAcctKeys) {
		this.extraBillingAcctKeys = extraBillingAcctKeys;
	}
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject r=new JSONObject();
			JSONArray ja=new JSONArray();
			// A list that was never set makes size() throw NullPointerException.
			for (int i = 0; i < this.getExtraBillingAcctKeys().size(); i++) {
				ja.put(this.getExtraBillingAcctKeys().
						elementAt(i).toJSON());
			}
			
			char[] zc = new char[]{};
			float fc = AudioTrack.getMaxVolume();
			// When the maximum volume is positive, the sign term is 1, so the seed is 1 + 8968 =
			// 8969.
			r.put(decode(zc,(fc > 0.0F ? 1 : fc == 0.0F ? 0 : -1) + 8968).intern(), ja);
			return r;
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		try {
			// A null argument leaves the current list as it is; otherwise the list is replaced,
			// not appended to.
			if(json != null){
				char[] zc = new char[]{};
				// lastIndexOf on an empty string returns -1, so the seed is 8968 - (-1) = 8969,
				// the same as in toJSON.
				JSONArray ja = json.getJSONArray(decode
						(zc,8968 - 
								TextUtils.lastIndexOf("", '0',0)).intern());
				extraBillingAcctKeys = new Vector<ComplexBillingAccountKey>();
				for (int i = 0; i < ja.length(); i++) {
					ComplexBillingAccountKey keys = new ComplexBillingAccountKey();
					// An entry that is not a JSON object makes getJSONObject throw.
					keys.fromJSON(ja.getJSONObject(i));
					extraBillingAcctKeys.addElement(keys);
				}
			}
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}
	// Decodes an encoded string constant using the shared decoder state
	private static String decode(char[] xx, int yy) {
		String result;
		// The lock keeps concurrent calls from overwriting each other's shared index and seed.
		synchronized (MediaBrowserCompat$ConnectionCallback
				.INotificationSideChannel$Default) {
			MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = yy;
			char[] decoded = new char[xx.length];
			MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
			while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < xx.length) {
				// Each char becomes input ^ (index * seed) ^ decodeKey, since multiplication binds
				// tighter than XOR; the char cast keeps the low 16 bits.
				decoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
						= (char) (int) (xx[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
								^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
								* MediaBrowserCompat$ConnectionCallback
										.RemoteActionCompatParcelizer
								^ decodeKey);
				MediaBrowserCompat$ConnectionCallback
						.INotificationSideChannel++;
			}
			result = new String(decoded);
		}
		return result;
	}
	static void initDecodeKey(){
		decodeKey=9117967985227096102L;
	}
	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception escape without a throws clause, so callers
		// write "throw rethrow(e)" to satisfy the compiler.
		throw (T) thrown;
	}
}
