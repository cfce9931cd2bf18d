/*
 * Shows a payment receipt: on view creation it binds the receipt's text views, reads a serialized
 * transaction and two boolean flags from the host activity's intent, and fills in fees, reference,
 * extra bill information and a colored status line. For status 4, unless the hide-button flag is
 * set, a button wired through ReceiptClickListener runs a status check behind a loading screen
 * and, on success, starts the returned intent and finishes the activity. Intent extra keys are
 * rebuilt at run time by decodeString from a shared char table.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

public class IScoreReceiptFragment extends Fragment {

	private TextView billInfoView, feesView, extraInfoView, referenceView;
	private LinearLayout billInfoContainer;
	private FinancialTransaction transaction;
	private View rootView;
	private boolean hideButton;
	private boolean hide;
	Intent launchIntent;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager adds the returned view to
		// the container itself.
		rootView = inflater.inflate(R.layout.payment_receipt_view, container, false);
		// Views must be bound before populateDetails, which writes into them.
		bindViews();
		populateDetails();
		return rootView;
	}

	/**
	 * Reads the transaction and its flags from the activity's intent extras
	 * and fills the views with them.
	 */
	private void populateDetails() {
		// Uses the same decodeString arguments as transactionExtra, so the reading and writing
		// sides share one key.
		transaction = (FinancialTransaction) getActivity().getIntent()
				.getSerializableExtra(decodeString(new int[]{0, 12, 0, 0}, new byte[]
						{0,0,1,1,1,0,0,1,1,1,1,1}, true).intern());
		// Both flags default to false when their extra is absent.
		hideButton = getActivity().getIntent().getBooleanExtra(
				decodeString(new int[]{12, 7, 0, 7}, new byte[]{0,0,1,0,1,1,0}, false).intern(), false);
		hide = getActivity().getIntent().getBooleanExtra(
				decodeString(new int[]{19, 17, 66, 7}, null, true).intern(), false);
		feesView.setText(transaction.getFees());
		if (transaction.getExtraBillInfo() != null) {
			extraInfoView.setText(transaction.getExtraBillInfo());
		} else {
			// Only the title is hidden here; populateBillInfo hides the matching container.
			rootView.findViewById(R.id.extraInfoTitle).setVisibility(View.GONE);
		}
		referenceView.setText(transaction.getReferenceNumber());
		updateStatus();
		populateBillInfo();
	}

	/**
	 * Shows the extra bill information with one line per ';'-separated part,
	 * or hides its container when there is none.
	 */
	private void populateBillInfo() {
		if (transaction.getExtraBillInfo() != null) {
			if ("".equals(transaction.getExtraBillInfo())) {
				billInfoContainer.setVisibility(View.GONE);
				return;
			}
			// Two lines plus one per part: "a;b;c" splits into 3 parts, giving 5 lines, while text
			// without ';' keeps 2.
			int line = 2;
			if (transaction.getExtraBillInfo().indexOf(";") != -1) {
				String info[] = transaction.getExtraBillInfo().split(";");
				if (info != null) {
					line = 2 + info.length;
				}
			}
			String billInfo = transaction.getExtraBillInfo().replace(';', '\n');
			billInfoView.setText(billInfo);
			billInfoView.setLines(line);
			billInfoContainer.setVisibility(View.VISIBLE);
		} else {
			billInfoContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Will update screen to reflect current transaction status.
	 */
	private void updateStatus() {
		int status = transaction.getPaymentStatus();
		String statusMessage = FinancialTransactionManager.getInstance()
				.prepareMessageUsingFinantialStatus(status,
						transaction.getDisplayMessage());
		TextView statusView = (TextView) rootView.findViewById(R.id.status);
		statusView.setText(statusMessage);
		Button actionButton = (Button) rootView.findViewById(R.id.actionButton);
		// Status 1 shows blue with no button, status 4 shows orange with the action button unless
		// hideButton is set, and any other status shows red with no button.
		if (status == 1) {
			statusView.setTextColor(getResources().getColor(R.color.blue_txt));
			actionButton.setVisibility(View.GONE);
		}else if (status == 4){
			statusView.setTextColor(getResources().getColor(R.color.light_orange_color));
			if (hideButton) {
				actionButton.setVisibility(View.GONE);
			} else {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setEllipsize(null);
				actionButton.setOnClickListener(new ReceiptClickListener(this));
			}
		} else {
			statusView.setTextColor(getResources().getColor(R.color.red_color));
			actionButton.setVisibility(View.GONE);
		}
		// The manager's message may be null; the text set above is then replaced by the
		// transaction's own status mapping.
		if (statusMessage == null) {
			statusView.setText(FinancialTransaction
					.getStatusMappingForTransaction(transaction
							.getPaymentStatus()));
		}
	}

	/**
	 * sub view views will be assigned
	 */
	private void bindViews() {

		billInfoView = (TextView) rootView.findViewById(R.id.billInfo);
		feesView = (TextView) rootView.findViewById(R.id.fees);
		extraInfoView = (TextView) rootView.findViewById(R.id.extraInfo);
		referenceView = (TextView) rootView.findViewById(R.id.reference);
		billInfoContainer = (LinearLayout) rootView
				.findViewById(R.id.billInfoContainer);
	}

	/**
	 * Checks the transaction status behind a loading screen and then opens
	 * the resulting screen.
	 * @param view the clicked button, not clickable while the check runs
	 */
	private void startPaymentCheck(final View view) {
		// Disabled to block repeated checks; the handler re-enables it for every result code.
		view.setClickable(false);
		Runnable operationToPerform = new Runnable() {
		public void run() {
			// Stored in the field because a Runnable returns nothing; the handler below reads it
			// once the operation completes.
			launchIntent = FinancialTransactionManager.getInstance()
					.displayConfrimOrCheckFinancialTransactionStatus(transaction,
							false, getActivity(), false);
		}
	};
	LoadingScreenHandler loadHandler = new LoadingScreenHandler() {
		@Override
		public void handleOperationCompleted(
				final int operationResultCode,
				final Bundle operationResultData,
				final Throwable operationError) {
			view.setClickable(true);
			// Code 2 reports the operation error, code 0 only re-enables the button, and any other
			// code opens launchIntent and finishes the host activity, or shows a message when no
			// intent was produced.
			if (operationResultCode == 2) {
				UIController.showError(operationError, IScoreReceiptFragment.this.getActivity(), false);
			} else if (operationResultCode != 0) {
				if (launchIntent != null) {
					startActivity(launchIntent);
					IScoreReceiptFragment.this.getActivity().finish();
				} else {
					UIController.showMessage("no Intent",
							IScoreReceiptFragment.this.getActivity());
				}
			}
		}
	};
	new LoadingScreen(getActivity(), operationToPerform, loadHandler, "", getString(R.string.payment_in_progress), false);
}

    /**
     * Source table for decodeString: each key is a slice of these 36 values, so start plus length
     * must stay within it.
     */
    private static char[] encodedChars = {
			60, 118, 105, 101, 102, 101, 102, 104, 103, 103, 107, 103, 51, 108, 112, 110, 92, 93, 107, 136, 166, 167, 176, 167, 178, 177, 169, 176, 171, 166, 176, 167,
			146, 175, 177, 180
	};

    /** The extra the transaction is read from, where IScoreReceiptActivity.createIntent puts it. */
    static String transactionExtra() {
        return decodeString(new int[]{0, 12, 0, 0}, new byte[]{0,0,1,1,1,0,0,1,1,1,1,1}, true).intern();
    }

    // Lets the click listener start the status check.
    static void handleClick(IScoreReceiptFragment fragment, View view) {
        fragment.startPaymentCheck(view);
    }

    /**
     * Rebuilds a string from a slice of encodedChars; intParams holds start, length, shift and
     * rotation in that order, and byteParams, when given, needs at least length entries.
     */
    private static String decodeString(int[] intParams, byte[] byteParams, boolean reverse) {
        int start = intParams[0];
        int length = intParams[1];
        int shift = intParams[2];
        int rotation = intParams[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, start, chars, 0, length);
        if (byteParams != null) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int index = 0; index < length; index++) {
                if (byteParams[index] == 1) {
                    // Each output char is twice the stored value plus its bit, minus the previous
                    // output char: stored {3, 5} with bits {1, 0} gives 2*3+1-0 = 7, then 2*5-7 =
                    // 3.
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: length 5 with rotation 2 turns abcde into cdeab; a
        // rotation above length makes rest negative and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        // Reversal runs after rotation, so swapping these steps would change the result.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // Applied last, lowering every char by the same amount.
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (chars[index] - intParams[2]);
            }
        }
        return new String(chars);
    }
}
