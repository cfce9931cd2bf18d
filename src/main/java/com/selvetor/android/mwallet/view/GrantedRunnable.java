/*
 * Starts the activity's stored granted callback, either directly or through a LoadingScreen when
 * the request was marked asynchronous.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

class GrantedRunnable implements Runnable {
   final PermissionsActivity activity;


   GrantedRunnable(PermissionsActivity activity) {


      this.activity = activity;

   }

   @Override
   public void run() {

      // The apostrophe is 39, so this branch is taken only when isPermissionRunnableAsync is true.
      if ((this.activity.isPermissionRunnableAsync ? '\'' : 30) != 30) {
         Runnable grantedRunnable = this.activity.permissionGrantedRunnable;
         LoadingHandler handler = new LoadingHandler(this);
         PermissionsActivity activity = this.activity;
         // The callback and a LoadingHandler are passed to LoadingScreen along with the loading
         // message and the caller's showLoading flag.
         new LoadingScreen(activity, grantedRunnable, handler, "", activity.getString(R.string.loading_loading_message), false, this.activity.showLoading);

      } else {
         // Runs on the calling thread, which is the UI thread because this runnable is only handed
         // to runOnUiThread.
         this.activity.permissionGrantedRunnable.run();

      }

   }
}
