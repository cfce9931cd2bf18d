/*
 * Forwards each click to INotificationSideChannel$Stub on the ConfirmAccountValueLoadFragment held
 * in this$0, passing along the clicked view.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.view.View;

class ConfirmAccountValueLoadFragment$1 implements View.OnClickListener {
    final ConfirmAccountValueLoadFragment this$0;

    ConfirmAccountValueLoadFragment$1(ConfirmAccountValueLoadFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.INotificationSideChannel$Stub(v);
    }

}
