/*
 * Click listener that passes the clicked view on to the owning PaymentFragment's onOkClick
 * handler.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

class PaymentFragment$2 implements View.OnClickListener {

    PaymentFragment$2(PaymentFragment fragment) {
        this.fragment = fragment;
    }
    
    final PaymentFragment fragment;

    @Override
    public void onClick(View v) {

        fragment.onOkClick(v);
    }
}
