/*
 * Drives the another-amount screen with a bill whose only payment range runs from 5.00 to 500.00,
 * typing amounts and pressing OK. open builds the launch intent through the activity's own
 * createIntent with the fractions flag given, and lets Robolectric bring the activity up. enter
 * fills the amount field and clicks OK. A refused amount leaves the activity running and shows the
 * input error; an accepted one finishes it with the amount and the bill in the result intent.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.PaymentRange;
import com.selvetor.android.mwallet.smartwallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Another amount for a bill is taken only within the bill's ranges, whole unless the biller accepts fractions. */
@RunWith(RobolectricTestRunner.class)
public class EnterAnotherAmountActivityTest {

    private static EnterAnotherAmountActivity open(boolean fractionAccept) {
        PaymentRange range = new PaymentRange();
        range.setLowerAmount("5.00");
        range.setUpperAmount("500.00");
        Bill bill = new Bill();
        bill.setBillNumber("B-1");
        // The range list holds a single entry, so every amount is checked against 5.00 to 500.00
        // alone.
        bill.setPaymentRange(List.of(range));
        Intent intent = EnterAnotherAmountActivity.createIntent("5.00 - 500.00", fractionAccept, bill, null,
                RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(EnterAnotherAmountActivity.class, intent).setup().get();
    }

    private static void enter(EnterAnotherAmountActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.another_amount_edit)).setText(amount);
        activity.findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void amountOutsideTheRangesOrWithAFractionIsRefused() {
        EnterAnotherAmountActivity activity = open(false);
        // With fractions refused: 600 is above the upper bound, 4 is below the lower, 12.5 is
        // inside the range but has a fraction, and abc is not a number; none of them may finish
        // the screen.
        for (String amount : new String[]{"600", "4", "12.5", "abc"}) {
            enter(activity, amount);
            assertFalse(amount, activity.isFinishing());
        }
        // The same activity takes all four tries, so the error view is checked once, after the
        // last.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_error_message).getVisibility());
    }

    @Test
    public void amountWithinARangeComesBackWithTheBill() {
        EnterAnotherAmountActivity activity = open(true);
        // With fractions accepted, the same 12.5 that was refused above now passes.
        enter(activity, "12.5");
        assertTrue(activity.isFinishing());
        assertEquals(EnterAnotherAmountActivity.INotificationSideChannel$Default, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("12.5", result.getStringExtra(EnterAnotherAmountActivity.ENTERED_AMOUNT_VALUE));
        // The bill comes back as a serializable extra; its number shows it is the bill given in
        // the intent.
        assertEquals("B-1", ((Bill) result.getSerializableExtra(EnterAnotherAmountActivity.SELECTED_BILL)).getBillNumber());
    }
}
