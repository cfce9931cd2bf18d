/*
 * Lists the subscriber's transactions and pages through the rest on demand. createIntent packs the
 * first page and its streaming, and onCreate reads them into the list behind TransactionsAdapter.
 * The more button shows only while the streaming has a page key. loadNextPage sends that streaming
 * in an InquirePaymentHistoryRequest; on success it appends the page, swaps in the returned
 * streaming and checks the button again. nextPage carries the response from the runnable to the
 * handler.
 */
package com.selvetor.android.mwallet.view.paymenthistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.model.Streaming;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryResponse;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriber's past transactions, newest first, a page at a time: the home loads the first
 * page; "more" asks the server for the next one while the streaming holds a page key. A
 * transaction opens its receipt (TransactionClickListener).
 */
public class PaymentHistoryActivity extends SuperActivity {

	/**
	 * The keys are prefixed with the class name so they stay apart from other extras on the same
	 * intent.
	 */
	static final String EXTRA_TRANSACTIONS = PaymentHistoryActivity.class.getName() + ".transactions";
	static final String EXTRA_STREAMING = PaymentHistoryActivity.class.getName() + ".streaming";

	private ArrayList<FinancialTransaction> transactions;
	private Streaming streaming;
	private TransactionsAdapter adapter;
	private View moreButton;
	private InquirePaymentHistoryResponse nextPage;

	/** The intent that shows the first page of the history and pages on with its streaming. */
	public static Intent createIntent(Activity activity, List<FinancialTransaction> paymentHistoryVOs,
			Streaming streaming) {
		Intent intent = new Intent(activity, PaymentHistoryActivity.class);
		intent.putExtra(TITLE_FIRST_LINE, activity.getString(R.string.my_transactions_log_header));
		// Copied into an ArrayList, which is Serializable. A null list becomes an empty one, so
		// onCreate and the later addAll always have a list to work on.
		intent.putExtra(EXTRA_TRANSACTIONS, paymentHistoryVOs == null ? new ArrayList<FinancialTransaction>()
				: new ArrayList<FinancialTransaction>(paymentHistoryVOs));
		// A null streaming is allowed; the more button then stays hidden.
		intent.putExtra(EXTRA_STREAMING, streaming);
		return intent;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_history);
		transactions = (ArrayList<FinancialTransaction>) getIntent().getSerializableExtra(EXTRA_TRANSACTIONS);
		streaming = (Streaming) getIntent().getSerializableExtra(EXTRA_STREAMING);
		ListView list = (ListView) findViewById(R.id.payment_history_list);
		// With no transactions the empty view is shown in place of the list.
		list.setEmptyView(findViewById(R.id.payment_history_empty));
		// The adapter shares this list, so pages appended later appear after notifyDataSetChanged
		// without a new adapter.
		adapter = new TransactionsAdapter(this, transactions);
		list.setAdapter(adapter);
		moreButton = findViewById(R.id.payment_history_more);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadNextPage();
			}
		});
		showMore();
	}

	private void showMore() {
		// A streaming without a page key means the last page is already shown.
		moreButton.setVisibility(streaming != null && streaming.getPageKey() != null ? View.VISIBLE : View.GONE);
	}

	/** Asks the server for the page after the one shown, and adds it to the list. */
	private void loadNextPage() {
		new LoadingScreen(this, new Runnable() {
			@Override
			public void run() {
				InquirePaymentHistoryRequest request = new InquirePaymentHistoryRequest();
				request.setIncludePaymentDetails(true);
				// The current streaming carries the page key, so the request continues from the
				// last page received.
				request.setStreaming(streaming);
				nextPage = Controller.getInstance().getProxy()
						.inquirePaymentHistory(request);
			}
		}, new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int status, Bundle data, Throwable exception) {
				// Status 2 shows the error with its exception and keeps the list as it was; status
				// 0 does nothing.
				if (status == 2) {
					UIController.showError(exception, PaymentHistoryActivity.this, false);
				} else if (status != 0) {
					// Appended after the existing rows, so earlier pages keep their order. The
					// returned streaming then decides whether more is still offered.
					transactions.addAll(nextPage.getPaymentHistoryVOs());
					streaming = nextPage.getStreaming();
					adapter.notifyDataSetChanged();
					showMore();
				}
			}
		}, "", getString(R.string.please_wait_msg_loading), true);
	}
}
