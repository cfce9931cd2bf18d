/*
 * After each edit, copies the convenience-fee percentage field into the EMV QR model given at
 * construction, and first removes a percent sign so only the number is stored.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvetor.android.mwallet.model.emvqr.EMVQR;

class BillerFragment$14
implements TextWatcher {
    final BillerFragment fragment;
    final EMVQR emvqr;

    BillerFragment$14(BillerFragment billerFragment, EMVQR emvqr) {
        this.fragment = billerFragment;
        this.emvqr = emvqr;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        String value = text = this.fragment.convenienceFeePercentageField.getText().toString().trim();
        if (value != null) {
            value = text;
            // Text of a single character is stored unchanged, so a lone "%" reaches the model as
            // is.
            if (text.length() > 1) {
                value = text;
                // drop the trailing percent sign
                if (text.contains("%")) {
                    // The last character is dropped whenever "%" appears anywhere in the text, so
                    // "12.5%" becomes "12.5" and "%12" becomes "%1".
                    value = text.substring(0, text.length() - 1);
                }
            }
        }
        // Empty input stores an empty string.
        this.emvqr.setConvenienceFeePercentagevalue(value);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
