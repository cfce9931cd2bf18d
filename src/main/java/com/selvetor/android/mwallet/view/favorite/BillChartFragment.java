/*
 * Draws a favorite bill's payment history as a chart, one inflated row per payment, in a vertical
 * LinearLayout. The history comes from the fragment arguments through
 * BillHistoryFragment.historyOf, and an empty-state view shows when there is none. Labels and
 * values use the same formatting helpers as the history page. In each row a bar and a filler share
 * weights that add up to 1, so the bar's length is that payment's share of the largest amount.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.smartwallet.R;

import java.util.List;

/**
 * The second page of a favorite bill's details: its payments as a bar chart, oldest first, each
 * bar as long as the payment is against the largest one.
 */
public class BillChartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bill_chart, container, false);
        List<FindPaymentHistorySymmaryResponse> history = BillHistoryFragment.historyOf(getArguments());
        LinearLayout bars = (LinearLayout) rootView.findViewById(R.id.bill_chart_bars);
        rootView.findViewById(R.id.bill_chart_empty).setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);

        // Largest stays 0 for an empty history, or when every amount is zero or negative (amountOf
        // treats a negative amount as none).
        double largest = 0;
        for (FindPaymentHistorySymmaryResponse payment : history) {
            largest = Math.max(largest, payment.getAmount());
        }
        // the server sends the newest payment first; the chart reads left to right in time
        for (int i = history.size() - 1; i >= 0; i--) {
            FindPaymentHistorySymmaryResponse payment = history.get(i);
            View row = inflater.inflate(R.layout.bill_chart_bar, bars, false);
            ((TextView) row.findViewById(R.id.bill_chart_label)).setText(BillHistoryFragment.text(payment.getTransactionDateTime()));
            ((TextView) row.findViewById(R.id.bill_chart_value)).setText(BillHistoryFragment.amountOf(payment));
            // Example: amounts 50 and 200 give largest 200, so the 50 payment's bar gets weight
            // 0.25 and its filler 0.75. A negative amount, or a largest of 0, gives an empty bar
            // instead of a division by zero.
            float share = largest > 0 && payment.getAmount() > 0 ? (float) (payment.getAmount() / largest) : 0f;
            View bar = row.findViewById(R.id.bill_chart_bar);
            View rest = row.findViewById(R.id.bill_chart_rest);
            ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = share;
            ((LinearLayout.LayoutParams) rest.getLayoutParams()).weight = 1f - share;
            bars.addView(row);
        }
        return rootView;
    }
}
