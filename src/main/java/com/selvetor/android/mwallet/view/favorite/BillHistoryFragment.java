/*
 * Lists a favorite bill's payments in a ListView, one row per entry of the history carried in the
 * fragment arguments, with an empty view when there are none. The static helpers historyOf,
 * amountOf and text are also used by the chart and details pages. As a result all three pages read
 * the same history and format amounts and missing strings alike.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.smartwallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The third page of a favorite bill's details: its payments, one row each (date, amount, due
 * date, billing account), from the history in the arguments MyFavoriteDetailsActivity passes.
 */
public class BillHistoryFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bill_history, container, false);
        // Final so the anonymous adapter can read it. The list is never changed after creation, so
        // the adapter is never notified of changes.
        final List<FindPaymentHistorySymmaryResponse> history = historyOf(getArguments());

        ListView listView = (ListView) rootView.findViewById(R.id.bill_history_list);
        // The ListView shows this view by itself whenever getCount returns 0.
        listView.setEmptyView(rootView.findViewById(R.id.bill_history_empty));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return history.size();
            }

            @Override
            public Object getItem(int position) {
                return history.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are refilled completely, including the background, because a
                // reused row may come from a position of the other parity.
                View row = convertView;
                if (row == null) {
                    row = inflater.inflate(R.layout.bill_history_line, parent, false);
                }
                // Row 0 gets the even selector, row 1 the odd one, and so on alternately.
                row.setBackgroundResource(position % 2 == 0 ? R.drawable.list_selector_even : R.drawable.list_selector_odd);
                FindPaymentHistorySymmaryResponse payment = history.get(position);
                ((TextView) row.findViewById(R.id.bill_history_date)).setText(text(payment.getTransactionDateTime()));
                ((TextView) row.findViewById(R.id.bill_history_amount)).setText(amountOf(payment));
                ((TextView) row.findViewById(R.id.bill_history_due_date)).setText(text(payment.getDueDate()));
                ((TextView) row.findViewById(R.id.bill_history_account)).setText(text(payment.getBillingAcc()));
                return row;
            }
        });
        return rootView;
    }

    /** The payment history the details screen was opened with (none when the arguments lack it). */
    @SuppressWarnings("unchecked")
    static ArrayList<FindPaymentHistorySymmaryResponse> historyOf(Bundle arguments) {
        Object history = arguments == null ? null : arguments.getSerializable(MyFavoriteDetailsActivity.PAYMENT_HISTORY_KEY);
        // A missing key, null arguments or any value that is not an ArrayList all yield a fresh
        // empty list, so callers never get null.
        return history instanceof ArrayList ? (ArrayList<FindPaymentHistorySymmaryResponse>) history
                : new ArrayList<FindPaymentHistorySymmaryResponse>();
    }

    /** A payment's amount with its currency; "" when the server sent none (the amount stays -1). */
    static String amountOf(FindPaymentHistorySymmaryResponse payment) {
        if (payment.getAmount() < 0) {
            return "";
        }
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // 12.5 becomes "12.50", and with a currency C it becomes "12.50 C".
        String amount = String.format(java.util.Locale.US, "%.2f", payment.getAmount());
        return payment.getCurrency() == null ? amount : amount + " " + payment.getCurrency();
    }

    /**
     * Null becomes "", so fields the server left out show blank and can be concatenated safely
     * into text.
     */
    static String text(String value) {
        return value == null ? "" : value;
    }
}
