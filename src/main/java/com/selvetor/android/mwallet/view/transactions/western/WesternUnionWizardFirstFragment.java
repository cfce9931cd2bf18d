/*
 * Takes a 10-character number entered twice, checks it, and passes it on to the next wizard step.
 * onCreateView inflates the layout, labels the first field with the Western biller's account label
 * and sends next-button taps to onNextClicked. onNextClicked stops at the first failed check. On
 * success it runs a LoadingScreen: its Runnable fetches the biller into westernBiller, and its
 * handler starts WesternUnionWizardSecondActivity with that biller and the first entry.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

public class WesternUnionWizardFirstFragment extends Fragment {
	
	private View rootView;

	private EditText firstInput;

	private EditText confirmInput;

	/**
	 * Written by the loading Runnable and read by the completion handler, so the handler relies on
	 * the Runnable having run first.
	 */
	Biller westernBiller;

  	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wizard_western_union_enter_number_fragment, container, false);
		
		final Biller biller = BillerManager.getInstance().getWesternBiller();
		((TextView) rootView.findViewById(R.id.number_wizard_first_label_text))
				.setText(biller.getBillerTypeAccountLabel());

		firstInput = (EditText) rootView.findViewById(R.id.first_input);
		confirmInput = (EditText) rootView
				.findViewById(R.id.confirmation_input);

		MwalletUtils.setUpField(firstInput);
		MwalletUtils.setUpField(confirmInput);

		
		Button next = (Button) rootView.findViewById(R.id.wallet_next_button);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				onNextClicked(view);
			}
		});
		return rootView;
	}
	
	protected void onNextClicked(View view) {
		// Stops repeated taps while the checks run. Every early return and the success path turn
		// clicking back on, so the button is not left disabled.
		view.setClickable(false);
		// These lookups cover fields not captured in onCreateView; rootView must already be set.
		if (firstInput == null) {
			firstInput = (EditText) rootView.findViewById(R.id.first_input);
		}
		if (confirmInput == null) {
			confirmInput = (EditText) rootView
					.findViewById(R.id.confirmation_input);
		}
		final String firstText = firstInput.getText().toString();
		String secondText = confirmInput.getText().toString();
		
		// The checks run in this order: first field empty, first field length, second field empty,
		// second field length, then equality. For example, "012345678" in the first field stops at
		// the length check, with the same message used for an empty field. "0123456789" in both
		// fields passes.
		if ((firstText == null) || (firstText.equals(""))) {
			UIController.showFieldError(
					firstInput,
					getString(R.string.biller_confirmation_number_0_length_error));
			view.setClickable(true);
			return;
		}
		if (firstText.length() != 10) {
			UIController.showFieldError(
					firstInput,
					getString(R.string.biller_confirmation_number_0_length_error));
			view.setClickable(true);
			return;
		}
		if ((secondText == null) || (secondText.equals(""))) {
			UIController.showFieldError(
					confirmInput,
					getString(R.string.biller_confirmation_number_0_length_error));
			view.setClickable(true);
			return;
		}
		if (secondText.length() != 10) {
			UIController.showFieldError(
					confirmInput,
					getString(R.string.biller_confirmation_number_0_length_error));
			view.setClickable(true);
			return;
		}
		// Reached only when both entries are 10 characters, so 0123456789 against 0123456780 is
		// flagged on the confirmation field with its own message.
		if (!firstText.equals(secondText)) {
			UIController.showFieldError(
					confirmInput,
					getString(R.string.biller_confirmations_number_not_equal));
			view.setClickable(true);
			return;
		}
		view.setClickable(true);
		
		new LoadingScreen(getActivity(),
				new Runnable() {
					@Override
					public void run() {
						westernBiller = BillerManager.getInstance()
								.getWesternBiller();
					}
				}, new LoadingScreenHandler() {
			
			@Override
			public void handleOperationCompleted(int operationStatus, Bundle resultBundle,
					Throwable exception) {
				// status 2 reports an error, status 0 does nothing, any other status moves on
				if (operationStatus == 2) {
					UIController.showError(exception, getActivity(), false);
				} else if (operationStatus != 0) {
					// firstText is final so the anonymous handler can capture it; the next step
					// gets exactly the checked first entry.
					Intent  intent = WesternUnionWizardSecondActivity.createIntent(getActivity(),
							westernBiller, firstText);
					startActivity(intent);
				}
			}
		}, "", getString(R.string.general_dialog_process_wait_message), true);
		
	}

}
