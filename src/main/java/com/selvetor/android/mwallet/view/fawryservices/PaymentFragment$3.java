/*
 * Click listener that passes the clicked view on to the owning PaymentFragment's onHomeClick
 * handler for each tap.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.view.View;

class PaymentFragment$3 implements View.OnClickListener {

    PaymentFragment$3(PaymentFragment fragment) {
        this.fragment = fragment;
    }
    
    final PaymentFragment fragment;

    @Override
    public void onClick(View v) {

        fragment.onHomeClick(v);
    }
}
