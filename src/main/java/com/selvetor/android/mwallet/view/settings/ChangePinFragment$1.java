/*
 * Click listener for the change-PIN screen that passes the tapped view to the enclosing
 * ChangePinFragment's submitChange, so the submission logic stays in the fragment.
 */
package com.selvetor.android.mwallet.view.settings;

import android.view.View;

class ChangePinFragment$1 implements View.OnClickListener {
    /**
     * Enclosing fragment captured at construction; the click is routed through it.
     */
    final /* synthetic */ ChangePinFragment this$0;
    private static int sState;
    private static int sCounter = 1;

    ChangePinFragment$1(ChangePinFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View view) {
        int i = sCounter + 83;
        sState = i % 128;
        if (i % 2 != 0) {
            this.this$0.submitChange(view);
            Object obj = null;
            obj.hashCode();
            return;
        }
        this.this$0.submitChange(view);
    }
}
