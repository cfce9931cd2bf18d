/*
 * Runs the activity's stored denied callback, doing nothing when no callback is set.
 */
package com.selvetor.android.mwallet.view;

class DeniedRunnable implements Runnable {
   final PermissionsActivity activity;


   DeniedRunnable(PermissionsActivity activity) {


      this.activity = activity;

   }

   @Override
   public void run() {

      // ':' is 58, so the callback runs only when it is non-null.
      if ((this.activity.permissionDeniedRunnable != null ? '4' : ':') != 58) {
         this.activity.permissionDeniedRunnable.run();
      }

   }
}
