/*
 * Sends clicks to handleHomeButton on the owning fragment's activity; getActivity() must return a
 * SuperActivity, or the cast throws ClassCastException.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.view.View;

import com.selvetor.android.mwallet.view.SuperActivity;

class ConfirmAccountValueLoadFragment$2 implements View.OnClickListener {
    final ConfirmAccountValueLoadFragment this$0;

    ConfirmAccountValueLoadFragment$2(ConfirmAccountValueLoadFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        ((SuperActivity) this.this$0.getActivity()).handleHomeButton(v);
    }

}
