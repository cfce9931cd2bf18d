/*
 * Holds one msisdn string and converts it to and from a JSONObject under the key KEY_MSISDN. The
 * static block computes that key once at class load: initKeys sets the four key chars first, then
 * _decrypt reads them. In toJSON and fromJSON, any JSONException passes to rethrow, which throws
 * it unchanged without a throws clause.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class ResendActivationCodeRequest implements Serializable, JSONable
{
    /**
     * The four key chars feed every round of _decrypt, so they must be set before it runs.
     */
    private static char _KEY1;
    private static char _KEY2;
    private static char _KEY3;
    private static char _KEY4;

    private static final String KEY_MSISDN;

    private static void initKeys() {
        _KEY3 = '\u08d6';
        _KEY1 = '\u274c';
        _KEY2 = '\u75d2';
        _KEY4 = '\u6ef0';
    }

    private static final long serialVersionUID = 5327166277513144941L;
    
    private String msisdn; 
    
    /**
     * Leaves msisdn null until setMsisdn or fromJSON fills it.
     */
    public ResendActivationCodeRequest() {
    	
    }

    public ResendActivationCodeRequest(String msisdn){
        setMsisdn(msisdn);
    }

    public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	@Override
	public JSONObject toJSON() {
		JSONObject result = new JSONObject();
		
		try 
		{
			// JSONObject.put with a null value drops the key, so an unset msisdn gives an empty
			// object.
			result.put(KEY_MSISDN,getMsisdn());
		}
		catch (JSONException e)
		{
			// rethrow never returns; the throw only satisfies the compiler.
			throw rethrow(e);
		}
		return result;
	}
	@Override
	public void fromJSON(JSONObject jsonObj)
	{
		// A null object leaves the current msisdn unchanged.
		if (jsonObj != null)
		{
			try 
			{
				// If the key is missing, getString throws JSONException, which leaves the method
				// unchecked.
				setMsisdn(jsonObj.getString(KEY_MSISDN));
			}
			catch (JSONException e) 
			{
				throw rethrow(e);
			}
		}
		
	}

    // TEA-style decryption of the obfuscated string constants
    private static String _decrypt(char[] chars, int length)
    {
        String result;

        // All callers share one lock object, so only one decryption runs at a time.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub)
        {
            char[] resulting = new char[chars.length];
            char[] entry = new char[2];
            // Chars are handled in pairs, so an odd-length array would read past the end at index
            // + 1.
            for (int index = 0; index < chars.length; index += 2)
            {
                entry[0] = chars[index];
                entry[1] = chars[index + 1];
                // Each pair gets 16 rounds; sum starts at 58224 and drops by 40503 per round
                // (58224 to 17721 after one). The compound char assignments wrap modulo 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++)
                {
                    entry[1] -= ((entry[0] << 4) + _KEY3) ^ (entry[0] + sum) ^ ((entry[0] >>> 5) + _KEY1);
                    entry[0] -= ((entry[1] << 4) + _KEY4) ^ (entry[1] + sum) ^ ((entry[1] >>> 5) + _KEY2);
                    sum -= 40503;
                }
                resulting[index] = entry[0];
                resulting[index + 1] = entry[1];
            }
            // Keeps only the first length chars, so length must not exceed chars.length.
            result = new String(resulting, 0, length);
        }

        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception is thrown undeclared.
        throw (T) thrown;
    }

    static
    {
        // Must run before _decrypt below, because the rounds read the key chars.
        initKeys();
		KEY_MSISDN = _decrypt(new char[]{},"".indexOf("",0)+0).intern();
    }
}
