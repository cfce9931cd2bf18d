/*
 * Runnable that passes the fragment's transaction and activity, with both flags false, to
 * displayConfrimOrCheckFinancialTransactionStatus and stores the returned value as the fragment's
 * launch intent.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;

class PaymentFragment$4 implements Runnable {

    PaymentFragment$4(PaymentFragment fragment) {
        this.fragment = fragment;
    }
    
    final PaymentFragment fragment;

    @Override
    public void run() {

        fragment.setLaunchIntent(FinancialTransactionManager.getInstance().displayConfrimOrCheckFinancialTransactionStatus(fragment.transaction, false, fragment.getActivity(), false));
    }
}
