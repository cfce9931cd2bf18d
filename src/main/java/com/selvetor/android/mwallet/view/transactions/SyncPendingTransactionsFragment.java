/*
 * Lists the stored transactions still pending and sends them all again with one MPIN. onCreateView
 * copies each stored request's transaction into pending and shows the list. askPinToSyncAll starts
 * the MPIN screen from the host activity, which passes the outcome to syncAll or onPinCancelled.
 * syncAll submits every pending transaction on a LoadingScreen and, when that completes, lets
 * SyncPendingTransactionsActivity go home.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.RequestParams;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.FinancialTransactionRequest;
import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.paymenthistory.TransactionsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The transactions whose outcome is not known yet. Sync all asks for the MPIN (the activity gets
 * it back) and sends them again under their own reference numbers, then goes home the way Skip
 * does.
 */
public class SyncPendingTransactionsFragment extends Fragment {

	/** The request code of the MPIN screen. */
	static final int REQUEST_PIN = 1031;

	/**
	 * Filled in onCreateView and shown by the adapter; syncAll sends exactly these objects.
	 */
	private final List<FinancialTransaction> pending = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sync_pending_transactions_fragment, container, false);
		for (FinancialTransactionRequest request : FinancialTransactionManager.getInstance().getAllPendingTransactionTransFromStore()) {
			pending.add(request.getFinancialTransaction());
		}
		((ListView) rootView.findViewById(R.id.sync_pending_list)).setAdapter(new TransactionsAdapter(getActivity(), pending));
		// The empty message shows only when nothing is pending.
		rootView.findViewById(R.id.sync_pending_empty).setVisibility(pending.isEmpty() ? View.VISIBLE : View.GONE);
		return rootView;
	}

	/** Asks for the MPIN the pending transactions go with; the activity hands it to syncAll. */
	public void askPinToSyncAll() {
		// Started on the activity, not the fragment, so the result reaches the activity under
		// REQUEST_PIN; that is why the constant is package-visible.
		getActivity().startActivityForResult(ConfirmMPinActivity.createIntent(null,
				ConfirmMPinActivity.MODE_RETURN_PIN, false, getActivity(), false, false, false,
				getString(R.string.sync_pending_title_line_two)), REQUEST_PIN);
	}

	/** The MPIN screen was left without a PIN: nothing is sent and the list stays. */
	public void onPinCancelled() {
		// nothing is sent until the MPIN is given
	}

	/**
	 * Sends every pending transaction again with the MPIN (and the OTP when one came back), then goes
	 * home; a failure to reach the server is shown and the transactions stay pending.
	 */
	public void syncAll(final String pin, final String otp) {
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				RequestParams params = new RequestParams();
				params.setPin(pin);
				params.setOtp(otp);
				// One RequestParams, with the same PIN and OTP, goes with every transaction, sent
				// in list order on the same worker.
				for (FinancialTransaction transaction : pending) {
					FinancialTransactionManager.getInstance().submitFinancialTransaction(transaction, params);
				}
			}
		}, new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int status, Bundle data, Throwable error) {
				// Only status 1 goes home; status 2 shows the error and keeps the list, and any
				// other status leaves the screen as it is.
				if (status == 2) {
					UIController.showError(error, getActivity(), false);
				} else if (status == 1) {
					((SyncPendingTransactionsActivity) getActivity()).syncAndGoHome();
				}
			}
		}, "", getString(R.string.sync_pending_in_progress), false);
	}
}
