/*
 * Holds the ticket-tracking settings (a list of ComponentConfig entries plus voucher and
 * inner-exception component names) and converts them to and from a JSONObject. toJSON writes each
 * component through its own toJSON into an array and adds the two names. fromJSON reads the same
 * three keys back, so one method's output feeds the other. Checked JSONExceptions in either
 * direction leave through rethrow as unchecked.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketTrackingConfig implements Serializable, JSONable {

	private static final long serialVersionUID = 1832510919973892876L;


	/**
	 * Must be set, by the setter or by fromJSON, before toJSON runs, because toJSON iterates it
	 * without a null check.
	 */
	private Vector<ComponentConfig> ticketComponents;
	
	private String voucherComponentName;
	
	private String innerExcptionComponentName;


	
	
	public Vector<ComponentConfig> getTicketComponents() {
		return ticketComponents;
	}

	public void setTicketComponents(Vector<ComponentConfig> ticketComponents) {
		this.ticketComponents = ticketComponents;
	}


	private static String KEY_TICKETS_COMPONENTS = "ticketComponents";
	private static String KEY_TICKETS_INNER_EXCEPTION_COMPONENT_NAME = "innerExcptionComponentName";
	private static String KEY_TICKETS_VOUCHER_COMPONENT_NAME = "voucherComponentName";



	public String getVoucherComponentName() {
		return voucherComponentName;
	}

	public void setVoucherComponentName(String voucherComponentName) {
		this.voucherComponentName = voucherComponentName;
	}

	public String getInnerExcptionComponentName() {
		return innerExcptionComponentName;
	}

	public void setInnerExcptionComponentName(String innerExcptionComponentName) {
		this.innerExcptionComponentName = innerExcptionComponentName;
	}
	/* (non-Javadoc)
	 * @see com.selvetor.android.mwallet.model.JSONable#toJSON()
	 */
	@Override
	public JSONObject toJSON() {
		try {
			JSONObject jsonObject = new JSONObject();
			JSONArray array = new JSONArray();
			for (int i = 0; i < ticketComponents.size(); i++) {
				JSONObject j = ticketComponents.elementAt(i).toJSON();
				array.put(j);
			}
			jsonObject.put(KEY_TICKETS_COMPONENTS, array);
			jsonObject.put(KEY_TICKETS_VOUCHER_COMPONENT_NAME,getVoucherComponentName());
			jsonObject.put(KEY_TICKETS_INNER_EXCEPTION_COMPONENT_NAME, getInnerExcptionComponentName());
			return jsonObject;
		} catch (JSONException exp) {
			throw rethrow(exp);
		}

	}



	/* (non-Javadoc)
	 * @see com.selvetor.android.mwallet.model.JSONable#fromJSON(org.json.JSONObject)
	 */
	@Override
	public void fromJSON(JSONObject object) {
		try {
			// A null object is ignored and leaves all three fields as they were.
			if (object != null) {
				// getJSONArray and getString throw on a missing key. By then ticketComponents may
				// already have been replaced, so a failure can leave a new list next to the old
				// names.
				JSONArray array = object.getJSONArray(KEY_TICKETS_COMPONENTS);
				ticketComponents = new Vector<ComponentConfig>();
				for (int i = 0; i < array.length(); i++) {
					ComponentConfig compo = new ComponentConfig();
					compo.fromJSON(array.getJSONObject(i));
					ticketComponents.addElement(compo);
				}
				setVoucherComponentName(object.getString(KEY_TICKETS_VOUCHER_COMPONENT_NAME));
				setInnerExcptionComponentName(object.getString(KEY_TICKETS_INNER_EXCEPTION_COMPONENT_NAME));
			}
		} catch (JSONException exp) {
			throw rethrow(exp);
		}
	}

	/**
	 * Rethrows the given exception unchanged, even if it is checked.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call sites, so the compiler accepts throwing
		// the checked JSONException. The RuntimeException return type only lets callers write
		// throw rethrow(...), so their methods need no return after the catch.
		throw (T) thrown;
	}

}
