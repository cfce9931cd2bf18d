/*
 * On tap, checks the amount entered in the fragment's PIN dialog. If the amount is valid, closes
 * the dialog and starts PIN confirmation from the activity. If not, shows a field error and leaves
 * the dialog open.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.view.View;

import com.selvetor.android.mwallet.view.ConfirmMPinActivity;
import com.selvetor.android.mwallet.view.UIController;

class BillerFragment$5
implements View.OnClickListener {
    final BillerFragment fragment;

    BillerFragment$5(BillerFragment billerFragment) {
        this.fragment = billerFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The negated comparison rejects zero, negative numbers and NaN, because NaN > 0 is
            // false.
            if (!(Double.parseDouble(this.fragment.amountInput.getText().toString()) > 0.0)) {
                UIController.showFieldError(this.fragment.amountInput, this.fragment.getString(R.string.amount_field_error));
                return;
            }
            // The dialog is dismissed only after the amount passes the check.
            this.fragment.pinDialog.dismiss();
            Intent intent = ConfirmMPinActivity.createIntent(null, 6, false, this.fragment.getActivity(), false, false, false, this.fragment.mpinDescriptionBuilder);
            // The activity starts the confirmation, so its result arrives at the activity under
            // request code 156.
            this.fragment.getActivity().startActivityForResult(intent, 156);
            return;
        }
        catch (Exception exception) {
            UIController.showFieldError(this.fragment.amountInput, this.fragment.getString(R.string.amount_field_error));
            return;
        }
    }
}
