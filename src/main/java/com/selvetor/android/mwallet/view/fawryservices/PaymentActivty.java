/*
 * Builds and runs the payment result screen. The static createIntent picks the first title line
 * from the bill type code, puts the transaction into FinancialTransactionManager as its temporary
 * transaction, and adds the origin flags as extras. onCreate reads those flags back and sets the
 * toolbar icon flags before the layout is inflated. The OK button, the back button and the back
 * key all go through handleOKButton, which opens the request-to-pay screen, opens the home screen
 * or finishes. onDestroy clears the temporary transaction, so that shared state lasts only as long
 * as this screen.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.favorite.BillsReceiptsActivity;
import com.selvetor.android.mwallet.view.notifications.RequestToPayNotificationScreenActivity;

import o.MediaBrowserCompat$CallbackHandler;

public class PaymentActivty extends SuperActivity {
	
	/**
	 * Origin flags read from the launch intent in onCreate; handleOKButton uses them to decide
	 * where the user goes after this screen.
	 */
	boolean fromLog;
	boolean fromFavorite;
	boolean fromNotification;
	
	/**
	 * Null when the extra is missing or is not a NotificationMessage; otherwise it is forwarded
	 * together with the paid transaction.
	 */
	NotificationMessage notificationMessage;
	
	//===============
	private static long keyMask;
	private static char[] keyChars;
	//===============
	
	public final static String OPEN_FROM_PENDING, FROM_NOTIFICATION, FROM_LOG, FROM_FAVORITE;
	
	static {
		// Must run before any decode call, because decode reads keyChars and keyMask.
		initKeys();
		// These constants are the extra names under which createIntent stores the origin flags.
		OPEN_FROM_PENDING = decode(21, (char) 0, 0).intern();
		FROM_NOTIFICATION = decode(38, (char) 0, 0).intern();
		FROM_LOG = decode(0, (char) 0, 0).intern();
		FROM_FAVORITE = decode(8, (char) 0, 0).intern();
	}
	
	/**
	 * Sets the character table and the mask that decode combines with each index.
	 */
	static void initKeys() {
		keyChars = new char[]{};
		keyMask = -7772622436909991066L;
	}
	
	// Decodes a string stored in keyChars, starting at offset, using the given key.
	private static String decode(int offset, char key, int length) {
		String result;
		// The loop index is a static field of another class, so holding that class's shared lock
		// stops two concurrent decode calls from overwriting each other's index.
		synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char[] data = new char[length];
			MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
			while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
				// Each output char is the table char at offset plus index, XORed with the index
				// times keyMask and then with key; the cast keeps only the low 16 bits.
				data[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (keyChars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub + offset]
						^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub * keyMask ^ key);
				MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
			}
			result = new String(data);
		}
		return result;
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// The extra keys are decoded at runtime from app resources and package info
    	fromLog = getIntent().getBooleanExtra(decode(0,
    			(char) (getApplicationInfo().targetSdkVersion - 31), getApplicationInfo().targetSdkVersion * 0).intern(), false);
    	fromFavorite = getIntent().getBooleanExtra(decode(getResources().getString(2131755293).substring(11, 12).length() + 7,
    			(char) (getPackageName().length() - 38), getPackageName().codePointAt(0) * 0).intern(), false);
    	fromNotification = getIntent().getBooleanExtra(decode(getPackageName().codePointAt(16) - 67,
    			(char) (getResources().getString(2131755449).substring(11, 12).codePointAt(0) - 32),
    			getResources().getString(2131755249).substring(4, 5).codePointAt(0) * 0).intern(), false);
    	
    	// the hidden extra keys read alike here, so the message's key may hold one of the flags
    	java.io.Serializable message = getIntent().getSerializableExtra(decode(55,
    			(char) (getPackageName().codePointAt(14) + 9440), getApplicationInfo().targetSdkVersion * 0).intern());
    	// A wrong type or a missing extra gives null rather than a ClassCastException.
    	notificationMessage = message instanceof NotificationMessage ? (NotificationMessage) message : null;
    	
    	// These flags are assigned before super.onCreate, so they are already set when the base
    	// class's onCreate runs.
    	showLogoutIcon = false;
    	showBackIcon = true;
    	// The boolean extra is inverted: the side menu shows when the extra is missing or false.
    	showSideMenu = getIntent().getBooleanExtra(decode(getResources().getString(2131755439).substring(9, 10).length() + 20,
    			(char) (getResources().getString(2131755745).substring(5, 6).codePointAt(0) - 32),
    			getResources().getString(2131755360).substring(14, 15).codePointAt(0) * 0).intern(), false) == true ? false : true;
    	// Screens opened from the log do not show the wallet icon.
    	showMwalletIcon = fromLog ? false : true;
        super.onCreate(savedInstanceState);
        // The layout must contain the PaymentFragment with id payment_fragment, which
        // handleOKButton looks up.
        setContentView(R.layout.activity_payment);
    }
    
    /**
     * Used outside the notification flow: it passes fromNotification false and no message.
     */
    public static Intent createIntent(String titleFirstLine, String titleSecondLine, FinancialTransaction financialTransaction, boolean fromLog, Activity activity, boolean openFromPending) {
    	
    	Intent intent = createIntent(titleFirstLine, titleSecondLine, financialTransaction, fromLog, activity
    			, openFromPending, false, null);
    	return intent;
    }
    
    public static Intent createIntent(String titleFirstLine, String titleSecondLine, FinancialTransaction financialTransaction, boolean fromLog, Activity activity
			,boolean openFromPending, boolean fromNotification, NotificationMessage notificationMessage) {
    	
    	Intent intent = new Intent(activity, PaymentActivty.class);
    	
    	// Prefixing with an empty string turns the bill type code into a String so it can be
    	// compared with the remittance number.
    	boolean remittanceTransaction = ("" + financialTransaction.getPayment().getBillTypeCode()).equals(BillerManager.getInstance().getRemittanceBTCNumber());
    	
    	// Title choice: a purchase code gets the voucher title; otherwise a remittance code gets
    	// the mobile recharge purchase title; any other code keeps the caller's titleFirstLine.
    	if(!BillerManager.getInstance().isPurchaseBTC("" + financialTransaction.getPayment().getBillTypeCode()))
    		if(remittanceTransaction)
    			intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.title_of_activity_mobile_recharge_purchase));
    		else
    			intent.putExtra(SuperActivity.TITLE_FIRST_LINE, titleFirstLine);
    	else
    		intent.putExtra(SuperActivity.TITLE_FIRST_LINE, activity.getString(R.string.fawry_services_voucher_screen_title));
    		
    	intent.putExtra(SuperActivity.TITLE_SECOND_LINE, titleSecondLine);
    	// The transaction goes through the manager rather than the intent, and it stays set until
    	// onDestroy clears it.
    	FinancialTransactionManager.getInstance().setTempFinancialTransaction(financialTransaction);
    	intent.putExtra(FROM_LOG, fromLog);
    	// This flag comes from the caller's activity type, not from a parameter.
    	intent.putExtra(FROM_FAVORITE, activity instanceof BillsReceiptsActivity);
    	intent.putExtra(OPEN_FROM_PENDING, openFromPending);
    	intent.putExtra(FROM_NOTIFICATION, fromNotification);
    	
    	// The message extra is added only when a message is given.
    	if(notificationMessage != null)
    		intent.putExtra(decode(55, (char) 9554, 0).intern(), notificationMessage);
    	return intent;
    }
    
    /**
     * The view argument is never read, which is why onBackPressed can pass null.
     */
    public void handleOKButton(View view) {
    	if(fromNotification) {
    		// The flow assumes the layout's fragment is present and is a PaymentFragment.
    		PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.payment_fragment);
    		// Only a paid transaction is passed on to the request-to-pay screen with its message;
    		// an unpaid one just closes this screen.
    		if(paymentFragment.isPaid()) {
    			Intent payRequestNotificationIntent = new Intent(MwalletBaseApplicationClass.getAppContext()
    					, RequestToPayNotificationScreenActivity.class);
    			payRequestNotificationIntent.putExtra(decode(getResources().getString(2131755319).substring(21, 22).length() + 69,
    					(char) (55739 - Long.signum(SystemClock.elapsedRealtime())),
    					getPackageName().length() * 0).intern(), notificationMessage);
    			payRequestNotificationIntent.putExtra(decode(getApplicationInfo().targetSdkVersion + 46,
    					(char) (getResources().getString(2131755619).substring(12, 13).codePointAt(0) - 32),
    					getResources().getString(2131755218).substring(15, 16).length() - 1).intern(),
    					paymentFragment.getTransaction());
    			startActivity(payRequestNotificationIntent);
    			finish();
    		}
    		else
    			finish();
    	}
    	else if(!fromLog && !fromFavorite)
        	startActivity(MwalletHomeActivity.createIntent(true, PaymentActivty.this, null, false));
        else
        	finish();
    }

    @Override
    public void handleBackButton(View v) {
        // The back button does the same as OK.
        handleOKButton(v);
    }
    
    @Override
    public void onBackPressed() {
    	// The back key also goes through the OK logic instead of the default back behaviour.
    	handleOKButton(null);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Releases the transaction that createIntent put into the manager.
    	FinancialTransactionManager.getInstance().setTempFinancialTransaction(null);
    }
    
}
