/*
 * Completion handler that GrantedRunnable gives to LoadingScreen; it keeps a reference to that
 * runnable and takes no action when an operation completes.
 */
package com.selvetor.android.mwallet.view;

import android.os.Bundle;

import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class LoadingHandler implements LoadingScreenHandler {
   final GrantedRunnable outer;


   LoadingHandler(GrantedRunnable outer) {


      this.outer = outer;

   }

   @Override
   public void handleOperationCompleted(int operationId, Bundle result, Throwable error) {

   }
}
