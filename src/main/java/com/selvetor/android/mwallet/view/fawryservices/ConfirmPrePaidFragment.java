/*
 * Shows the confirmation screen for a bill or prepaid payment and starts the payment once the user
 * confirms. onCreateView reads the bill, biller, amounts and optional extras from the host
 * activity's Intent, fills the amount, charges, surcharge and total labels, and wires the confirm
 * and back buttons. A confirm tap goes through onConfirmClicked, which either opens the terms
 * screen (its OK result returns through onActivityResult) or calls proceedWithPayment. That method
 * either opens the notify-mobile screen or runs startTransaction behind a loading screen, whose
 * handler then starts the Intent kept in launchIntent. Intent keys and compared codes are built at
 * run time by three static decode helpers.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.OTPResponse;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.emvqr.EMVQRWrapper;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.BillerTermsAndConditionsActivity;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import o.MediaBrowserCompat$CustomActionResultReceiver;
import o.write;

public class ConfirmPrePaidFragment extends Fragment{

	// Tables used to decode the string keys
	private static char[] ENCODED_CHARS = {};
	/**
	 * Multiplied by each character's index in decodeXor and XORed into that character, together
	 * with the per-call key.
	 */
	private static long XOR_KEY = 5031623888190859910L;
	private static char[] SHUFFLED_CHARS = {};
	/**
	 * Subtracted from every character in decodeRotated after that call's offset has been added.
	 */
	private static int ROTATED_CHAR_OFFSET = 198;
	
	private View rootView;
	private OTPResponse otpResponse;
	private Bill bill;
	private EMVQRWrapper emvqrWrapper;
	private Biller biller;
	private String amount;
	private String surcharge;
	/**
	 * Set only from the QR scan result in onActivityResult.
	 */
	private String resultValue = null;
	private String currencySuffix;
	/**
	 * Stays false unless the launching Intent carries its extra; passed on to
	 * startFinancialTransaction.
	 */
	private boolean readFlag;
	
	private static final int QR_SCAN_REQUEST_CODE = 132;
	private static final int REQUEST_CODE_TERMS_AND_CONDITIONS = 1004;
	/**
	 * Holds the next screen's Intent, set either to the notify-mobile screen or to what
	 * startFinancialTransaction returns; the loading handler starts it when an operation ends with
	 * a status other than 0 or 2.
	 */
	private Intent launchIntent;
	/**
	 * Taken from the second entry of the currency info for the bill's currency and used for every
	 * amount formatted on this screen.
	 */
	private int decimalPlaces;
	LayoutInflater inflater;
	private NotificationMessage notificationMessage;
	private ImageView logoView;
	private String secondaryValue;
	private String extraReference;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.fragment_prepaid_confirm, container,false);
		
		// Each extra key is decoded at call time, so its decode arguments must keep producing the
		// same key the sending activity used, or the extra reads back as null.
		bill = (Bill) getActivity().getIntent().getSerializableExtra(decodeXor(56 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
				(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 0).intern());
		biller=(Biller) getActivity().getIntent().getSerializableExtra(decodeXor(KeyEvent.getDeadChar(0, 0) + 69,
				(char) KeyEvent.getDeadChar(0, 0), Color.red(0) + 0).intern());
		amount = getActivity().getIntent().getStringExtra(decodeShuffled(new int[]{}, new byte[]{}, false).intern());
		surcharge = getActivity().getIntent().getStringExtra(decodeShuffled(new int[]{}, new byte[]{}, false).intern());
		emvqrWrapper = (EMVQRWrapper) getActivity().getIntent().getSerializableExtra(decodeShuffled(new int[]{}, new byte[]{}, true).intern());
		// secondaryValue, extraReference, readFlag and notificationMessage keep their defaults
		// when their extras are absent and are passed as they are into the transaction.
		if(getActivity().getIntent().hasExtra(decodeShuffled(new int[]{}, new byte[]{}, true).intern())) {
			secondaryValue = getActivity().getIntent().getStringExtra(decodeShuffled(new int[]{}, new byte[]{}, true).intern());
		}
		if(getActivity().getIntent().hasExtra(decodeXor(84 - Color.red(0), (char) (ImageFormat.getBitsPerPixel(0) + 1),
				KeyEvent.getDeadChar(0, 0) + 0).intern())) {
			extraReference =  getActivity().getIntent().getStringExtra(decodeXor(View.MeasureSpec.makeMeasureSpec(0, 0) + 84,
					(char) ExpandableListView.getPackedPositionGroup(0L),
					(ViewConfiguration.getDoubleTapTimeout() >> 16) + 0).intern());
		}
		if(getActivity().getIntent().hasExtra(decodeShuffled(new int[]{}, new byte[]{}, true).intern())){
			readFlag=getActivity().getIntent().getBooleanExtra(decodeShuffled(new int[]{}, new byte[]{}, true).intern(), false);
		}
		
		// Passing null bits makes decodeShuffled skip its bit-decoding step.
		if(getActivity().getIntent().hasExtra(decodeShuffled(new int[]{}, null, true).intern())){
			notificationMessage=(NotificationMessage) getActivity().getIntent().getSerializableExtra(decodeShuffled(new int[]{}, null, true).intern());
		}
		
		// A decoded prefix followed by the bill currency's display text; it is appended to every
		// amount shown, so bill must be non-null from here on.
		currencySuffix =decodeXor(android.os.Process.getGidForName("") + 100,
				(char) TextUtils.getTrimmedLength(""), 0 - TextUtils.getCapsMode("", 0, 0)).intern()
				+MwalletUtils.displayCurrency(bill.getCurrency());
		String [] tempCurrencyRoundingAttributes=MwalletUtils.getCurrencyInfo(bill.getCurrency());
		// parseInt throws NumberFormatException if the second currency entry is not an integer.
		decimalPlaces=Integer.parseInt(tempCurrencyRoundingAttributes[1]);
		
		
        /**Only shown for purchase BTC billers, depending on
         *the application settings
         */
		LinearLayout purchaseVirtualLayout=(LinearLayout)rootView.findViewById(R.id.bill_purchase_virtual_layout);
		// The bill type code is turned into a String for both checks: vcnBTCRequest drives the
		// purchase layout, title and logo, while vcnBTC drives the total text and the important
		// note.
		boolean vcnBTCRequest=BillerManager.getInstance().isPurchaseBTC(biller.getBillTypeCode()+"");
		boolean vcnBTC=(biller.getBillTypeCode()+"").equals(BillerManager.getInstance().getVCNBTCNumber());
		
		// The virtual purchase section appears only when the biller is a purchase BTC biller and
		// the application setting also allows it.
		if(vcnBTCRequest && MwalletBaseApplicationClass.getInstance()
				.isVirtualCardPurchaseShown()){
			
			purchaseVirtualLayout.setVisibility(View.VISIBLE);
		}else{
			purchaseVirtualLayout.setVisibility(View.GONE);
		}
		
		/**
		 *The billing account details are shown unless the biller's
		 * payment type is the special one checked below.
		 */
		TextView billingAccountLabel = (TextView) rootView.findViewById(R.id.bill_account_label);
		TextView billingAccountValue = (TextView) rootView.findViewById(R.id.bill_account_value);
		LinearLayout lLExtraBillingAcctValues=(LinearLayout) rootView.findViewById(R.id.bill_account_values);
		
		
		TextView extraBillingAcctValues=(TextView) rootView.findViewById(R.id.bill_other_account_label);
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		// The account section is hidden only when the biller's payment type equals the decoded
		// code; otherwise it shows the account label, the number and any extra info.
		if(!biller.getPmtType().equals(decodeXor(ExpandableListView.getPackedPositionGroup(0L) + 100,
				(char) (59472 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
				-16777216 - Color.rgb(0, 0, 0)).intern())  ){
			lLExtraBillingAcctValues.setVisibility(View.VISIBLE);
			billingAccountLabel.setText(biller.getBillerTypeAccountLabel()); 
			billingAccountValue.setText(bill.getBillingAcctount());
			// Line count example: "A;B;C" splits into 3 parts, giving 5 lines; "A;B;" gives 2
			// parts (split drops trailing empties), giving 4 lines; text without ';' keeps 3.
			if(bill.getExtraBillInfo()!=null && !"".equals(bill.getExtraBillInfo())){
				int lines = 3;
				if(bill.getExtraBillInfo().indexOf(";")!=-1){
					String [] splitedVal=bill.getExtraBillInfo().split(";");
					if(splitedVal!=null)
						lines=splitedVal.length+2;
					else
						lines=2;					
				}
				// Each ';' separator is shown as a line break.
				extraBillingAcctValues.setText(bill.getExtraBillInfo().replace(';', '\n'));
				extraBillingAcctValues.setLines(lines);
				extraBillingAcctValues.setVisibility(View.VISIBLE);
			}else{
				extraBillingAcctValues.setVisibility(View.GONE);
			}
		}else{
			lLExtraBillingAcctValues.setVisibility(View.GONE);
		}
		
		
		TextView nonPrepaidTitleLabel=(TextView) rootView.findViewById(R.id.non_prepaid_title_label);
		
		
		// The title is chosen from the bill's own payment type, not the biller's: a match with the
		// decoded code gives the distribution title, a BTC purchase biller gives the BTC title,
		// and anything else gives the bill payment title.
		if(bill.getPmtType().equals(decodeXor(99 - TextUtils.indexOf("", '0'),
				(char) (59473 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), View.resolveSize(0, 0) + 0).intern())){
			nonPrepaidTitleLabel.setText( getString(R.string.VCNDistribution));
		}else if(vcnBTCRequest ){
			nonPrepaidTitleLabel.setText(getString(R.string.btcPaymentTitle));
		}else{
		  nonPrepaidTitleLabel.setText(getString(R.string.billPaymentTitle));
		}
		// amount is overwritten with its formatted text, so the later parseDouble calls and
		// startTransaction read this formatted value; a missing amount extra makes parseDouble
		// throw NullPointerException.
		amount = MwalletUtils.formatAmount(Double.parseDouble(amount),decimalPlaces );
		((TextView) rootView.findViewById(R.id.bill_payment_amount_value)).setText(amount+currencySuffix);
		
		LinearLayout rlChargesAmount=(LinearLayout) rootView.findViewById(R.id.charges_layout);
		
		// Charges are hidden when null, equal to the decoded value, or exactly "0.0"; other zero
		// spellings such as "0" or "0.00" are still shown.
		if(bill.getChargesAmount() ==null || bill.getChargesAmount().equals(decodeShuffled(new int[]{}, new byte[]{}, false).intern())){
			rlChargesAmount.setVisibility(View.GONE);
		}else{
			if(!bill.getChargesAmount().equals("0.0")){
			((TextView) rootView.findViewById(R.id.charges_amount_value)).setText(bill.getChargesAmount()+currencySuffix);
			rlChargesAmount.setVisibility(View.VISIBLE);	
			}
			else
				rlChargesAmount.setVisibility(View.GONE);
	    }
		
		/*
		 * This logic is responsible for hiding and
		 * showing bill number section
		 */
		LinearLayout billNumberLayout=(LinearLayout) rootView.findViewById(R.id.bill_number_section);
		// The bill number section appears only when isBlank rejects the bill number.
		if(!MwalletUtils.isBlank(bill.getBillNumber())){
			billNumberLayout.setVisibility(View.VISIBLE);
			((TextView)rootView.findViewById(R.id.bill_number_value)).setText(bill.getBillNumber());
		}else{
			billNumberLayout.setVisibility(View.GONE);	
		}
		double tempAmount;
		String tempSurcharge;
		// With a surcharge, it is shown unformatted and added to amount, e.g. 100.00 plus 2.5
		// gives 102.5 before formatting; with none, a formatted zero is shown and the total equals
		// amount.
		if(surcharge!=null){
			tempSurcharge=surcharge+currencySuffix;
			tempAmount=Double.parseDouble(amount)+Double.parseDouble(surcharge);
		}else{
			tempSurcharge=MwalletUtils.formatAmount(0.0, decimalPlaces)+currencySuffix;	
			tempAmount=Double.parseDouble(amount);
		}
		
		((TextView) rootView.findViewById(R.id.surcharge_value)).setText(tempSurcharge);
		TextView totalValue=((TextView) rootView.findViewById(R.id.total_value));
		String totalAmount=MwalletUtils.formatAmount(tempAmount,decimalPlaces);
		
		/**Case of VCN BTC we show the surcharge value only in total  
		 * value, depending on the application settings
		 */
		if(vcnBTC && !MwalletBaseApplicationClass.getInstance().isVirtualCardDistributed()){
			totalValue.setText(tempSurcharge);
		}else{
		    totalValue.setText(totalAmount+currencySuffix);
		 }
		
		//Listeners for buttons
		Button confirmButton=(Button)rootView.findViewById(R.id.confirm_button) ;
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirmClicked(v);
			}
		});
		// The back button hands off to the host's home-button handling, so the host must be a
		// SuperActivity or the cast throws ClassCastException.
		Button backButton=(Button)rootView.findViewById(R.id.back_btn) ;
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SuperActivity)getActivity()).handleHomeButton(v);
			}
		});
		TextView importantNote=(TextView)rootView.findViewById(R.id.important_note_label);
		// The important note is shown only when the biller is not the VCN BTC biller and the
		// virtual card is not distributed.
		if(!vcnBTC){
			boolean vcnDistributionRequest=MwalletBaseApplicationClass.getInstance().isVirtualCardDistributed();
			if(!vcnDistributionRequest){
				importantNote.setVisibility(View.VISIBLE);
			}else{
				importantNote.setVisibility(View.GONE);
			}
		}else{
			importantNote.setVisibility(View.GONE);
		}
		logoView=((ImageView)rootView.findViewById(R.id.bill_logo));
		// The bill logo is tied to the same purchase BTC check as the virtual purchase layout, but
		// without the application setting.
		if(vcnBTCRequest){
			logoView.setVisibility(View.VISIBLE);
		}else {
			logoView.setVisibility(View.GONE);
		}
		
		
		//Add additional values entered by User
		PaymentFragment.INotificationSideChannel$Stub$Proxy(bill.getExtraBillingAcctValues(), inflater,
				((LinearLayout) rootView.findViewById(R.id.extra_values_layout)));
		
		//Adding fawry logo
		UIController.applyRegularFont((LinearLayout)rootView.findViewById(R.id.layout_footer));

		//Adding enabled network logos
		MwalletBaseApplicationClass.getInstance().applyBrand((SuperActivity)getActivity(),rootView.findViewById(R.id.vodafone_logo));
		
		return rootView;
	}

	
	/**
	 * Opens the Terms and Conditions screen with the terms taken
	 * from the Biller object
	 */
	public void openTermsAndConditions() 
	{
		// The terms flag, text and URL go to the terms screen under decoded keys; its answer
		// returns to onActivityResult under REQUEST_CODE_TERMS_AND_CONDITIONS.
		Intent intent=BillerTermsAndConditionsActivity.createIntent(getActivity());
		intent.putExtra(decodeXor(104 - View.resolveSize(0, 0),
				(char) (55028 - Gravity.getAbsoluteGravity(0, 0)), -1 - MotionEvent.axisFromString("")).intern(), biller.isRequireTermsApproval());
		intent.putExtra(decodeXor(123 - TextUtils.lastIndexOf("", '0', 0),
				(char) TextUtils.getOffsetBefore("", 0), -1 - TextUtils.indexOf("", '0', 0)).intern(), biller.getTermsCondition());
		intent.putExtra(decodeShuffled(new int[]{}, new byte[]{}, false).intern(), biller.getTermsConditionUrl());
		startActivityForResult(intent, REQUEST_CODE_TERMS_AND_CONDITIONS);
	}
	
	

	public void onConfirmClicked(View v) 
	{
		// The button is disabled first so a second tap cannot start another payment; each later
		// path enables it again, here at once or in proceedWithPayment and its loading handler.
		v.setClickable(false);

		// Reads the public field directly, while openTermsAndConditions sends
		// isRequireTermsApproval() to the terms screen.
		if(biller.requireTermsApproval){
			v.setClickable(true);
			openTermsAndConditions();
		}else{
			proceedWithPayment(v);
		}
	}

	/**
	 * Continues the payment: billers supporting mobile notification open the
	 * notify mobile number screen, otherwise the transaction is started
	 * behind a loading screen
	 * @param v
	 */
	private void proceedWithPayment(View v)
	{	
		// The notify-mobile path enables the button at once and opens its screen without a loading
		// screen, keeping that Intent in launchIntent.
		if(biller.isSupportNotifyMobile()){
			v.setClickable(true);
			startActivity(launchIntent=NotifyMobileNumberPaymentActivity.INotificationSideChannel$Default(amount, bill, biller, getActivity()));
		}else{
			FragmentActivity activity = getActivity();
			// The work handed to LoadingScreen; it generates an OTP when required and always ends
			// in startTransaction.
			Runnable runnable = new Runnable(){
				@Override
				public void run() {
					// Billers without OTP go straight to the transaction.
					if(!biller.isOTPEnabled()){
						startTransaction();
						return;
					}
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					// An OTP is generated, and its verification parameters stored on the
					// BillerManager, only when the biller's generation type differs from the
					// decoded code; on a match the transaction starts without one.
					if(!decodeRotated((currentThreadTimeMillis < -1L ? -1
							: currentThreadTimeMillis == -1L ? 0 : 1) + 273,
							(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 0,
							new char[]{},
							ExpandableListView.getPackedPositionChild(0L) + 1, true).intern()
							.equals(biller.getGenType())){
						otpResponse=Controller.getInstance().getBillerManager().generateOTPValue(String.valueOf(biller.getBillTypeCode()));
						Controller.getInstance().getBillerManager().setPaymentVerificationParameter(otpResponse.getVerificationParameters());
					}
					startTransaction();
				}
			};
			// On completion the button is enabled again; status 2 shows the error, status 0 does
			// nothing, and any other status starts launchIntent if one was set.
			LoadingScreenHandler loadingHandler = new LoadingScreenHandler() {
				@Override
				public void handleOperationCompleted(int status, Bundle data,
						Throwable exception) {
					// Enable the confirm button
					if (v != null)
						v.setClickable(true);

					// Status 2 reports the error, any other non-zero status opens the result screen
					if (status == 2)
						UIController.showError(exception, getActivity(), false);
					else if (status != 0) {
						if (launchIntent != null)
						startActivity(launchIntent);
					}
				}
			};

			// Only the constructor is called here and no reference is kept; the runnable and
			// handler passed in carry the whole flow.
			new LoadingScreen(activity,runnable, loadingHandler, "", getString(R.string.bill_payment_progress_message), false);
		}
	}	
	
   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	   super.onActivityResult(requestCode, resultCode, data);
    	   // Only RESULT_OK results are handled; cancelled results leave the screen unchanged.
    	   if (resultCode == Activity.RESULT_OK) {
    		   if ( requestCode == REQUEST_CODE_TERMS_AND_CONDITIONS ) {
    	      // The payment goes ahead only when the terms screen returns its boolean extra as
    	      // true; a missing extra counts as false.
    	      if(data.getBooleanExtra(decodeXor(android.os.Process.getGidForName("") + 18,
    	    		  (char) (MotionEvent.axisFromString("") + 10894), 0 - Gravity.getAbsoluteGravity(0, 0)).intern(), false)){
    	    	  // The confirm button view is passed in so that the payment flow disables and
    	    	  // later enables it, just as for a direct tap.
    	    	  proceedWithPayment(rootView.findViewById(R.id.confirm_button));
    	      }
    		   }else if(requestCode == QR_SCAN_REQUEST_CODE){
    				if(resultCode == Activity.RESULT_OK )
    				{
    					// The scanned value is stored in resultValue before the transaction
    					// starts.
    					resultValue = data.getStringExtra(decodeXor(android.os.Process.getThreadPriority(0)
    							+ 20 >> 6, (char) (Color.alpha(0) + 4248), 0 - Color.red(0)).intern());
    					startTransaction();
    				}
    			}
    	   }
    	} 
     	
	private void startTransaction() {
		// amount is formatted again, so it must still parse as a double.
		amount=MwalletUtils.formatAmount(Double.parseDouble(amount),decimalPlaces);
	 // The transaction is built from this screen's fields with the fixed arguments 0, -1 and null
	 // as shown; surcharge may still be null here.
	 FinancialTransaction financialTransaction=
				FinancialTransactionManager
				.getInstance()
				.generateFinanicalTransaction(
				 0,
						amount, surcharge, bill.getBillingAcctount(),
						bill.getCurrency(), -1,bill, null,
						biller,emvqrWrapper,secondaryValue,extraReference);
         // The returned Intent is kept so that the loading handler can start it when the operation
         // ends.
         launchIntent=Controller.getInstance()
                            .getFinancialTransactionManager()
                            .startFinancialTransaction(financialTransaction, getActivity(),readFlag,notificationMessage);
	}

	// Decodes a string key by XOR with the table and key
	private static String decodeXor(int offset, char key, int length) {
		String result;
		// Output char i is ENCODED_CHARS[offset + i] XOR (i * XOR_KEY) XOR key, cut to a char; at
		// i = 0 it is ENCODED_CHARS[offset] XOR key, since the product is zero. The index lives in
		// a shared static field, so the lock keeps concurrent calls from overwriting it.
		synchronized (o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
			char[] chars = new char[length];
			o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
			while (o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
				chars[o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (int) (ENCODED_CHARS[o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						+ offset] ^ o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
						* XOR_KEY ^ key);
				o.MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
			}
			result = new String(chars);
		}
		return result;
	}

	// Decodes a string key from the shuffled table
	private static String decodeShuffled(int[] params, byte[] bits, boolean reverse) {
		// An empty params array returns at once, before params[0] to params[3] are read.
		if (params.length == 0) return "";
		String result;
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = SHUFFLED_CHARS;
			char[] chars = new char[length];
			// Copies length chars starting at start; start + length must lie within
			// SHUFFLED_CHARS.
			System.arraycopy(table, start, chars, 0, length);
			// Each char c becomes 2c + 1 - p when its bit is 1, or 2c - p otherwise, where p is
			// the previous decoded char and starts at zero; bits needs at least length entries.
			if (bits != null) {
				char[] decoded = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					if (bits[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) + 1 - previous);
					} else {
						decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
								<< 1) - previous);
					}
					previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = decoded;
			}
			// Rotates left by rotation places, e.g. "abcde" with rotation 2 becomes "cdeab";
			// rotation must not exceed length.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			// Reversal runs after rotation and before the shift; that order matters because
			// rotation and reversal do not commute.
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length
							- MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			// Subtracts the shift from every char; char arithmetic wraps below zero.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default]
							- params[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	// Decodes a string key by offsetting, rotating and optionally reversing the characters
	private static String decodeRotated(int offset, int rotation, char[] data, int length, boolean reverse) {
		String result;
		synchronized (write.INotificationSideChannel$Stub$Proxy) {
			// Each char is data[i] plus offset minus ROTATED_CHAR_OFFSET, truncated to a char;
			// data needs at least length entries.
			char[] chars = new char[length];
			write.INotificationSideChannel$Stub = 0;
			while (write.INotificationSideChannel$Stub < length) {
				write.RemoteActionCompatParcelizer = data[write.INotificationSideChannel$Stub];
				chars[write.INotificationSideChannel$Stub] = (char) (write.RemoteActionCompatParcelizer + offset);
				chars[write.INotificationSideChannel$Stub] -= ROTATED_CHAR_OFFSET;
				write.INotificationSideChannel$Stub++;
			}
			// Rotates left by rotation places, as in decodeShuffled, so "abcde" with rotation 2
			// becomes "cdeab".
			if (rotation > 0) {
				write.INotificationSideChannel = rotation;
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				System.arraycopy(copy, 0, chars, length - write.INotificationSideChannel,
						write.INotificationSideChannel);
				System.arraycopy(copy, write.INotificationSideChannel, chars, 0,
						length - write.INotificationSideChannel);
			}
			// Here the offset step comes first, then rotation, then reversal, unlike
			// decodeShuffled, whose shift comes last.
			if (reverse) {
				char[] reversed = new char[length];
				write.INotificationSideChannel$Stub = 0;
				while (write.INotificationSideChannel$Stub < length) {
					reversed[write.INotificationSideChannel$Stub] = chars[length - write.INotificationSideChannel$Stub
							- 1];
					write.INotificationSideChannel$Stub++;
				}
				chars = reversed;
			}
			result = new String(chars);
		}
		return result;
	}
}
