/*
 * Shows a titled dialog explaining the needed permissions, offering to open the app settings or to
 * cancel.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

class ShowRationaleRunnable implements Runnable {
   final PermissionsActivity activity;
   final String message;


   ShowRationaleRunnable(PermissionsActivity activity, String message) {


      this.activity = activity;
      this.message = message;

   }

   @Override
   public void run() {

      // The settings label is paired with OpenSettingsRunnable. The cancel label is paired with a
      // callback that runs the activity's denied callback, which is still stored because
      // requestPermissions returned before clearing anything.
      UIController.showTitledDialog(this.activity.getString(R.string.permission_dialog_title), this.message, this.activity.getString(R.string.action_settings), this.activity.getString(R.string.button_cnccl), this.activity, false, new OpenSettingsRunnable(this), new Runnable() {
         @Override
         public void run() {
            ShowRationaleRunnable.this.activity.startPermissionDeniedRunnable();

         }
      });

   }
}
