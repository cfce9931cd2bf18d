/*
 * Completion handler for a payment-history load. On success it opens PaymentHistoryActivity with
 * the history entries and streaming data that the fragment holds, read through access$700; on
 * failure it reports the error.
 */
package com.selvetor.android.mwallet.view;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;
import com.selvetor.android.mwallet.view.paymenthistory.PaymentHistoryActivity;

class MainMenuFragment$31 implements LoadingScreenHandler {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    final MainMenuFragment this$0;

    MainMenuFragment$31(MainMenuFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void handleOperationCompleted(int result, Bundle data, Throwable error) {
        int next = sCounterB + 45;
        sCounterA = next % 128;
        // Both parity arms reduce to result != 2. So result 2 always takes the error branch,
        // result 0 does nothing, and any other value opens the history screen.
        if (next % 2 != 0 ? result != 2 : (result == 2 ? 51 : 58) != 51) {
            if (result != 0) {
                Intent intent = PaymentHistoryActivity.createIntent(this$0.getActivity(),
                        MainMenuFragment.access$700(this$0).getPaymentHistoryVOs(),
                        MainMenuFragment.access$700(this$0).getStreaming());
                this$0.getActivity().startActivity(intent);
            }
        } else {
            UIController.showError(error, this$0.getActivity(), false);
        }
        int next2 = sCounterA + 13;
        sCounterB = next2 % 128;
        if ((next2 % 2 == 0 ? 86 : 37) != 86) {
            return;
        }
        ((MainMenuFragment$31) null).superHashCode();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
