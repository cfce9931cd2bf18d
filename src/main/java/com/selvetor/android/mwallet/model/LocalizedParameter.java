/*
 * Holds a parameter's name, display name and localized display name, and converts them to and from
 * a JSONObject through the JSONable contract. The static block builds the three JSON key strings
 * once with decodeText, which reads slices of the shared decodeChars table, so initDecodeChars has
 * to run before any decodeText call. toJSON and fromJSON use the same keys, so output of one can
 * be read back by the other, and checked JSONExceptions escape undeclared through sneakyThrow.
 */
package com.selvetor.android.mwallet.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class represent localized parameter
 * 
 * 
 * 
 */
public class LocalizedParameter implements Serializable, JSONable {

private static final long serialVersionUID = -3056347189674509231L;

private String name;

private String localizedDisplayName;

private String displayName;

public static final String KEY_DISPLAY_NAME ;

public static final String KEY_NAME ;

public static final String KEY_LOCALIZED_DISPLAY_NAME ;

/**
 * Source table that decodeText copies from; it is set by initDecodeChars and only read afterwards.
 */
private static char[] decodeChars;


static 
{
// Has to come first, because decodeText copies from decodeChars, which is null until this call.
initDecodeChars();
KEY_NAME = decodeText(new int[]{}, null, true).intern();
KEY_LOCALIZED_DISPLAY_NAME = decodeText(new int[]{}, new byte[]{}, true).intern();
KEY_DISPLAY_NAME = decodeText(new int[]{}, new byte[]{}, false).intern();
}

/**
 * get parameter display name after localization
 * 
 * @return
 */
public String getDisplayName() {
return displayName;
}

/**
 * set parameter display name
 * 
 * @param displayName
 */
public void setDisplayName(String displayName) {
this.displayName = displayName;
}

/**
 * get localized parameter display name
 * 
 * @return
 */
public String getLocalizedDisplayName() {
return localizedDisplayName;
}

/**
 * set localized parameter display name
 * 
 * @param localizedDisplayName
 */
public void setLocalizedDisplayName(String localizedDisplayName) {
	this.localizedDisplayName = localizedDisplayName;
}

/**
 * get parameter name
 * 
 * @return
 */
public String getName() {
return name;
}

/**
 * set parameter name
 * 
 * @param name
 */
public void setName(String name) {
this.name = name;
}

@Override
public JSONObject toJSON() {

JSONObject json = new JSONObject();
try {
	// With org.json, putting a null value removes the key, so fields that were never set are left
	// out of the output.
	json.put(KEY_DISPLAY_NAME, getDisplayName());
	json.put(KEY_LOCALIZED_DISPLAY_NAME, getLocalizedDisplayName());
	json.put(KEY_NAME, getName());
} catch (JSONException e) {
	throw sneakyThrow(e);
}
return json;
}

@Override
public void fromJSON(JSONObject json) {
// A null argument leaves every field as it was.
if (json != null) {
	try {
		// getString throws when a key is absent, so all three keys are required, and if a later
		// key fails, the setters before it have already run.
		setDisplayName(json.getString(KEY_DISPLAY_NAME));
		setLocalizedDisplayName(json.getString(KEY_LOCALIZED_DISPLAY_NAME));
		setName(json.getString(KEY_NAME));
	} catch (JSONException e) {
		throw sneakyThrow(e);
	}
}
}

static void initDecodeChars() { decodeChars = new char[]{}; } 

// cipher holds start index, length, offset and rotation into decodeChars
private static String decodeText(int[] cipher, byte[] mask, boolean rotate) { if (cipher.length == 0) return ""; StringBuilder sb = new StringBuilder(); int charArrayLength = cipher[1]; int rotateBy = cipher[ 3 ];int offset = cipher[ 2 ]; int startIndex = cipher[0]; char[] strChar = new char[charArrayLength]; char[] decodeChars = LocalizedParameter.decodeChars; System.arraycopy(decodeChars, startIndex, strChar, 0, charArrayLength); if(mask != null){char[] intermediateChar1 = new char[charArrayLength]; char val = '\0'; for (int i = 0; i < charArrayLength; i++) { val = (char) ( (mask[i] == 1) ? ((strChar[i] << 1) + 1) - val : ((strChar[i] << 1) - val)); intermediateChar1[i] = val; } strChar = intermediateChar1; }if(rotateBy > 0){char[] intermediateChar2 = new char[charArrayLength]; System.arraycopy(strChar, 0, intermediateChar2, 0, charArrayLength); System.arraycopy(intermediateChar2, 0, strChar, charArrayLength - rotateBy, rotateBy); System.arraycopy(intermediateChar2, rotateBy, strChar, 0, charArrayLength - rotateBy); } if(rotate){char[] intermediateChar1 = new char[charArrayLength]; for (int i = 0; i < charArrayLength; i++) { intermediateChar1[i] = (char)(strChar[charArrayLength - i - 1]); } strChar = intermediateChar1; } if(offset > 0){for (int i = 0; i < charArrayLength; i++) { strChar[i] = (char)(strChar[i] - cipher[2]); } } sb.append(strChar); return sb.toString(); }

/**
 * Rethrows the given throwable unchanged without declaring it.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
// The cast is not checked at run time, so the original exception propagates as it is; the
// RuntimeException return type only lets callers write throw sneakyThrow(e).
throw (T) thrown;
}
}
