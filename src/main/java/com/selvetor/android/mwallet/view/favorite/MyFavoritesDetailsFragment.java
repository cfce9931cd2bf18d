/*
 * Fills the first details page from the fragment arguments. The bill name and due amount come
 * straight from string extras. Alias, account, biller name, last amount and last date come from
 * the newest history entry, read through BillHistoryFragment.historyOf. With no history those five
 * stay blank, and the BillHistoryFragment helpers turn missing values into empty text.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.favorite.FindPaymentHistorySymmaryResponse;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;

/**
 * The first page of a favorite bill's details: the bill, its account and biller, the amount due and
 * the last payment, read from the arguments MyFavoriteDetailsActivity passes (its intent's extras).
 */
public class MyFavoritesDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_favorites_details, container, false);
        Bundle arguments = getArguments();
        // historyOf never returns null, so checking isEmpty below is enough.
        ArrayList<FindPaymentHistorySymmaryResponse> history = BillHistoryFragment.historyOf(arguments);

        ((TextView) rootView.findViewById(R.id.favorite_details_bill_name))
                .setText(arguments == null ? "" : arguments.getString(SuperActivity.TITLE_SECOND_LINE, ""));
        ((TextView) rootView.findViewById(R.id.favorite_details_due_amount))
                .setText(arguments == null ? "" : arguments.getString(MyFavoriteDetailsActivity.DUE_AMOUNT_KEY, ""));

        // the newest payment is the first row the server sends
        FindPaymentHistorySymmaryResponse last = history.isEmpty() ? null : history.get(0);
        // Blank defaults mean every TextView below is still set when there is no payment.
        String alias = "", account = "", billerName = "", lastAmount = "", lastDate = "";
        if (last != null) {
            alias = BillHistoryFragment.text(last.getEnrollmentAlias());
            account = BillHistoryFragment.text(last.getBillingAcc());
            Biller biller = BillerManager.getInstance().getBillerByBTC(last.getBillTypeCode());
            // A bill type code that BillerManager cannot resolve is shown raw in place of the
            // biller's name.
            billerName = biller != null ? BillHistoryFragment.text(biller.getBTCName()) : BillHistoryFragment.text(last.getBillTypeCode());
            // A negative amount, which amountOf treats as none, shows as an empty string here.
            lastAmount = BillHistoryFragment.amountOf(last);
            lastDate = BillHistoryFragment.text(last.getTransactionDateTime());
        }
        ((TextView) rootView.findViewById(R.id.favorite_details_alias)).setText(alias);
        ((TextView) rootView.findViewById(R.id.favorite_details_billing_account)).setText(account);
        ((TextView) rootView.findViewById(R.id.favorite_details_biller)).setText(billerName);
        ((TextView) rootView.findViewById(R.id.favorite_details_last_amount)).setText(lastAmount);
        ((TextView) rootView.findViewById(R.id.favorite_details_last_date)).setText(lastDate);
        return rootView;
    }
}
