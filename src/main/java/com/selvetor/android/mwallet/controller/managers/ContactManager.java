/*
 * Lets the user pick a phone contact and hands one of that contact's phone numbers to an Observer.
 * showContactsPicker checks the READ_CONTACTS permission (request code 1007) and launches the
 * system picker. handleContactSelected then reads the picked contact's id, and
 * retrieveContactPhoneNumbers queries that contact's numbers. processContactsNumbersList delivers
 * a single number, offers a choice when there are several, or shows an invalid-contact message.
 * Column names, URIs and number prefixes are string constants that decryptString builds from
 * stringKey, and the static isPurchase flag carries the purchase mode from the picker to the error
 * message.
 */
package com.selvetor.android.mwallet.controller.managers;

import com.selvetor.android.mwallet.smartwallet.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;

import java.lang.reflect.Field;
import java.util.Observer;
import java.util.Vector;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class ContactManager {
    /**
     * Created lazily by getInstance without locking, so the first call should come from a single
     * thread such as the UI thread.
     */
    private static ContactManager instance = null;
    /**
     * Request code passed to startActivityForResult, so the picker's result arrives in
     * onActivityResult under this value.
     */
    public static final int ACTION_PICK_CONTACT = 1;
    /**
     * Same threshold as the literal 5 that showContactsPicker compares against SDK_INT.
     */
    public static final int CONTACTS_NEW_MIN_SDK = 5;

    // Key used to decode the obfuscated string constants
    private static long stringKey;

    /**
     * Each of these six constants is built once in the static block below and interned, so equal
     * text shares one String instance.
     */
    public static final String CONTACTS_OLD_PHONE_URI;
    public static final String CONTACTS_OLD_NUMBER;
    public static final String CONTACTS_OLD_CONTACT_ID;
    public static final String CONTACTS_NEW_PHONE_URI;
    public static final String CONTACTS_NEW_NUMBER;
    public static final String CONTACTS_NEW_CONTACT_ID;

    /**
     * Set only by showContactsPicker when permission is already granted, and read later by
     * displayInvalidContactDialog to choose the message text.
     */
    private static boolean isPurchase = false;

    static {
        // Must run before any decryptString call, because decryptString reads stringKey.
        initStringKey();
        // Every offset in this block is an expression over platform calls with constant arguments;
        // each result goes straight to decryptString together with an empty char array.
        CONTACTS_OLD_PHONE_URI = decryptString(new char[]{}, AndroidCharacter.getMirror('0') - 47).intern();
        CONTACTS_OLD_NUMBER = decryptString(new char[]{},
                (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        CONTACTS_OLD_CONTACT_ID = decryptString(new char[]{}, 1 - KeyEvent.getDeadChar(0, 0)).intern();
        CONTACTS_NEW_PHONE_URI = decryptString(new char[]{}, 1 - Color.green(0)).intern();
        CONTACTS_NEW_NUMBER = decryptString(new char[]{}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        CONTACTS_NEW_CONTACT_ID = decryptString(new char[]{},
                Color.alpha(0) + 1).intern();
    }

    private ContactManager() {
    }

    /**
     * Lazy singleton; every member shown here is static, so the instance holds no state of its
     * own.
     */
    public static ContactManager getInstance() {
        if(instance == null){
            instance = new ContactManager();
        }
        return instance;
    }

    /**
     * Returns true only when at least one number exists. With one number, the observer gets it
     * formatted right away. With several, the raw numbers go to UIController.showItemsDialog. A
     * null or empty vector shows the invalid-contact message and returns false.
     */
    public static boolean processContactsNumbersList(Context context, Vector<String> numbersList, Observer observer) {
        if (numbersList == null) {
            displayInvalidContactDialog(context, observer);
            return false;
        }
        /*
         * A single number is delivered directly, several numbers are offered for selection
         */
        if (numbersList.size() > 0){
            if (numbersList.size() == 1){
                observer.update(null, formatPhoneNumber(numbersList.firstElement()));
            } else {
                UIController
                .showItemsDialog(context.getString(R.string.choose_number_title), numbersList, context, observer);
            }
            return true;
            
        }else{ //when the selected contact has no phone numbers
            displayInvalidContactDialog(context, observer);
            return false;
        }
        
    }

    public static void displayNumberSelectionDialog(Context context, Vector<String> numbersList, Observer observer) {
        // setItems needs an array, and the clicked index (which) then maps back to the same
        // element of numbersList.
        String[] numbers = new String[numbersList.size()];
        numbersList.toArray(numbers);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.choose_number_title);

        /*
         * setItems works when specifying its listener (DialogInterface.OnClickListener).
         * dismiss(); will work in the overridden OnClick.
         */
        builder.setItems(numbers, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //1 - Dismiss the dialog
                dialog.dismiss();

                //2 - Deliver the selected phone number to the application
                String number = formatPhoneNumber(numbersList.elementAt(which));
                // The list shows the raw numbers, but the observer receives the number after
                // formatPhoneNumber, with null as the Observable argument.
                observer.update(null, number);
            }
        });        

        // Cancel only closes the dialog, so the observer is never notified in that case.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //dismiss the dialog
                dialog.dismiss();
            }
            
        });
        
        builder.create();
        builder.show();
    }

    /**
     * Normalizes the given phone number; returns null for a null or empty input
     */
    public static String formatPhoneNumber(String inputNumber) {
        // Stays null for null or empty input, so callers must handle a null result.
        String formattedNumber = null;

        if (inputNumber != null && inputNumber.length() != 0) {
            // The prefix test below runs on the stripped number, not on the raw input.
            formattedNumber = MwalletUtils.stripPhoneNumber(inputNumber);

            // The prefix and the replacement constants are rebuilt through decryptString on every
            // call instead of being cached in fields.
            if (formattedNumber.startsWith(decryptString(new char[]{}, KeyEvent.getDeadChar(0, 0) + 1).intern())) {
                formattedNumber = formattedNumber.replace(
                        decryptString(new char[]{}, 1 - (ViewConfiguration.getTapTimeout() >> 16)).intern(),
                        decryptString(new char[]{}, -TextUtils.indexOf("", '0', 0)).intern());
            }
        }

        return formattedNumber;
    }

    public static void displayInvalidContactDialog(Context context,
            Observer observer) {
        String invalidContactMessage;

        // isPurchase holds the value from the most recent granted showContactsPicker call, or
        // false if that has never happened.
        if(!isPurchase){
            invalidContactMessage = context
                    .getString(R.string.invalid_contact_msg);
        }else{
            invalidContactMessage = context
                    .getString(R.string.invalid_purchase_contact_msg);
        }

        // Casts context to Activity, so a non-Activity context here throws ClassCastException.
        UIController.showMessage(invalidContactMessage,
                (Activity) context);
    }

    /**
     * Shows the phone contacts picker, or asks for the READ_CONTACTS permission if it is missing
     */
    public static void showContactsPicker(Activity activity, boolean isPurchase) {
        // When permission is missing, isPurchase is left unchanged and only the permission request
        // is made, so the caller has to open the picker again after the grant.
        if (MwalletBaseApplicationClass.isPermissionGranted(activity, 1007, Manifest.permission.READ_CONTACTS)) {
            //1- setting isPurchase flag for future use
            ContactManager.isPurchase = isPurchase;
            
            //2 - Opening the android phone contacts Intent
            Intent intent = new Intent();  
            intent.setAction(Intent.ACTION_PICK); 

            // Legacy People URI is the default, used whenever the newer URI cannot be obtained.
            Uri contactsUri = Contacts.People.CONTENT_URI;
            
            try {
                // SDK_INT and ContactsContract are read through reflection, so any failure lands
                // in the catch block and the legacy URI stays in use.
                int ver = Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
                if(ver >= 5 ){
                    Class<?> clzContactsContract = Class.forName("android.provider.ContactsContract$Contacts");
                    Field CONTENT_URI = clzContactsContract.getField("CONTENT_URI");
                    contactsUri  = (Uri) CONTENT_URI.get( null );
                }
            } catch (Exception e) {
                // keep the legacy contacts URI
            }
            
            if ( intent.getData() == null ) {
                intent.setData(contactsUri);
            }
            
            // The chosen contact comes back under ACTION_PICK_CONTACT; its URI is what
            // handleContactSelected expects in data.getData().
            activity.startActivityForResult(intent, ACTION_PICK_CONTACT);  
        } else if (!MwalletBaseApplicationClass.isPermissionGranted(activity, 1007, Manifest.permission.READ_CONTACTS)) {
            // Uses the same request code 1007 as the permission check, so the grant callback can
            // be matched to this request.
            ActivityCompat.requestPermissions(activity,
                    new String[] { Manifest.permission.READ_CONTACTS }, 1007);
        }
    }
    
    /**
     * Checks READ_CONTACTS permission and ask for it if necessary
     * 
     * @deprecated
     */
    @Deprecated
	private boolean isContactsGranted(Activity activity,String permissionName) {
		// Below API level M it skips the check and returns false. At M or later it returns true
		// only when permission is already granted; otherwise it requests permission and returns
		// false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
				return true;
			else {
				if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

				}
				activity.requestPermissions(	new String[]{Manifest.permission.READ_CONTACTS},
												1007);

			}
		}

		return false;
	}

    /**
     * Handle the behavior of the observer on contact selection from android phone contacts Intent
     */
	public static void handleContactSelected(Intent data, Activity activity, Observer observer) {
            if (MwalletBaseApplicationClass.isPermissionGranted(activity, 1007, Manifest.permission.READ_CONTACTS)){

                Vector<String> userNumber = null;

                // managedQuery ties the cursor to the activity lifecycle, which is why it is
                // released from management before closing below.
                Cursor cursor = activity.managedQuery(data.getData(), null, null,null, null);
				// A null cursor is treated like a contact with no numbers, so the user sees the
				// invalid-contact message.
				if (cursor == null) {
					processContactsNumbersList(activity, null, observer);
					return;
				}

				//2 - Get data from the cursor
				if (cursor.moveToFirst()) {
					String contactId = cursor.getString(cursor
							.getColumnIndexOrThrow(""));
					cursor.getString(cursor
							.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
					userNumber = retrieveContactPhoneNumbers(activity, contactId);
				}

				// Stopping management first keeps the activity from requerying or closing a cursor
				// that is already closed.
				activity.stopManagingCursor(cursor);
				cursor.close();

				processContactsNumbersList(activity, userNumber, observer);

			}else if (!MwalletBaseApplicationClass.isPermissionGranted(activity, 1007, Manifest.permission.READ_CONTACTS)){
				ActivityCompat.requestPermissions(
						activity,
						new String[] { Manifest.permission.READ_CONTACTS },
						1007
				);
			}
	}

    /**
     * Retrieves the phone numbers of the contact with the passed contactId
     * 
     * @return Vector<String> numbers
     */
    public static Vector<String> retrieveContactPhoneNumbers(Context context, String contactId) {
        // The SDK level picks between two sets of URI, number column and id column, each taken
        // from decryptString.
        Uri uri = null;
        String idColumn = null;
        String numberColumn = null;
        
        if(Integer.parseInt(Build.VERSION.SDK) < 2){
            uri = Uri.parse(decryptString(new char[]{}, 1 - View.resolveSizeAndState(0, 0, 0)).intern());
            numberColumn = decryptString(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 1).intern();
            idColumn = decryptString(new char[]{}, (android.os.Process.myPid() >> 22) + 1).intern();
        }else{
            uri = Uri.parse(decryptString(new char[]{}, (android.os.Process.myPid() >> 22) + 1).intern());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            numberColumn = decryptString(new char[]{},
                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern();
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            idColumn = decryptString(new char[]{},
                    1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        }

        Vector<String> numbers = new Vector<String>();
        
        String[] projection = new String[] { numberColumn };

        // contactId is bound as a selection argument rather than joined into the SQL text.
        String selection = idColumn + " = ?";

        String[] selectionArgs = new String[] {
                contactId
        };

        // A null cursor or zero rows yields an empty vector, which processContactsNumbersList then
        // reports as an invalid contact.
        Cursor numbersCursor = context.getContentResolver().query( uri, 
                projection, selection, selectionArgs, null );
        if (numbersCursor != null) {
            while (numbersCursor.moveToNext()) {
                String number = numbersCursor.getString(
                        numbersCursor.getColumnIndex( numberColumn ));
                numbers.add(number);
            }
            numbersCursor.close();
        }
        
        return numbers;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decryptString(char[] chars, int offset) {
        String result;
        // Runs under a lock because the loop counters are shared static fields of another class,
        // and concurrent calls would corrupt each other's indexes.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] decoded = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(stringKey,
                    chars, offset);
            // Decoding starts at index 4; the first four chars act as a rotating key and are left
            // out of the result.
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < decoded.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                // Each char at index i is XORed with decoded[i % 4] and with (i - 4) times
                // stringKey, truncated to char. At i = 4, for example, it uses decoded[0] and a
                // factor of 0.
                decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * stringKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // Drops the four leading key chars, so the returned string is decoded.length - 4
            // characters long.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    static void initStringKey() {
        stringKey = -6702924979350418687L;
    }
}
