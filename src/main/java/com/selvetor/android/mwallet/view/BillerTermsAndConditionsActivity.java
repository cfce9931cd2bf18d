/*
 * Shows a biller's terms text taken from the launching intent's extras. A link opens the terms URL
 * in a browser, and a checkbox enables the accept button. Accept and reject both finish with
 * result code -1 and carry a boolean extra, true or false, that tells the caller which was chosen.
 * createIntent builds the launch intent from a given activity, or from the application context
 * when none is given, and all extra keys come from decode.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import o.MediaBrowserCompat$ItemCallback;

public class BillerTermsAndConditionsActivity extends SuperActivity
{
  private static boolean useByteIndices = true;
  private static int counterA = 1;
  private static int counterB;
  private static char[] charTable = {};
  private static boolean useCharIndices = true;
  private static int charOffset = 16;
  private CheckBox checkBox;

  @Override
  public void onCreate(Bundle bundle)
  {
    // These toolbar flags are written before super.onCreate, so they are already set when the base
    // class's onCreate runs.
    showBackIcon = true;
    int i = 0;
    showHomeIcon = false;
    showMwalletIcon = true;
    showNotificationIcon = false;
    showContextMenu = false;
    showSideMenu = false;
    super.onCreate(bundle);
    String title = getString(R.string.biller_terms_title);
    // The title view is looked up before setContentView, so custom_title_text must already exist
    // after super.onCreate; if it does not, setText throws NullPointerException.
    TextView titleView = (TextView) findViewById(R.id.custom_title_text);
    titleView.setText(title);
    // A marquee only scrolls while its view is selected, which is why setSelected(true) follows.
    titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    titleView.setSelected(true);
    setContentView(R.layout.activity_biller_terms_and_conditions);
    getIntent().getExtras()
        .getString(decode(null,
            new byte[]{}, null,
            getResources().getString(2131755293).substring(11, 12).length() + 126).intern());
    // getExtras() must be non-null or this throws NullPointerException. A missing key yields null
    // text, which the TextView shows as empty.
    String termsText = getIntent().getExtras()
        .getString(decode(null,
            new byte[]{}, null,
            getApplicationInfo().targetSdkVersion + 96).intern());
    // termsUrl is captured by the link listener below, so the value read here is the one the
    // browser later opens.
    String termsUrl = getIntent().getExtras()
        .getString(decode(null,
            new byte[]{}, null, 127 - KeyEvent.getDeadChar(0, 0)).intern());
    TextView termsView = (TextView) findViewById(R.id.terms_text);
    termsView.setText(termsText);
    // The custom font is loaded only when the application names one, and the null check on the
    // created typeface keeps the default font otherwise.
    if ((((MwalletBaseApplicationClass) getApplication()).getFontRegular() == null ? 1 : i) != 1)
    {
      int i1 = counterA + 93;
      counterB = i1 % 128;
      int i2 = i1 % 2;
      Typeface typeface = Typeface.createFromAsset(getAssets(),
          ((MwalletBaseApplicationClass) getApplication()).getFontRegular());
      if (typeface != null)
      {
        int i3 = counterA + 15;
        counterB = i3 % 128;
        if (i3 % 2 != 0)
        {
          termsView.setTypeface(typeface);
          try
          {
            ((BillerTermsAndConditionsActivity) null).superHashCode();
          }
          catch (Throwable e)
          {
            throw e;
          }
        }
        else
        {
          termsView.setTypeface(typeface);
        }
      }
    }
    // Clearing ellipsize keeps the full terms text from being cut short with an ellipsis.
    termsView.setEllipsize(null);
    BillerTermsAndConditionsActivity self = this;
    ((TextView) findViewById(R.id.terms_link)).setOnClickListener(new View.OnClickListener()
    {
      private static int counterA;
      private static int counterB = 1;

      @Override
      public void onClick(View clickedView)
      {
        // Opens the terms link in a browser; failures are ignored
        try
        {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(termsUrl));
          self.startActivity(intent);
        }
        catch (Exception e1)
        {
          int i4 = counterA + 63;
          counterB = i4 % 128;
          int i5 = i4 % 2;
          return;
        }
        int i4 = counterA + 117;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        int i6 = counterA + 63;
        counterB = i6 % 128;
        int i7 = i6 % 2;
      }
    });
    CheckBox box = (CheckBox) findViewById(R.id.terms_accept_checkbox);
    checkBox = box;
    // Both tests check for a non-null checkbox. Without one, nothing in this class ever enables
    // the accept button.
    if ((box != null ? 70 : 9) != 9 && box != null)
    {
      box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
      {
        private static int counterA;
        private static int counterB = 1;

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked)
        {
          int j = counterB + 87;
          counterA = j % 128;
          int j1 = j % 2;
          // The accept button follows the checkbox on every toggle. Nothing here sets the button's
          // initial state, so it keeps whatever state it had until the first toggle.
          BillerTermsAndConditionsActivity.this.findViewById(R.id.terms_accept_button).setEnabled(checked);
          int j2 = counterA + 43;
          counterB = j2 % 128;
          int j3 = j2 % 2;
        }
      });
    }
  }

  public void handleAcceptOnClick(View view)
  {
    // Result code -1 is Activity.RESULT_OK for both accept and reject. Callers must therefore read
    // the boolean extra, true here and false in handleRejectOnClick, to tell the two apart.
    Intent intent = new Intent();
    intent.putExtra(decode(null,
        new byte[]{}, null, getPackageName().codePointAt(9) + 11).intern(), true);
    setResult(-1, intent);
    finish();
    int i = counterA + 29;
    counterB = i % 128;
    if ((i % 2 != 0 ? 14 : 84) != 14)
    {
      return;
    }
    try
    {
      ((BillerTermsAndConditionsActivity) null).superHashCode();
      return;
    }
    catch (Throwable e)
    {
      throw e;
    }
  }

  public void handleRejectOnClick(View view)
  {
    Intent intent = new Intent();
    // The extra key comes from a separate decode call, and false marks a rejection.
    intent.putExtra(decode(null,
        new byte[]{}, null, View.MeasureSpec.getMode(0) + 127).intern(), false);
    setResult(-1, intent);
    finish();
    int i = counterB + 91;
    counterA = i % 128;
    int i1 = i % 2;
  }

  /**
   * Returns an explicit intent for this activity. With a non-null activity, break fromActivity
   * skips the context branch and the intent is built from the activity itself.
   */
  public static Intent createIntent(Activity activity)
  {
    int counter;
    try
    {
      counter = counterB;
    }
    catch (Exception e)
    {
      throw e;
    }
    int i = counter + 83;
    int i1 = i % 128;
    Intent intent;
    fromActivity:
    {
      Context context;
      try
      {
        counterA = i1;
        int i2 = i % 2;
        if (activity != null)
        {
          break fromActivity;
        }
        // Without an activity the application context is used
        context = MwalletBaseApplicationClass.getAppContext();
      }
      catch (Exception e)
      {
        throw e;
      }
      intent = new Intent(context, BillerTermsAndConditionsActivity.class);
      int i2 = counterA + 81;
      counterB = i2 % 128;
      int i3 = i2 % 2;
      return intent;
    }
    intent = new Intent(activity, BillerTermsAndConditionsActivity.class);
    int i2 = counterB + 7;
    counterA = i2 % 128;
    int i3 = i2 % 2;
    return intent;
  }

  // Builds a string from the character table using the given indices in reverse order
  private static String decode(char[] charIndices, byte[] byteIndices, int[] intIndices, int offset)
  {
    String result;
    // The length and index used below are static fields of MediaBrowserCompat$ItemCallback shared
    // by every decode copy, so the build must hold that class's shared lock to keep concurrent
    // calls from corrupting each other.
    synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy)
    {
      // charTable is empty here, so any non-empty index array would throw
      // ArrayIndexOutOfBoundsException. Every call in this class passes an empty byte array, so
      // the loop body never runs for them.
      char[] table = charTable;
      int shift = charOffset;
      // useByteIndices is never reassigned, so only the byte path runs, and byteIndices must be
      // non-null.
      if (useByteIndices)
      {
        char[] chars = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteIndices.length];
        MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0;
        while (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub
            < MediaBrowserCompat$ItemCallback.INotificationSideChannel)
        {
          // Output position p reads index length-1-p, which builds the characters in reverse order
          // of the indices, each shifted by offset and then by charOffset.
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
