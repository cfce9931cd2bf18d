/*
 * Carries the options of a payment-history request and turns them into JSON and back. toJSON
 * always writes includePaymentDetails and writes streaming only when it is set. fromJSON reads
 * includePaymentDetails as false when the key is absent, and builds a new Streaming from the
 * nested object only when that key is present.
 */
package com.selvetor.android.mwallet.model.paymenthistory;

import com.selvetor.android.mwallet.model.JSONable;
import com.selvetor.android.mwallet.model.Streaming;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for a page of the payment history, answered by InquirePaymentHistoryResponse.
 */
public class InquirePaymentHistoryRequest implements Serializable, JSONable {

	private static final long serialVersionUID = -4783119110863822922L;

	private boolean includePaymentDetails;

	private Streaming streaming;

	public boolean isIncludePaymentDetails() {
		return includePaymentDetails;
	}

	public void setIncludePaymentDetails(boolean includePaymentDetails) {
		this.includePaymentDetails = includePaymentDetails;
	}

	public Streaming getStreaming() {
		return streaming;
	}

	public void setStreaming(Streaming streaming) {
		this.streaming = streaming;
	}

	@Override
	public JSONObject toJSON() {
		try {
			JSONObject json = new JSONObject();
			json.put("includePaymentDetails", isIncludePaymentDetails());
			if (streaming != null)
				json.put("streaming", streaming.toJSON());
			return json;
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void fromJSON(JSONObject json) {
		if (json == null)
			return;
		setIncludePaymentDetails(json.optBoolean("includePaymentDetails"));
		// Without the key the streaming set earlier is kept, not cleared.
		if (json.has("streaming"))
			setStreaming(new Streaming(json.optJSONObject("streaming")));
	}
}
