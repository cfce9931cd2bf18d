/*
 * Runnable that reports a failed MPIN confirmation using the activity and view held by its
 * ConfirmMPinActivity$2 parent.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

class ConfirmMPinActivity$2$2
  implements Runnable
{
  private static int offsetA = 1;
  private static int offsetB = 0;
  final ConfirmMPinActivity$2 parent;
  
  ConfirmMPinActivity$2$2(ConfirmMPinActivity$2 parent)
  {
    this.parent = parent;
  }
  
  /**
   * Same effect as ConfirmMPinActivity$2$1: shows string R.string.confirm_mpin_error_msg and makes the view clickable.
   */
  public void run()
  {
    // offsetB is never written in this class and starts at 0, so offsetA is set to 113 on each
    // run.
    offsetA = (offsetB + 113) % 128;
    UIController.showMessage(ConfirmMPinActivity.access$900(parent.val$INotificationSideChannel$Stub$Proxy), parent.val$INotificationSideChannel$Stub$Proxy.getString(R.string.confirm_mpin_error_msg));
    parent.val$INotificationSideChannel$Stub.setClickable(true);
  }
}
