/*
 * Opens the system app-details settings screen for this package, where the user can grant
 * permissions that can no longer be requested in-app.
 */
package com.selvetor.android.mwallet.view;

import android.content.Intent;
import android.net.Uri;

class OpenSettingsRunnable implements Runnable {
   final ShowRationaleRunnable outer;


   OpenSettingsRunnable(ShowRationaleRunnable outer) {


      this.outer = outer;

   }

   @Override
   public void run() {

      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", this.outer.activity.getPackageName(), null));
      // 1005 equals PERMISSION_REQUEST_CODE, so returning from settings reaches checkPermissions
      // through onActivityResult.
      this.outer.activity.startActivityForResult(intent, 1005);

   }
}
