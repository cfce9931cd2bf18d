/*
 * Reacts to a tap on one transaction row of TransactionsAdapter. A row with payment status 4 goes
 * through a LoadingScreen. Its task runs the helper's confirm-or-check call for the transaction,
 * then overwrites the adapter's entry at this row's position with the copy stored under the
 * transaction's reference number. Its handler then shows an error or opens a screen, and repaints
 * the status icon from that entry. Any other row opens whatever intent the helper picks for the
 * transaction, if there is one.
 */
package com.selvetor.android.mwallet.view.paymenthistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.managers.FinancialTransactionManager;
import com.selvetor.android.mwallet.model.FinancialTransaction;
import com.selvetor.android.mwallet.view.UIController;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

/**
 *Handles clicks on a transaction entry of the adapter.
 */
class TransactionClickListener implements View.OnClickListener {
    final FinancialTransaction transaction;
    /**
     * Index of this row in the collection reached through access$700; the task writes that slot
     * and the handler reads it, so it must still point at this transaction when they run.
     */
    final int position;
    final TransactionsAdapter adapter;
    final ImageView statusIcon;

    TransactionClickListener(TransactionsAdapter adapter, FinancialTransaction transaction,
                             int position, ImageView statusIcon) {
       try {
           this.adapter = adapter;
           this.transaction = transaction;
       } catch (Exception e) {
           throw e;
       }
        try {
            this.position = position;
            this.statusIcon = statusIcon;
        } catch (Exception e) {
            throw e;
        }
    }


    @Override
    public void onClick(View arg0) {
        if (transaction.getPaymentStatus() == 4) {


            Context context = TransactionsAdapter.access$800(adapter);
            Runnable mTask = new Runnable() {

                public void run() {
                   // The result of displayConfrimOrCheckFinancialTransactionStatus is passed back
                   // into the adapter through the two-argument INotificationSideChannel$Stub call.
                   TransactionsAdapter.INotificationSideChannel$Stub(adapter, TransactionsAdapter.INotificationSideChannel$Stub(adapter).displayConfrimOrCheckFinancialTransactionStatus(transaction,true,((Activity)TransactionsAdapter.access$800(adapter)),false));
                   // The copy looked up by reference number is what the handler later reads to
                   // pick the status icon.
                   TransactionsAdapter.access$700(adapter).set(position, 
                                                                  FinancialTransactionManager.getInstance().getTransactionFromStore(transaction.getReferenceNumber()));
                }//end run()

            }; //end Runnable

           LoadingScreenHandler mHandler = new LoadingScreenHandler(){

                public void handleOperationCompleted(int operationStatus, Bundle data, Throwable error) {
                    // Status 2 shows the error and opens nothing; any other non-zero status opens
                    // the intent from INotificationSideChannel$Default; status 0 does neither; the
                    // icon is repainted in every case.
                    if(operationStatus == 2) {
                        UIController.showError(error, ((Activity) TransactionsAdapter.access$800(adapter)), false);
                    } else if(operationStatus != 0) {
                        TransactionsAdapter.access$800(adapter).startActivity(TransactionsAdapter.INotificationSideChannel$Default(adapter));
                    }
                TransactionsAdapter.access$900(adapter, statusIcon, ((FinancialTransaction) TransactionsAdapter.access$700(adapter).get(position)).getPaymentStatus());
                }

            }; //end LoadingScreenHandler
           new LoadingScreen(context,
                             mTask,
                              mHandler,
                        "",
                        TransactionsAdapter.access$800(adapter).getString(R.string.progress_dialog_cancel_transaction),
                        false);
        } else {
           Intent correctIntent;
           // A null intent means the tap does nothing.
           if((correctIntent = TransactionsAdapter.INotificationSideChannel$Stub(adapter).getCorrectIntentForTransaction(transaction, true, ((Activity)TransactionsAdapter.access$800(adapter)), false)) != null)
               TransactionsAdapter.access$800(adapter).startActivity(correctIntent);
      }
    }//end onClick()

}
