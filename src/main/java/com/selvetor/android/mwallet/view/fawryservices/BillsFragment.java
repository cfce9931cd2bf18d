/*
 * Lists the bills passed to BillsActivity, titled by bill number or the biller's name. Each row
 * shows the due amount, currency and due date, or the payment ranges when the bill has no due
 * amount. A click sends the bill down one of three paths in a fixed order of checks. The reference
 * and merchant bill number from the intent go through unchanged to the confirmation screens.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.PaymentRange;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The bills that BillsActivity was opened with, one row each. A bill with a number is paid on the
 * post-paid confirmation; one with an amount (a voucher, a slab) on the prepaid confirmation; one
 * with only payment ranges asks for the amount first (EnterAnotherAmountActivity, whose result
 * comes back through INotificationSideChannel$Stub).
 */
public class BillsFragment extends Fragment {

    private List<Bill> bills;
    private Biller biller;
    private String referenceNumber;
    private String merchantBillNumber;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bills, container, false);
        Intent intent = getActivity().getIntent();
        // A missing list becomes an empty one, so the screen shows no rows instead of failing.
        bills = (List<Bill>) intent.getSerializableExtra(BillsActivity.BILLS_LIST);
        if (bills == null) {
            bills = new ArrayList<>();
        }
        biller = (Biller) intent.getSerializableExtra(BillsActivity.SELECTED_BILLER);
        referenceNumber = intent.getStringExtra(BillsActivity.REFERENCE_LABEL);
        merchantBillNumber = intent.getStringExtra(BillsActivity.MERCHENT_BILL_NUMBER);
        ListView list = (ListView) rootView.findViewById(R.id.bills_list_view);
        list.setAdapter(new ArrayAdapter<Bill>(getActivity(), R.layout.bills_list_item, R.id.bill_title_text, bills) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates or reuses the row; both texts are then overwritten so
                // a reused row shows this bill.
                View row = super.getView(position, convertView, parent);
                Bill bill = getItem(position);
                ((TextView) row.findViewById(R.id.bill_title_text)).setText(
                        bill.getBillNumber() != null ? bill.getBillNumber() : biller == null ? "" : biller.getBTCName());
                // A due amount 150 with currency C and due date D shows "150 C" followed by two
                // spaces, the due date label and D. Without a due amount the ranges label shows
                // instead.
                String amount = bill.getDueAmount() == null ? rangesLabel(bill)
                        : bill.getDueAmount() + " " + (bill.getCurrency() == null ? "" : bill.getCurrency())
                        + (bill.getDueDate() == null ? "" : "  " + getString(R.string.bill_due_date_label) + " " + bill.getDueDate());
                ((TextView) row.findViewById(R.id.bill_amount_text)).setText(amount);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openBill(bills.get(position));
            }
        });
        return rootView;
    }

    /** The bill's payment ranges, as the confirmation screens show them. */
    private String rangesLabel(Bill bill) {
        List<PaymentRange> ranges = bill.getPaymentRange();
        // A bill without ranges gives an empty label.
        if (ranges == null) {
            return "";
        }
        String text = "";
        for (int i = 0; i < ranges.size(); i++) {
            // Ranges 10 to 50 and 100 to 200 give "10 - 50, 100 - 200", wrapped as the label
            // followed by ":[ 10 - 50, 100 - 200 ]:". An empty list still gives the brackets.
            text += ranges.get(i).getLowerAmount() + " - " + ranges.get(i).getUpperAmount() + (i < ranges.size() - 1 ? ", " : "");
        }
        return getString(R.string.payment_ranges_label) + ":[ " + text + " ]:";
    }

    private String title(String key) {
        return getActivity().getIntent().getStringExtra(key);
    }

    private void openBill(Bill bill) {
        // Order matters: a bill number sends the bill to the post-paid confirmation even when it
        // also has a due amount, and that due amount is passed as the amount.
        if (bill.getBillNumber() != null) {
            startActivity(ConfirmPostPaidActivity.createIntent(title(SuperActivity.TITLE_FIRST_LINE),
                    title(SuperActivity.TITLE_SECOND_LINE), bill, biller, bill.getDueAmount(), referenceNumber, getActivity()));
        } else if (bill.getDueAmount() != null) {
            INotificationSideChannel$Stub(bill.getDueAmount(), bill);
        } else {
            // Fractions are allowed only when the biller is known and accepts them.
            Intent intent = EnterAnotherAmountActivity.createIntent(rangesLabel(bill),
                    biller != null && biller.isFractionAccept(), bill, getString(R.string.enter_another_amount_title), getActivity());
            // Started from the activity, so the result arrives in the activity's onActivityResult,
            // not in this fragment's.
            getActivity().startActivityForResult(intent, EnterAnotherAmountActivity.INotificationSideChannel$Default);
        }
    }

    /** Pays an amount on a prepaid bill: the amount entered for it, or its own. */
    public void INotificationSideChannel$Stub(String amount, Bill bill) {
        // The amount and bill go to the confirmation with the reference and merchant bill number
        // read from this screen's intent.
        startActivity(ConfirmPrePaidBillActivity.createIntent(amount, bill, biller, title(SuperActivity.TITLE_FIRST_LINE),
                title(SuperActivity.TITLE_SECOND_LINE), getActivity(), referenceNumber, merchantBillNumber));
    }
}
