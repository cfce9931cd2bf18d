/*
 * Text watcher on the PIN input that revalidates the PIN on every edit. Only onTextChanged does
 * this: it reads the whole current text back from the fragment's pinEditText, ignoring the
 * change-range arguments, so validatePin always gets the complete string.
 */
package com.selvetor.android.mwallet.view.settings;

import android.text.Editable;
import android.text.TextWatcher;

class ChangePinFragment$2 implements TextWatcher {
    final /* synthetic */ ChangePinFragment this$0;
    private static int sCounter = 1;
    private static int sState;

    ChangePinFragment$2(ChangePinFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * No validation happens here or in beforeTextChanged; all checking is done in onTextChanged.
     */
    public void afterTextChanged(Editable editable) {
        int i = sState + 1;
        sCounter = i % 128;
        int i2 = i % 2;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = sState + 61;
        sCounter = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = sCounter + 107;
        sState = i4 % 128;
        // Uses the field's full text rather than charSequence, so validatePin sees the same value
        // the user sees.
        this.this$0.validatePin(this.this$0.pinEditText.getText().toString());
        int i5 = sCounter + 17;
        sState = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
