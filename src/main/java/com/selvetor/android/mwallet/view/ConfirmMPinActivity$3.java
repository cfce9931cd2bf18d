/*
 * Handles completion of a loading operation for ConfirmMPinActivity, choosing the next step from
 * the status and from access$700(activity). Status 5, and status 2 when offsetA comes out even, go
 * to UIController.showError; status 0 returns with nothing done. Otherwise access$700 value 0 with
 * a Balance from access$1000 opens MyBalanceActivity, value 1 starts nextIntent when one exists,
 * and the remaining paths end with finish().
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

class ConfirmMPinActivity$3
  implements LoadingScreenHandler
{
  // rolling counters whose parity picks the branch taken below
  private static int offsetA = 0;
  private static int offsetB = 1;
  final ConfirmMPinActivity activity;
  
  ConfirmMPinActivity$3(ConfirmMPinActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The parity of offsetA decides whether error status 2 is reported (even only); status 5 is
   * reported either way, and other statuses fall through to the paths below.
   */
  public void handleOperationCompleted(int status, Bundle data, Throwable error)
  {
    // On the first call offsetB is 1, so offsetA becomes (1 + 95) % 128 = 96, which is even and
    // lets status 2 be reported.
    offsetA = (offsetB + 95) % 128;
    if (offsetA % 2 == 0)
    {
      if (status == 2)
      {
        // The last argument is true only when access$700 returns 0.
        UIController.showError(error, activity, ConfirmMPinActivity.access$700(activity) == 0);
        return;
      }
    }
    if (status == 5)
    {
      UIController.showError(error, activity, false);
      return;
    }
    // Status 0 neither navigates nor finishes the activity.
    if (status == 0)
    {
      offsetB = (offsetA + 81) % 128;
      return;
    }
    // Value 0 leads to the balance screen only when access$1000 returns non-null; with null it
    // falls through and, not being 1, reaches finish().
    if (ConfirmMPinActivity.access$700(activity) == 0)
    {
      offsetA = (offsetB + 125) % 128;
      if (offsetA % 2 != 0)
      {
        Balance balance = ConfirmMPinActivity.access$1000(activity);
        int i = 56 / 0;
        if (balance != null)
        {
          Intent balanceIntent = MyBalanceActivity.createIntent(this.activity.getString(R.string.brand_title), this.activity.getString(R.string.my_balance_title_line_two), ConfirmMPinActivity.access$1000(this.activity), this.activity);
          this.activity.startActivity(balanceIntent);
          this.activity.finish();
          return;
        }
      }
      else if (ConfirmMPinActivity.access$1000(activity) != null)
      {
        Intent balanceIntent = MyBalanceActivity.createIntent(this.activity.getString(R.string.brand_title), this.activity.getString(R.string.my_balance_title_line_two), ConfirmMPinActivity.access$1000(this.activity), this.activity);
        // Calling finish() after startActivity drops this screen, so going back does not return to
        // it.
        this.activity.startActivity(balanceIntent);
        this.activity.finish();
        return;
      }
    }
    if (ConfirmMPinActivity.access$700(activity) == 1)
    {
      offsetB = (offsetA + 77) % 128;
      if (offsetB % 2 == 0)
      {
        Intent nextIntent = ConfirmMPinActivity.nextIntent(activity);
        int length = ((Object[])null).length;
        if (nextIntent == null)
        {
          activity.finish();
          return;
        }
      }
      else if (ConfirmMPinActivity.nextIntent(activity) == null)
      {
        // With no follow-up intent the screen just closes.
        activity.finish();
        return;
      }
      offsetB = (offsetA + 65) % 128;
      if (offsetB % 2 == 0)
      {
        ConfirmMPinActivity confirmActivity = activity;
        confirmActivity.startActivity(ConfirmMPinActivity.nextIntent(confirmActivity));
        ((ConfirmMPinActivity$3)null).superHashCode();
      }
      else
      {
        ConfirmMPinActivity confirmActivity = activity;
        confirmActivity.startActivity(ConfirmMPinActivity.nextIntent(confirmActivity));
      }
    }
    this.activity.finish();
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
