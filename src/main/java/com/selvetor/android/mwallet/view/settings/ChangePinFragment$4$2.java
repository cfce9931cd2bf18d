/*
 * Runnable passed to the change-PIN message dialog by ChangePinFragment$4. It picks the next
 * screen from whether pending financial transactions remain in the local store, starts that screen
 * through the fragment's startScreen, and then finishes the hosting activity.
 */
package com.selvetor.android.mwallet.view.settings;

import android.content.Intent;

import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransactionRequest;
import com.selvetor.android.mwallet.view.MwalletHomeActivity;
import com.selvetor.android.mwallet.view.transactions.SyncPendingTransactionsActivity;

import java.util.List;

class ChangePinFragment$4$2 implements Runnable {
    final /* synthetic */ ChangePinFragment$4 this$1;
    private static int sState = 1;
    private static int sCounter;

    ChangePinFragment$4$2(ChangePinFragment$4 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        Intent createIntent;
        List<FinancialTransactionRequest> allPendingTransactionTransFromStore;
        int i = sCounter + 55;
        sState = i % 128;
        if (i % 2 == 0) {
            // The store may return null, and a null list is handled like an empty one: the home
            // screen opens and the activity finishes at once.
            allPendingTransactionTransFromStore = FinancialTransactionManager.getInstance().getAllPendingTransactionTransFromStore();
            Object obj = null;
            obj.hashCode();
            if (allPendingTransactionTransFromStore == null) {
                createIntent = MwalletHomeActivity.createIntent(false, this.this$1.this$0.getActivity(), null, false);
                this.this$1.this$0.startScreen(createIntent);
                this.this$1.this$0.getActivity().finish();
                return;
            }
        } else {
            FinancialTransactionManager instance = FinancialTransactionManager.getInstance();
            allPendingTransactionTransFromStore = instance.getAllPendingTransactionTransFromStore();
            if (allPendingTransactionTransFromStore == null) {
                createIntent = MwalletHomeActivity.createIntent(false, this.this$1.this$0.getActivity(), null, false);
                this.this$1.this$0.startScreen(createIntent);
                this.this$1.this$0.getActivity().finish();
                return;
            }
        }
        // An empty list means there is nothing to sync, so the home screen opens. A single queued
        // request is enough to open SyncPendingTransactionsActivity instead.
        if (allPendingTransactionTransFromStore.isEmpty()) {
            int i2 = sState + 109;
            sCounter = i2 % 128;
            i2 %= 2;
            Intent createIntent2 = MwalletHomeActivity.createIntent(false, this.this$1.this$0.getActivity(), null, false);
            this.this$1.this$0.startScreen(createIntent2);
        } else {
            this.this$1.this$0.startScreen(SyncPendingTransactionsActivity.createIntent(this.this$1.this$0.getActivity()));
        }
        // Finishing after the new screen starts removes the change-PIN activity from the back
        // stack, so Back does not return to it.
        this.this$1.this$0.getActivity().finish();
    }
}
