/*
 * After each edit, trims the amount field's text and copies it into the EMV QR model given at
 * construction, so the model always holds the field's latest value.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvetor.android.mwallet.model.emvqr.EMVQR;

class BillerFragment$11
implements TextWatcher {
    final BillerFragment fragment;
    final EMVQR emvqr;

    BillerFragment$11(BillerFragment billerFragment, EMVQR emvqr) {
        this.fragment = billerFragment;
        this.emvqr = emvqr;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty or whitespace-only field stores an empty string, not null, so the model never
        // keeps an older amount.
        this.emvqr.setTransactionAmountvalue(this.fragment.amountField.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
