/*
 * After each edit, copies the tips field into the shared EMV QR manager singleton rather than into
 * a per-screen model.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.text.Editable;
import android.text.TextWatcher;

import com.selvetor.android.mwallet.controller.managers.EMVQRManager;

class BillerFragment$12
implements TextWatcher {
    final BillerFragment fragment;

    BillerFragment$12(BillerFragment billerFragment) {
        this.fragment = billerFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Blank or whitespace-only input sets tips to null, so an empty field means no tips
        // instead of an empty string.
        if (this.fragment.tipsField.getText().toString().trim().isEmpty()) {
            EMVQRManager.getInstance().setTips(null);
            return;
        }
        EMVQRManager.getInstance().setTips(this.fragment.tipsField.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
