/*
 * Collects an amount other than the bill's due amount and hands it back to the caller.
 * createIntent packs the ranges label, the fraction flag, the bill and an optional title, and
 * onCreate unpacks them, shows the label and sets the keyboard. The OK button runs isAccepted on
 * the trimmed text. A refused amount shows the error line and keeps the screen open. An accepted
 * one goes back as the text itself, together with the bill, under the result code
 * INotificationSideChannel$Default.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.PaymentRange;
import com.selvetor.android.mwallet.smartwallet.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Asks for an amount to pay on a bill other than its due amount: the bill's payment ranges are
 * shown, and an amount outside all of them (or with a fraction when the biller accepts none) is
 * refused. The result carries the amount and the bill, with INotificationSideChannel$Default as
 * the result code.
 */
public class EnterAnotherAmountActivity extends Activity {

    /** The result code of an entered amount (the callers' request code too). */
    public static final int INotificationSideChannel$Default = 134;
    public static final String ENTERED_AMOUNT_VALUE = "entered_amount_value";
    public static final String SELECTED_BILL = "selected_bill";
    private static final String RANGES_LABEL = "ranges_label";
    private static final String FRACTION_ACCEPT = "fraction_accept";
    private static final String TITLE = "title";

    /**
     * Read back from the intent in onCreate and returned unchanged with the result; its payment
     * ranges bound the amount.
     */
    private Bill bill;
    /**
     * Also picks the keyboard: with false the decimal flag is left off, and isAccepted refuses any
     * fraction typed anyway.
     */
    private boolean fractionAccept;

    /** The screen for a bill, with its ranges as a label and an optional title. */
    public static Intent createIntent(String rangesLabel, boolean fractionAccept, Bill bill, String title, Context context) {
        Intent intent = new Intent(context, EnterAnotherAmountActivity.class);
        intent.putExtra(RANGES_LABEL, rangesLabel);
        intent.putExtra(FRACTION_ACCEPT, fractionAccept);
        intent.putExtra(SELECTED_BILL, bill);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_another_amount);
        bill = (Bill) getIntent().getSerializableExtra(SELECTED_BILL);
        fractionAccept = getIntent().getBooleanExtra(FRACTION_ACCEPT, false);
        // Without a title extra the activity keeps its default title.
        if (getIntent().getStringExtra(TITLE) != null) {
            setTitle(getIntent().getStringExtra(TITLE));
        }
        ((TextView) findViewById(R.id.payment_ranges_text)).setText(getIntent().getStringExtra(RANGES_LABEL));
        ((EditText) findViewById(R.id.another_amount_edit)).setInputType(InputType.TYPE_CLASS_NUMBER
                | (fractionAccept ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleOKButton();
            }
        });
    }

    private void handleOKButton() {
        // Trimmed, so "  25 " is checked and returned as "25"; an empty field fails to parse and
        // is refused.
        String text = ((EditText) findViewById(R.id.another_amount_edit)).getText().toString().trim();
        TextView error = (TextView) findViewById(R.id.input_error_message);
        if (!isAccepted(text)) {
            error.setText(R.string.invalid_amount_msg);
            error.setVisibility(View.VISIBLE);
            return;
        }
        // The typed text is returned, not the parsed BigDecimal, so "25.0" goes back as "25.0".
        Intent result = new Intent();
        result.putExtra(ENTERED_AMOUNT_VALUE, text);
        result.putExtra(SELECTED_BILL, bill);
        setResult(INotificationSideChannel$Default, result);
        finish();
    }

    /** A positive number, whole unless fractions are accepted, within one of the bill's ranges if it has any. */
    private boolean isAccepted(String text) {
        BigDecimal amount;
        try {
            // Anything BigDecimal cannot parse, such as "" or "1,000", is refused here instead of
            // being thrown.
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return false;
        }
        // Zero and negatives are refused. stripTrailingZeros turns "12.00" into 12 (scale 0) but
        // leaves "12.50" as 12.5 (scale 1), which is refused when fractions are not accepted;
        // "100" becomes 1E+2 with scale -2 and passes.
        if (amount.signum() <= 0 || (!fractionAccept && amount.stripTrailingZeros().scale() > 0)) {
            return false;
        }
        // A null bill, or one with no ranges, limits nothing beyond the checks above.
        List<PaymentRange> ranges = bill == null ? null : bill.getPaymentRange();
        if (ranges == null || ranges.isEmpty()) {
            return true;
        }
        // Bounds are inclusive and the first range that holds the amount wins. With ranges 10 to
        // 50 and 100 to 500, both 50 and 100 pass while 75 is refused.
        for (PaymentRange range : ranges) {
            if (amount.compareTo(new BigDecimal(range.getLowerAmount())) >= 0
                    && amount.compareTo(new BigDecimal(range.getUpperAmount())) <= 0) {
                return true;
            }
        }
        return false;
    }
}
