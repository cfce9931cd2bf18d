/*
 * On creation, chooses between a fresh server search and the log FinancialTransactionManager
 * already holds, and fills a list with the result. A search runs inside a LoadingScreen. Its
 * completion handler reads the refreshed log back from the manager and puts it behind a new
 * TransactionsAdapter, showing the empty view when no rows come back. The advanced search lives as
 * a child AdvancedSearchFragment in a container above the list. Opening or submitting it toggles
 * that container and invalidates the options menu, which asks isAdvancedSearchHidden.
 */
package com.selvetor.android.mwallet.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.paymenthistory.TransactionsAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * The transaction log: the transactions of the search TransactionLogActivity was opened with,
 * loaded from the server (without one, the log already loaded, else all transactions); a row opens
 * the transaction. The options item opens the advanced search above the list.
 */
public class TransactionLogFragment extends Fragment {

	private ListView list;
	private View emptyView;
	private View searchContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.transaction_log_fragment, container, false);
		list = (ListView) rootView.findViewById(R.id.transaction_log_list);
		emptyView = rootView.findViewById(R.id.transaction_log_empty);
		searchContainer = rootView.findViewById(R.id.transaction_log_search_container);

		// The intent's extras share one hidden key, so the search may be absent or not a search.
		Serializable extra = getActivity().getIntent().getSerializableExtra(TransactionLogActivity.FINANCAIL_TX_SEARCH_REQUEST);
		List<FinancialTransaction> loaded = FinancialTransactionManager.getInstance().getTransactionsLog();
		// A search in the intent always wins. Without one, a null log forces a search with an
		// empty request, and a loaded log is shown as is with no server call.
		if (extra instanceof FinancialTransactionSearchRequest || loaded == null) {
			search(extra instanceof FinancialTransactionSearchRequest ? (FinancialTransactionSearchRequest) extra
					: new FinancialTransactionSearchRequest());
		} else {
			show(loaded);
		}
		return rootView;
	}

	private void search(final FinancialTransactionSearchRequest request) {
		new LoadingScreen(getActivity(), new Runnable() {
			@Override
			public void run() {
				// The call's result is not used here; completion reads the outcome from the
				// manager's transactions log instead.
				FinancialTransactionManager.getInstance().searchTransactions(request);
			}
		}, new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int status, Bundle data, Throwable error) {
				// Status 2 shows the error and status 1 shows the new log. Any other status leaves
				// the list as it was.
				if (status == 2) {
					UIController.showError(error, getActivity(), false);
				} else if (status == 1) {
					show(FinancialTransactionManager.getInstance().getTransactionsLog());
				}
			}
		}, "", getString(R.string.loading), true);
	}

	private void show(List<FinancialTransaction> transactions) {
		list.setAdapter(new TransactionsAdapter(getActivity(), transactions));
		// The list must not be null, since isEmpty is called on it directly.
		emptyView.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** Opens the advanced search above the list. */
	public void showAdvancedSearch() {
		// The form is added once and then kept. Reopening only shows the container again, so the
		// form keeps its earlier entries.
		if (getChildFragmentManager().findFragmentById(R.id.transaction_log_search_container) == null) {
			getChildFragmentManager().beginTransaction()
					.add(R.id.transaction_log_search_container, new AdvancedSearchFragment()).commitNow();
		}
		searchContainer.setVisibility(View.VISIBLE);
		// Recomputes the options menu, so the item gated by isAdvancedSearchHidden goes away while
		// the form is open.
		getActivity().invalidateOptionsMenu();
	}

	/** Closes the advanced search and shows the transactions its search finds. */
	void searchFromAdvancedSearch(FinancialTransactionSearchRequest request) {
		// Hiding the container keeps the child fragment, so the next opening shows the last
		// criteria.
		searchContainer.setVisibility(View.GONE);
		getActivity().invalidateOptionsMenu();
		search(request);
	}

	/** Whether the advanced search is closed, so the options item that opens it shows. */
	public boolean isAdvancedSearchHidden() {
		// The container is null before onCreateView has run, which counts as hidden.
		return searchContainer == null || searchContainer.getVisibility() != View.VISIBLE;
	}
}
