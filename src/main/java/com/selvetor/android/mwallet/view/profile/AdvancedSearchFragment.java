/*
 * Builds a FinancialTransactionSearchRequest from a small form and hands it to the
 * TransactionLogFragment that hosts it as a child. Tapping either date field records which
 * Calendar and field are being edited in selectedDate and selectedDateField, then opens a
 * DatePickerDialog seeded from that Calendar, with an AdvancedSearchDateListener that gets this
 * fragment. Any other click builds the request and passes it up, so the parent fragment must be a
 * TransactionLogFragment or the cast fails.
 */
package com.selvetor.android.mwallet.view.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.datepicker.DatePickerDialog;

import java.util.Calendar;

/**
 * The transaction log's advanced search: a from and a to date (each picked in a DatePickerDialog),
 * a transaction type and a payment status; Search has the transaction log it sits in show the
 * matching transactions.
 */
public class AdvancedSearchFragment extends Fragment implements View.OnClickListener {

	/** The transaction types of the type spinner's rows after "all". */
	private static final int[] TYPES = {FinancialTransaction.PAYMENT_OPERATION_TYPE,
			FinancialTransaction.SEND_MONEY_OPERATION_TYPE, FinancialTransaction.CASH_OUT_OPERATION_TYPE,
			FinancialTransaction.ACCOUNT_LOAD_OPERATION_TYPE, FinancialTransaction.WESTERN_UNION_OPERATION_TYPE,
			FinancialTransaction.ISCORE_OPERTATION_TYPE};
	/** The payment statuses of the status spinner's rows after "any". */
	private static final int[] STATUSES = {FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS,
			FinancialTransaction.VALUE_PAYMENT_STATUS_FAIL, FinancialTransaction.VALUE_PAYMENT_STATUS_REVERSED,
			FinancialTransaction.VALUE_PAYMENT_STATUS_TIMEOUT};

	/**
	 * Both dates start at the current time, so the picker opens on today until a date is chosen.
	 * They are read into the request only when their field has text.
	 */
	private final Calendar fromDate = Calendar.getInstance();
	private final Calendar toDate = Calendar.getInstance();
	private EditText fromDateField;
	private EditText toDateField;
	private Spinner typeSpinner;
	private Spinner statusSpinner;

	/** The date being picked (from or to) and the field that shows it. */
	Calendar selectedDate;
	EditText selectedDateField;
	/**
	 * The last picked year, month and day, set and read only through the static accessors at the
	 * end.
	 */
	private int year;
	private int month;
	private int day;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.advanced_search_fragment, container, false);
		fromDateField = (EditText) rootView.findViewById(R.id.advanced_search_from_date);
		toDateField = (EditText) rootView.findViewById(R.id.advanced_search_to_date);
		typeSpinner = (Spinner) rootView.findViewById(R.id.advanced_search_type);
		statusSpinner = (Spinner) rootView.findViewById(R.id.advanced_search_status);
		// The fragment listens to both date fields and the search button; onClick tells them apart
		// by reference.
		fromDateField.setOnClickListener(this);
		toDateField.setOnClickListener(this);
		rootView.findViewById(R.id.advanced_search_button).setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View view) {
		// A reference comparison is enough because the fields are the very views found in
		// onCreateView.
		if (view == fromDateField || view == toDateField) {
			selectedDate = view == fromDateField ? fromDate : toDate;
			selectedDateField = (EditText) view;
			// Calendar.MONTH is zero-based (for example, 0 for January) and goes to the picker as
			// is.
			new DatePickerDialog(getActivity(), new AdvancedSearchDateListener(this), selectedDate.get(Calendar.YEAR),
					selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH)).show();
		} else {
			((TransactionLogFragment) getParentFragment()).searchFromAdvancedSearch(searchRequest());
		}
	}

	/** The search the form describes: the from date's first moment, the to date's last, type and status. */
	FinancialTransactionSearchRequest searchRequest() {
		FinancialTransactionSearchRequest request = new FinancialTransactionSearchRequest();
		// The field's text decides whether a date is sent, not the Calendar, which always holds a
		// time. An empty field leaves the from date unset on the request.
		if (fromDateField.getText().length() > 0) {
			// Cloned, so moving the time to the start of the day never changes the Calendar the
			// picker reopens on.
			Calendar start = (Calendar) fromDate.clone();
			start.set(Calendar.HOUR_OF_DAY, 0);
			start.set(Calendar.MINUTE, 0);
			start.set(Calendar.SECOND, 0);
			start.set(Calendar.MILLISECOND, 0);
			request.setFromDate(start.getTimeInMillis());
		}
		if (toDateField.getText().length() > 0) {
			Calendar end = (Calendar) toDate.clone();
			// Widened to 23:59:59.999 so that transactions later that day still match. With from
			// and to on the same day, the range covers that whole day.
			end.set(Calendar.HOUR_OF_DAY, 23);
			end.set(Calendar.MINUTE, 59);
			end.set(Calendar.SECOND, 59);
			end.set(Calendar.MILLISECOND, 999);
			request.setToDate(end.getTimeInMillis());
		}
		int type = typeSpinner.getSelectedItemPosition();
		// Row 0 means any type and maps to -1, as does no selection (-1). Row n maps to TYPES[n -
		// 1]; for example, row 2 gives SEND_MONEY_OPERATION_TYPE. The spinner's rows after the
		// first must line up with TYPES.
		request.setFinanicalTxType(type <= 0 ? -1 : TYPES[type - 1]);
		int status = statusSpinner.getSelectedItemPosition();
		// Same mapping for status: row 1 gives VALUE_PAYMENT_STATUS_SUCCESS and row 4 gives
		// VALUE_PAYMENT_STATUS_TIMEOUT.
		request.setPaymentStatus(status <= 0 ? -1 : STATUSES[status - 1]);
		return request;
	}

	// ---- the picked date, as AdvancedSearchDateListener passes it ----

	static void setYear(AdvancedSearchFragment fragment, int year) {
		fragment.year = year;
	}

	static void setMonth(AdvancedSearchFragment fragment, int month) {
		fragment.month = month;
	}

	static void setDay(AdvancedSearchFragment fragment, int day) {
		fragment.day = day;
	}

	static int getYear(AdvancedSearchFragment fragment) {
		return fragment.year;
	}

	static int getMonth(AdvancedSearchFragment fragment) {
		return fragment.month;
	}

	static int getDay(AdvancedSearchFragment fragment) {
		return fragment.day;
	}
}
