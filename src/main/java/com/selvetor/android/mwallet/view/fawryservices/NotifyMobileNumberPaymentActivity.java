/*
 * Collects an optional mobile number for a bill payment and starts the financial transaction for
 * it. A caller builds the launch Intent with INotificationSideChannel$Default, which stores the
 * paid amount, Bill and Biller as extras, and onCreate reads them back into fields. OK submits the
 * typed number and SKIP submits null. submitPayment runs a Runnable under a LoadingScreen that
 * builds the FinancialTransaction and stores the returned Intent in nextIntent; the completion
 * handler then opens that Intent and finishes, or shows the error. Extra keys come from decode,
 * and the window is resized to the screen width on attach and on configuration change.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class NotifyMobileNumberPaymentActivity extends Activity {
	public static String SELECTED_BILLER = "selected_biller";
	public static String SELECTED_BILL = "selected_bill";
	public static String PAID_AMOUNT = "paid_amount";

	private static char[] charTable = {};
	String paidAmount;
	/**
	 * Written by the submit Runnable and read by the completion handler; if it stays null, a
	 * non-failure status leaves this screen open.
	 */
	Intent nextIntent;
	Biller biller;
	Bill bill;
	/**
	 * Set only for non-null, non-empty input, so a SKIP keeps whatever value an earlier submit
	 * left.
	 */
	String formattedNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// Each extra is fetched with the same decode flag INotificationSideChannel$Default
			// used when storing it: true for bill and biller, false for the paid amount.
			this.bill = ((Bill) getIntent().getSerializableExtra(
					decode(new int[] {}, new byte[] {}, true).intern()));

			this.biller = ((Biller) getIntent().getSerializableExtra(
					decode(new int[] {}, new byte[] {}, true).intern()));

			this.paidAmount = ((String) getIntent().getStringExtra(
					decode(new int[] {}, new byte[] {}, false).intern()));

			setContentView(R.layout.activity_notify_mobile_number_payment);
			setTitle(getString(R.string.notify_mobile_number_title));
			TextView mTitle = (TextView) findViewById(R.id.notify_mobile_number_title);
			mTitle.setText(getString(R.string.notify_mobile_number_title));

			EditText et_mobile_number = (EditText) findViewById(R.id.notify_mobile_number_input);
			// The field is set up here and again in handleOKButton just before its text is read.
			MwalletUtils.setUpField(et_mobile_number);
			et_mobile_number.setHint(getString(R.string.notify_mobile_number_title));
			et_mobile_number.setInputType(3);

			TextView tv_warning = (TextView) findViewById(R.id.notify_mobile_number_warning);
			tv_warning.setVisibility(View.GONE);
			Button mOKButton = (Button) findViewById(R.id.notify_mobile_number_ok_button);
			mOKButton.setVisibility(View.VISIBLE);

		} catch (Exception e) {
			throw e;
		}
	}

	public void handleOKButton(View view) {
		try {
			EditText et_mobile_number = (EditText) findViewById(R.id.notify_mobile_number_input);

			MwalletUtils.setUpField(et_mobile_number);
			// The text is passed as typed, possibly empty; stripping happens later inside the
			// Runnable.
			submitPayment(et_mobile_number.getText().toString());
		} catch (Exception e) {
			throw e;
		}
	}

	public void handleSKIPButton(View view) {
		try {
			// A null number makes submitPayment skip number formatting and build the transaction
			// without a mobile number.
			submitPayment(null);
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void onAttachedToWindow() {
		try {
			super.onAttachedToWindow();
			// Called both here and on configuration change so the window width follows
			// UIController's screen width after a rotation.
			updateWindowSize();
		} catch (Exception e) {
			throw e;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			super.onConfigurationChanged(newConfig);
			updateWindowSize();
		} catch (Exception e) {
			throw e;
		}
	}

	private void updateWindowSize() {
		try {
			getWindow().setBackgroundDrawableResource(
					17170445);
			View mainWindow = getWindow().getDecorView();
			mainWindow.setBackgroundColor(getResources().getColor(
					17170445));
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) mainWindow
					.getLayoutParams();
			// Width comes from UIController rather than from the configuration passed in.
			lp.width = UIController.getInstance().getScreenWidth();
			lp.height = -2;
			getWindowManager().updateViewLayout(mainWindow, lp);
		} catch (Exception e) {
			throw e;
		}
	}

	private void submitPayment(String mobileNumber) {
		NotifyMobileNumberPaymentActivity localNotifyMobileNumberPaymentActivity = this;
		LoadingScreenHandler handler = new LoadingScreenHandler() {

			@Override
			public void handleOperationCompleted(int status, Bundle paramBundle,
					Throwable error) {
				try {
					// status 2 reports a failure, 0 leaves the screen as it is
					if (status == 2) {
						UIController.showError(error, localNotifyMobileNumberPaymentActivity, false);
					} else if (status != 0) {
						// Any other non-zero status opens the screen the transaction manager
						// returned and finishes this one.
						if (nextIntent != null) {
							startActivity(nextIntent);
							finish();
						}
					}
				} catch (Exception e) {
					throw e;
				}
			}
		};
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
					// Both checks are needed: SKIP passes null, and an empty OK field passes "".
					if (mobileNumber != null) {
						if (!"".equals(mobileNumber)) {
							formattedNumber = MwalletUtils
									.stripPhoneNumber(
											mobileNumber);
						}
					}
					FinancialTransactionManager ftManager = FinancialTransactionManager
							.getInstance();
					// The fee is derived by the bill from paidAmount, and the mobileNumber
					// argument is the raw input, not formattedNumber.
					FinancialTransaction fOperation = ftManager
							.generateFinanicalTransaction(
									0,
									paidAmount,
									bill.getFeesAmount(paidAmount),
									bill.getBillingAcctount(),
									bill.getCurrency(), -1, bill,
									mobileNumber, biller);

					// The handler can only move on if this assignment happened before it receives
					// a non-failure status.
					nextIntent = Controller.getInstance()
							.getFinancialTransactionManager()
							.startFinancialTransaction(fOperation, localNotifyMobileNumberPaymentActivity);

				} catch (Exception e) {
					throw e;
				}
			}
		};
		// The LoadingScreen receives both the work and the handler, which reacts to the status the
		// work produces.
		new LoadingScreen(localNotifyMobileNumberPaymentActivity, runnable,
				handler, "",
				getString(R.string.please_wait_msg_loading), false);
	}

	public static Intent INotificationSideChannel$Default(String paidAmount, Bill bill, Biller biller,
			Activity activity) {
		try {
			Intent localIntent = new Intent(activity,
					NotifyMobileNumberPaymentActivity.class);
			localIntent.putExtra(
					decode(new int[] {}, new byte[] {}, false).intern(),
					paidAmount);
			localIntent.putExtra(
					decode(new int[] {}, new byte[] {}, true).intern(),
					bill);
			localIntent.putExtra(
					decode(new int[] {}, new byte[] {}, true).intern(),
					biller);
			return localIntent;
		} catch (Exception e) {
			throw e;
		}
	}

	// Rebuilds a string from charTable: params holds offset, length, shift and rotation.
	private static String decode(int[] params, byte[] mask, boolean reverse) {
		// With no parameters the method returns before reading charTable or taking the lock.
		if (params.length == 0) return "";
		String result;
		// The loop counter is a static field on another class, so each whole rebuild holds this
		// shared lock to keep concurrent calls from moving the same counter.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = charTable;
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			// Each output char is twice the input char plus the mask bit minus the previous
			// output: for chars 3,5 and mask 1,0 the result is 6+1-0=7, then 10+0-7=3.
			if (mask != null) {
				char[] unmasked = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				char previous = '\0';
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int pos = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					if (mask[pos] == 1) {
						unmasked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
					} else {
						unmasked[pos] = (char) ((chars[pos] << 1) - previous);
					}
					previous = unmasked[pos];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = unmasked;
			}
			// Moves the first rotation chars to the end: "abcde" with rotation 2 becomes "cdeab".
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			// Reversal runs after unmasking and rotation, so rotation counts from the unreversed
			// start.
			if (reverse) {
				char[] reversed = new char[length];
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int pos = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					reversed[pos] = chars[length - pos - 1];
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
				chars = reversed;
			}
			// Subtracts the shift from every char last; with shift 3, code 100 becomes 97.
			if (shift > 0) {
				MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
				while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
					int pos = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default;
					chars[pos] = (char) (chars[pos] - params[2]);
					MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
				}
			}
			result = new String(chars);
		}
		return result;
	}
}
