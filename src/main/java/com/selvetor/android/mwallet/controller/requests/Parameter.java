/*
 * Converts one request or response value between Java objects and JSON. The value is either a
 * single JSONable or an ArrayList of JSONable, as chosen by multiplicity. toJSON writes the value
 * out. The static fromJSON picks the entry under a key as an object or an array and passes it to
 * the instance fromJSON, which builds a fresh instance of className reflectively for each JSON
 * object and fills it. JSON and reflection failures while reading are turned into an
 * ApplicationContextException with code 524289 and the parameter_read_error string resource.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.smartwallet.R;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parameter implements Serializable {

    private static final long serialVersionUID = 6342618351397104088L;

    /**
     * 0 marks a single JSONable in value and 1 an ArrayList of JSONable. toJSON rejects any other
     * number, while the static fromJSON treats every non-zero number as an array.
     */
    private int multiplicity;

    private Object value;

    /**
     * Fully qualified name of the JSONable class that fromJSON instantiates through
     * Class.newInstance, so that class needs an accessible no-argument constructor.
     */
    private String className;

    public Parameter(int multiplicity, String className, Object value) {
        this.multiplicity = multiplicity;
        this.className = className;
        this.value = value;
    }

    /**
     * Leaves className null, which toJSON only puts into its error message but fromJSON needs for
     * Class.forName.
     */
    public Parameter(int multiplicity, Object value) {
        this.multiplicity = multiplicity;
        this.value = value;
    }

    /**
     * Leaves multiplicity at 0, so toJSON would treat the null value as a single JSONable.
     */
    public Parameter() {
    }

    public int getMultiplicity() {
        return multiplicity;
    }

    public Object getValue() {
        return value;
    }

    /**
     * With multiplicity 1, the array keeps list order; a list of two items gives a two-element
     * array, and an empty list gives an empty array.
     */
    public Object toJSON() {
            if (multiplicity == 0) {
                return ((JSONable) value).toJSON();
            } else if (multiplicity == 1) {
                JSONArray retVal = new JSONArray();
                @SuppressWarnings("unchecked") ArrayList<JSONable> values = (ArrayList<JSONable>) value;
                for (int i = 0; i < values.size(); i++) {
                    retVal.put(values.get(i).toJSON());
                }

                return retVal;
            } else {
                throw new RuntimeException(
                        "toJSON multiplicity is not defined for Parameter className: "
                                + className);
            }
    }

    /**
     * A missing key, or a value of the other JSON type, raises JSONException here, which is
     * wrapped below.
     */
    public static Object fromJSON(Parameter param, JSONObject obj, String key) {
        try {

            // single values are read as objects, everything else as arrays
            Object returnParam = ((param.getMultiplicity() != 0) ? obj
                    .getJSONArray(key) : obj.getJSONObject(key));
            return param.fromJSON(returnParam);
        } catch (JSONException e) {
            throw new ApplicationContextException(
                    524289, "Invalid response due to "
                    + e.getClass().getName() + " [" + e.getMessage() + "]", MwalletBaseApplicationClass
                    .getAppContext().getString(R.string.parameter_read_error),
                    " com.selvetor.Fawry.controller.network.Parameter.fromJSON");
		}
	}

	/**
	 * The branch is chosen by the runtime type of object, not by multiplicity. Every array element
	 * must itself be a JSON object, and each gets its own new instance, so elements share no
	 * state. An empty array yields an empty list.
	 */
	public Object fromJSON(Object object) {
		try {
			if (object instanceof JSONObject) {
				JSONObject obj = (JSONObject) object;

				JSONable retVal;
				retVal = (JSONable) Class.forName(className).newInstance();

				retVal.fromJSON(obj);
				return retVal;

			} else if (object instanceof JSONArray) {
				JSONArray obj = (JSONArray) object;
				ArrayList<JSONable> retVal = new ArrayList<JSONable>();
				for (int i = 0; i < obj.length(); i++) {
					JSONable jsonable = (JSONable) Class.forName(className).newInstance();

					jsonable.fromJSON(obj.getJSONObject(i));
					retVal.add(jsonable);
				}

				return retVal;
			} else {
				// Null or any non-JSON input reaches this branch, which is not wrapped in
				// ApplicationContextException.
				throw new RuntimeException("fromJSON multiplicity is not defined for Parameter className: " + className);
			}

		} catch (ClassNotFoundException e) {
			// All four catch blocks build the same exception; only the message text varies, naming
			// the caught exception type and its message.
			throw new ApplicationContextException(524289, "Invalid response due to "
					+ e.getClass().getName() + " [" + e.getMessage() + "]",
					MwalletBaseApplicationClass.getAppContext().getString(
							R.string.parameter_read_error), " com.selvetor.Fawry.controller.network.Parameter.fromJSON");
		} catch (InstantiationException e) {
			throw new ApplicationContextException(524289, "Invalid response due to "
					+ e.getClass().getName() + " [" + e.getMessage() + "]",
					MwalletBaseApplicationClass.getAppContext().getString(
							R.string.parameter_read_error), " com.selvetor.Fawry.controller.network.Parameter.fromJSON");
		} catch (IllegalAccessException e) {
			throw new ApplicationContextException(524289, "Invalid response due to "
					+ e.getClass().getName() + " [" + e.getMessage() + "]",
					MwalletBaseApplicationClass.getAppContext().getString(
							R.string.parameter_read_error), " com.selvetor.Fawry.controller.network.Parameter.fromJSON");
		} catch (JSONException e) {
			throw new ApplicationContextException(524289, "Invalid response due to "
					+ e.getClass().getName() + " [" + e.getMessage() + "]",
					MwalletBaseApplicationClass.getAppContext().getString(
							R.string.parameter_read_error), " com.selvetor.Fawry.controller.network.Parameter.fromJSON");
		}

	}

}
