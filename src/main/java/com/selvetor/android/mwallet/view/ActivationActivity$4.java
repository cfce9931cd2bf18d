/*
 * Handles the end of a loading operation for ActivationActivity and chooses by status: 2 shows the
 * error, 0 does nothing, and any other value navigates and then closes the activity. An
 * ApplicationContextException goes to ErrorHandler only while the activity's
 * RemoteActionCompatParcelizer flag is false and the user is not signed up; every other error goes
 * to UIController.showError. Navigation compares the activity's INotificationSideChannel$Default
 * field with a string built by decode. A match opens sign-up with the captured key, and any other
 * value starts the login intent.
 */
package com.selvetor.android.mwallet.view;

import android.graphics.Color;
import android.os.Bundle;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import o.MediaBrowserCompat$ItemCallback;

class ActivationActivity$4 implements LoadingScreenHandler
{
  private static int charOffset = 171;
  private static boolean useByteIndices = true;
  private static int counterB;
  private static int counterA = 1;
  private static boolean useCharIndices = true;
  private static char[] charTable = {'\u00df'};
  final ActivationActivity activity;
  final boolean remember;
  final String key;

  ActivationActivity$4(ActivationActivity activity, boolean remember, String key)
  {
    try
    {
      this.activity = activity;
      this.remember = remember;
      this.key = key;
      return;
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  @Override
  public void handleOperationCompleted(int status, Bundle bundle, Throwable error)
  {
    // Every exit from this labelled block, break done included, continues at the counter update
    // after it. Taking break done skips navigation, setResult and finish.
    done:
    {
      int i1;
      if ((status == 2 ? 47 : 97) != 97)
      {
        // This reduces to: the flag is false, the error is an ApplicationContextException and the
        // user is not signed up. A null error fails instanceof and goes to UIController.showError.
        if ((!activity.RemoteActionCompatParcelizer ? 34 : 76) != 76
            && error instanceof ApplicationContextException
            && !MwalletBaseApplicationClass.getInstance()
            .isSignedUp())
        {
          ErrorHandler.showError((ApplicationContextException) error,
              activity, true, false);
          int i2 = counterB + 51;
          counterA = i2 % 128;
          int i3 = i2 % 2;
        }
        else
        {
          UIController.showError(error, activity, false);
          i1 = counterA + 17;
          counterB = i1 % 128;
          int i2 = i1 % 2;
        }
      }
      else if (status != 0)
      {
        // This is true only when remember is false. In that case a user who is not signed up
        // leaves through break done, so nothing is started or finished.
        if ((!remember ? 91 : 10) != 10)
        {
          int i2 = counterA + 125;
          counterB = i2 % 128;
          if (i2 % 2 != 0)
          {
            boolean flag = MwalletBaseApplicationClass.getInstance()
                .isSignedUp();
            try
            {
              int i3 = 39 / 0;
            }
            catch (Throwable e1)
            {
              throw e1;
            }
            if (!flag)
            {
              break done;
            }
          }
          else if ((MwalletBaseApplicationClass.getInstance()
              .isSignedUp() ? 20 : 25) != 20)
          {
            break done;
          }
        }
        // The decoded string is interned and compared with equals, so a null activity field fails
        // the match and falls through to the login branch.
        if (decode(null, new byte[]{-127}, null, 127 - Color.blue(0)).intern()
            .equals(activity.INotificationSideChannel$Default))
        {
          int i2 = counterB + 61;
          counterA = i2 % 128;
          if ((i2 % 2 == 0 ? 25 : 61) != 25)
          {
            UIController.openSignUp(key, activity);
          }
          else
          {
            UIController.openSignUp(key, activity);
            try
            {
              ((ActivationActivity$4) null).superHashCode();
            }
            catch (Throwable e1)
            {
              throw e1;
            }
          }
        }
        else
        {
          ActivationActivity target = activity;
          target.startActivity(UIController.startUpLoginIntent(target));
        }
        // Both navigation branches reach this point, where the activity result is set from
        // UIController and the activity is finished.
        activity.setResult(UIController.INotificationSideChannel);
        activity.finish();
      }
      else
      {
        i1 = counterB + 43;
        counterA = i1 % 128;
        int i2 = i1 % 2;
      }
    }
    int i1 = counterA + 55;
    counterB = i1 % 128;
    if (i1 % 2 != 0)
    {
      try
      {
        int i2 = 98 / 0;
        return;
      }
      catch (Throwable e1)
      {
        throw e1;
      }
    }
  }

  // Builds a string from the character table using the given indices in reverse order
  private static String decode(char[] charIndices, byte[] byteIndices, int[] intIndices, int offset)
  {
    String result;
    // The loop length and index are static fields of MediaBrowserCompat$ItemCallback that other
    // decode copies also use. The whole build therefore runs under that class's shared lock, so
    // two threads cannot overwrite each other's index.
    synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy)
    {
      char[] table = charTable;
      int shift = charOffset;
      // useByteIndices is never reassigned in this class, so the byte path is always taken and
      // byteIndices must be non-null. The char and int paths would subtract offset instead of
      // adding it.
      if (useByteIndices)
      {
        char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteIndices.length];
        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
        while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
            < MediaBrowserCompat$ItemCallback.INotificationSideChannel)
        {
          // Output position p reads index length-1-p. For byte indices b of length 2, the result
          // is table[b[1]+offset]-shift followed by table[b[0]+offset]-shift. Any index plus
          // offset that falls outside the one-entry table throws ArrayIndexOutOfBoundsException.
          chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[byteIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel
              - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - shift);
          MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
        }
        return new String(chars);
      }
      if (useCharIndices)
      {
        char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = charIndices.length];
        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
        while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
            < MediaBrowserCompat$ItemCallback.INotificationSideChannel)
        {
          chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[charIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel
              - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
          MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
        }
        return new String(chars);
      }
      char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = intIndices.length];
      MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
      while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
          < MediaBrowserCompat$ItemCallback.INotificationSideChannel)
      {
        chars[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[intIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel
            - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - shift);
        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub++;
      }
      result = new String(chars);
    }
    return result;
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
