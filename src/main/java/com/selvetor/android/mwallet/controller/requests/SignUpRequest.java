/*
 * Holds the fields of a sign-up request and converts them to and from a JSONObject under the KEY_*
 * names. toJSON always writes the mobile number, user name and activation code, and adds the other
 * fields only when they carry a value; fromJSON reads the same keys back into the setters. The key
 * names are built once during class initialisation by decrypt. A JSONException in either direction
 * leaves through rethrow without being declared, so callers see no checked exception.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$MediaBrowserImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpRequest implements Serializable, JSONable {

	/**
	 * Kept fixed so Java serialization keeps matching saved instances of this class when fields
	 * are added.
	 */
	private static final long serialVersionUID = 2081390994839913735L;
	private String mMobileNumber;
	private String mUserName;
	private String mActivationCode;
	private String mEmail;
	private String mNationalID;
	private String mPassword;

	/**
	 * The six-argument constructor does not set pin or secretKey, so they stay null until their
	 * setters run and are left out of toJSON until then.
	 */
	private String pin;
	private String secretKey;

	// Keys for decrypt(); declared before the KEY_* constants so they are set when those are built
	private static char keyA = '\uf5b2';
	private static char keyB = '\u1a89';
	private static char keyC = '\u49dc';
	private static char keyD = '\ua81d';

	private static final String KEY_NATIONAL_ID = decrypt(new char[]{}, 0).intern();
	private static final String KEY_USER_NAME = decrypt(new char[]{}, 0).intern();
	private static final String KEY_EMAIL = decrypt(new char[]{}, 0).intern();
	private static final String KEY_MOBILE_NUMBER = decrypt(new char[]{}, 0).intern();
	private static final String KEY_PASSWORD = decrypt(new char[]{}, 0).intern();
	private static final String KEY_ACTIVATION_CODE = decrypt(new char[]{}, 0).intern();
	private static final String KEY_SECRET_KEY = decrypt(new char[]{}, 0).intern();
	private static final String KEY_PIN = decrypt(new char[]{}, 0).intern();


	public SignUpRequest() {

	}

	public SignUpRequest(String mMobileNumber, String mUserName,
						 String mActivationCode, String mEmail, String mNationalID,
						 String mPassword) {
		super();
		this.mMobileNumber = mMobileNumber;
		this.mUserName = mUserName;
		this.mActivationCode = mActivationCode;
		this.mEmail = mEmail;
		this.mNationalID = mNationalID;
		this.mPassword = mPassword;
	}

	/**
	 * @return the mMobileNumber
	 */
	public String getMobileNumber() {
		return mMobileNumber;
	}

	/**
	 * @param mobileNumber
	 *            the mMobileNumber to set
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mMobileNumber = mobileNumber;
	}

	/**
	 * @return the mUserName
	 */
	public String getUserName() {
		return mUserName;
	}

	/**
	 * @param userName
	 *            the mUserName to set
	 */
	public void setUserName(String userName) {
		mUserName = userName;
	}

	/**
	 * @return the mEmail
	 */
	public String getEmail() {
		return mEmail;
	}

	/**
	 * @param email
	 *            the mEmail to set
	 */
	public void setEmail(String email) {
		mEmail = email;
	}

	/**
	 * @return the mNationalID
	 */
	public String getNationalID() {
		return mNationalID;
	}

	/**
	 * @param nationalID
	 *            the mNationalID to set
	 */
	public void setNationalID(String nationalID) {
		mNationalID = nationalID;
	}

	/**
	 * @return the mPassword
	 */
	public String getPassword() {
		return mPassword;
	}

	/**
	 * @param password
	 *            the mPassword to set
	 */
	public void setPassword(String password) {
		mPassword = password;
	}

	/**
	 * @return the mActivationCode
	 */
	public String getActivationCode() {
		return mActivationCode;
	}

	/**
	 * @param activationCode
	 *            the mActivationCode to set
	 */
	public void setActivationCode(String activationCode) {
		mActivationCode = activationCode;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public String getSecretKey() {
		return this.secretKey;
	}

	@Override
	public JSONObject toJSON() {
		JSONObject obj = null;
		try {
			obj = new JSONObject();
			// These three are put even when null; org.json's put removes a key whose value is
			// null, so a null field leaves that key out.
			obj.put(KEY_MOBILE_NUMBER, getMobileNumber());
			obj.put(KEY_USER_NAME, getUserName());
			obj.put(KEY_ACTIVATION_CODE, getActivationCode());
			// Email, national ID and password are written only when non-null and non-empty, so an
			// email of "" adds no key.
			if (getEmail() != null) {
				if (!getEmail().isEmpty()) {
					obj.put(KEY_EMAIL, getEmail());
				}
			}
			if (getNationalID() != null) {
				if (!getNationalID().isEmpty()) {
					obj.put(KEY_NATIONAL_ID, getNationalID());
				}
			}
			if (getPassword() != null) {
				if (!getPassword().isEmpty()) {
					obj.put(KEY_PASSWORD, getPassword());
				}
			}
			// Unlike the fields above, secret key and pin are written whenever non-null, even when
			// empty.
			if (getSecretKey() != null) {
				obj.put(KEY_SECRET_KEY, getSecretKey());
			}
			if (getPin() != null) {
				obj.put(KEY_PIN, pin);
			}
		} catch (JSONException e) {
			throw rethrow(e);
		}
		return obj;
	}

	@Override
	public void fromJSON(JSONObject obj) {

		// A null object is ignored and leaves every field as it was.
		if (obj != null) {
			try {
				// getString throws JSONException if any of these three keys is missing, so they
				// are required; fields set before the failing key keep their new values.
				setMobileNumber(obj.getString(KEY_MOBILE_NUMBER));
				setUserName(obj.getString(KEY_USER_NAME));
				setActivationCode(obj.getString(KEY_ACTIVATION_CODE));
				// isNull is true for an absent key as well as a JSON null, so a missing optional
				// key leaves the current field value unchanged.
				if (!obj.isNull(KEY_EMAIL)) {
					setEmail(obj.getString(KEY_EMAIL));
				}
				if (!obj.isNull(KEY_NATIONAL_ID)) {
					setNationalID(obj.getString(KEY_NATIONAL_ID));
				}
				if (!obj.isNull(KEY_PASSWORD)) {
					setPassword(obj.getString(KEY_PASSWORD));
				}
				if (!obj.isNull(KEY_SECRET_KEY)) {
					setSecretKey(obj.getString(KEY_SECRET_KEY));
				}
				if (!obj.isNull(KEY_PIN)) {
					setPin(obj.getString(KEY_PIN));
				}
			} catch (JSONException e) {
				throw rethrow(e);
			}
		}
	}

	public String getPin() {

		return this.pin;

	}

	public void setPin(String pin) {
		this.pin = pin;
	}

    private static String decrypt(char[] encryptedArray, int length) {
        // The loop index is a static field of another class, so this lock keeps two calls from
        // moving the same index at once.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] decryptedArray = new char[encryptedArray.length];

            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char[] blockArray = new char[2];
            int delta = 0xe370;
            int count = 16;

            // Works on two chars per pass, reading slots index and index+1 and writing the results
            // to the same two slots of decryptedArray.
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encryptedArray.length) {
                blockArray[0] = encryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                blockArray[1] = encryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int sum = delta;

                for (int i = 0; i <count; i++) {

                    // Each of the 16 rounds updates one char from the other using shifts, the key
                    // chars and sum; compound assignment on a char keeps only the low 16 bits.
                    blockArray[1] -= (blockArray[0] << 4) + keyA ^ blockArray[0] + sum ^ (blockArray[0] >>> 5) + keyB;
                    blockArray[0] -= (blockArray[1] << 4) + keyC ^ blockArray[1] + sum ^ (blockArray[1] >>> 5) + keyD;
                    // sum starts at 0xe370, which is 58224, so after the first round it is 17721,
                    // and it goes negative in later rounds.
                    sum -= 40503;


                }

                decryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = blockArray[0];
                decryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = blockArray[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }

            // Only the first length chars form the result, so length must not exceed the array
            // size.
            String tmp =new String(decryptedArray, 0, length);
            return tmp;
        }

    }

    // Lets a checked exception leave a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(e), so the
        // compiler sees that path end.
        throw (T) thrown;
    }


}
