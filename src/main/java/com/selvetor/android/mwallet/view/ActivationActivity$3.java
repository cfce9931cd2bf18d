/*
 * As a Runnable, sends a Controller request built from the captured key, value and name, and
 * stores its result on the given ActivationActivity. The name is dropped unless remember is set.
 * The result goes into the activity field that ActivationActivity$4 compares against, and the
 * activity's RemoteActionCompatParcelizer flag is cleared. When remember is false and the user is
 * not signed up, it also sets the activity result and sends the user on to login.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

class ActivationActivity$3 implements Runnable
{
  private static int counterA = 1;
  private static int counterB;
  final ActivationActivity activity;
  final String name;
  final boolean remember;
  final String key;
  final String value;

  ActivationActivity$3(ActivationActivity activity, String name, boolean remember, String key, String value)
  {
    this.activity = activity;
    this.name = name;
    this.remember = remember;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run()
  {
    int i = counterA + 103;
    counterB = i % 128;
    int i1 = i % 2;
    String localName = name;
    // The name is only passed on when it should be remembered
    if ((!remember ? 39 : 54) == 39)
    {
      int i2;
      try
      {
        int i3 = counterB + 57;
        counterA = i3 % 128;
        i2 = i3 % 2;
      }
      catch (Exception e)
      {
        throw e;
      }
      if (i2 == 0)
      {
        try
        {
          int i3 = 53 / 0;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      localName = null;
    }
    ActivationActivity target = activity;
    Controller controller = Controller.getInstance();
    String localKey = key;
    // The key is passed as both the first and the third argument, and the fourth argument is
    // always null.
    target.INotificationSideChannel$Default = controller.INotificationSideChannel$Stub$Proxy(localKey, localName, localKey, null,
        value);
    activity.RemoteActionCompatParcelizer = false;
    // Both ternaries reduce to this test: remember is false and isSignedUp() returns false.
    if ((!remember ? 1 : 0) == 1
        && (!MwalletBaseApplicationClass.getInstance()
        .isSignedUp() ? 71 : 78) != 78)
    {
      int i2 = counterB + 75;
      counterA = i2 % 128;
      int i3 = i2 % 2;
      activity.setResult(UIController.INotificationSideChannel);
      UIController.goOnToLogin(activity, true, false);
    }
  }
}
