/*
 * Backs a list view with one row per FinancialTransaction from the list it is given. Each row
 * reuses a recycled view when the list view offers one and is filled with the date, amount,
 * reference, status text and a colored mark. Each row's click goes to a TransactionClickListener
 * that gets this adapter, the transaction, its position and its status icon. The static accessors
 * let that listener read the context, list and manager, store and read nextIntent, and repaint the
 * icon through showStatus.
 */
package com.selvetor.android.mwallet.view.paymenthistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the payment history: date, amount, reference and status of each transaction, with a
 * status mark (success blue, timed out orange, else red); a click opens the transaction.
 */
public class TransactionsAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Kept as given, not copied. getCount and getView read it on every call, so a position indexes
	 * straight into the caller's list.
	 */
	private final List<FinancialTransaction> transactions;
	private final FinancialTransactionManager manager = FinancialTransactionManager.getInstance();
	/** The screen the last re-checked transaction leads to. */
	private Intent nextIntent;

	public TransactionsAdapter(Context context, List<FinancialTransaction> transactions) {
		this.context = context;
		this.transactions = transactions;
	}

	@Override
	public int getCount() {
		return transactions.size();
	}

	@Override
	public Object getItem(int position) {
		return transactions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id stays stable only while the list's order does
		// not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false lets the list view add the row itself. A recycled row
		// keeps its old texts and listener until every field below is set again, which getView
		// always does.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.payment_history_item, parent, false);
		// A null process date leaves the date blank instead of formatting a zero time; any other
		// value is formatted with a fixed US-locale pattern.
		FinancialTransaction transaction = transactions.get(position);
		((TextView) row.findViewById(R.id.payment_history_item_date)).setText(transaction.getProcessDate() == null ? ""
				: new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(transaction.getProcessDate())));
		((TextView) row.findViewById(R.id.payment_history_item_amount)).setText(transaction.getPaidAmount() + " "
				+ transaction.getCurrency());
		((TextView) row.findViewById(R.id.payment_history_item_reference)).setText(transaction.getBillingAccount());
		((TextView) row.findViewById(R.id.payment_history_item_status)).setText(
				FinancialTransaction.getStatusMappingForTransaction(transaction.getPaymentStatus()));
		ImageView statusIcon = (ImageView) row.findViewById(R.id.payment_history_item_status_icon);
		showStatus(statusIcon, transaction.getPaymentStatus());
		// A new listener is set on every call, so a recycled row never opens the transaction it
		// showed before.
		row.setOnClickListener(new TransactionClickListener(this, transaction, position, statusIcon));
		return row;
	}

	private void showStatus(ImageView statusIcon, int status) {
		// Success maps to blue_txt and timeout to light_orange_color; every other status, fail and
		// reversed included, falls through to red_color.
		int color = status == FinancialTransaction.VALUE_PAYMENT_STATUS_SUCCESS ? R.color.blue_txt
				: status == FinancialTransaction.VALUE_PAYMENT_STATUS_TIMEOUT ? R.color.light_orange_color : R.color.red_color;
		// The color resource id is resolved to a color value here, because ColorDrawable takes the
		// color itself and not the resource id.
		statusIcon.setImageDrawable(new ColorDrawable(context.getResources().getColor(color)));
	}

	static Context access$800(TransactionsAdapter adapter) {
		return adapter.context;
	}

	static List<FinancialTransaction> access$700(TransactionsAdapter adapter) {
		return adapter.transactions;
	}

	/**
	 * Overloaded by the setter below; this one hands out the adapter's FinancialTransactionManager
	 * instance.
	 */
	static FinancialTransactionManager INotificationSideChannel$Stub(TransactionsAdapter adapter) {
		return adapter.manager;
	}

	/**
	 * Stores the next screen; INotificationSideChannel$Default reads it back. Only the last value
	 * stored is kept.
	 */
	static void INotificationSideChannel$Stub(TransactionsAdapter adapter, Intent intent) {
		adapter.nextIntent = intent;
	}

	static Intent INotificationSideChannel$Default(TransactionsAdapter adapter) {
		return adapter.nextIntent;
	}

	/**
	 * Lets the click listener repaint a row's mark for a new status, using the same color rule as
	 * getView.
	 */
	static void access$900(TransactionsAdapter adapter, ImageView statusIcon, int status) {
		adapter.showStatus(statusIcon, status);
	}
}
