/*
 * After each edit, trims the customer-label field's text and copies it into the EMV QR model given
 * at construction, so the model always holds the field's latest value.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvetor.android.mwallet.model.emvqr.EMVQR;

class BillerFragment$21
implements TextWatcher {
    final BillerFragment fragment;
    final EMVQR emvqr;

    BillerFragment$21(BillerFragment billerFragment, EMVQR emvqr) {
        this.fragment = billerFragment;
        this.emvqr = emvqr;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty or whitespace-only field stores an empty string, not null.
        this.emvqr.setCustomerLabelvalue(this.fragment.customerLabelField.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
