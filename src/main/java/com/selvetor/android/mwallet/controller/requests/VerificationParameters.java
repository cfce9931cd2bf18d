/*
 * Collects verification fields for a request and receives a basket id back. toJSON writes only
 * clientRefNum, service, operationId and userName, and skips any that are null. fromJSON reads
 * only basketId. The fields sent and the field read are therefore different. Any exception from
 * building the JSON is rethrown unchanged.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import org.json.JSONObject;

public class VerificationParameters implements Serializable, JSONable {

    public static String KEY_USER_NAME = "USER_NAME";
	public static String KEY_OPERATION_ID = "OPERATION_ID";
	public static String KEY_SERVICE = "SERVICE";
	public static String KEY_CLIENT_REF_NUM = "CLIENT_REF_NUM";
	public static String KEY_BASKET_ID = "BasketID";
	
    private String userName;
    private String operationId;
    private String service;
    private String clientRefNum;
    private String basketId;

	@Override
	public JSONObject toJSON() {
		JSONObject result = new JSONObject();
		
		try
		{
			// Null fields are left out entirely rather than written as JSON nulls.
			if(clientRefNum != null)
				result.put(KEY_CLIENT_REF_NUM, clientRefNum);
			if(service != null) {
				result.put(KEY_SERVICE, service);
            }
			
			if(operationId != null) {
				result.put(KEY_OPERATION_ID, operationId);
            }
			
			if(userName != null){
                result.put(KEY_USER_NAME, userName);
            }
		}
		catch (Exception e)
		{
			// Catches any Exception and throws the same object on, unchecked, through rethrow.
			throw rethrow(e);
		}
		
		return result;
	}

	@Override
	public void fromJSON(JSONObject jsonObj)
    {
		// A null object leaves basketId as it was.
		if(jsonObj != null) {
            // optString gives an empty string, not null, when BasketID is absent.
            basketId = jsonObj.optString(KEY_BASKET_ID);
        }
	}

    public void setClientRefNum(String clientRefNum){
        this.clientRefNum = clientRefNum;
    }

    public String getClientRefNum(){
        return clientRefNum;
    }

    public String getBasketId(){
        return basketId;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
