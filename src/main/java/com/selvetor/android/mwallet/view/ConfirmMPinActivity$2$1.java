/*
 * Runnable that reports a failed MPIN confirmation for its enclosing ConfirmMPinActivity$2, whose
 * val$INotificationSideChannel$Stub$Proxy activity supplies both the first showMessage argument
 * through access$900 and the message text.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

class ConfirmMPinActivity$2$1
  implements Runnable
{
  private static int offsetA = 1;
  private static int offsetB = 0;
  final ConfirmMPinActivity$2 parent;
  
  ConfirmMPinActivity$2$1(ConfirmMPinActivity$2 parent)
  {
    // parent must be non-null, since run reads both the activity and the view from it.
    this.parent = parent;
  }
  
  /**
   * Shows string R.string.confirm_mpin_error_msg through UIController, then makes the val$INotificationSideChannel$Stub
   * view clickable.
   */
  public void run()
  {
    offsetB = (offsetA + 25) % 128;
    UIController.showMessage(ConfirmMPinActivity.access$900(parent.val$INotificationSideChannel$Stub$Proxy), parent.val$INotificationSideChannel$Stub$Proxy.getString(R.string.confirm_mpin_error_msg));
    parent.val$INotificationSideChannel$Stub.setClickable(true);
    offsetB = (offsetA + 89) % 128;
  }
}
