package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

/**
 * Keeps the view with id R.id.confirm_mpin_submit enabled or disabled from the length of the watched EditText.
 */
class ConfirmMPinActivity$1
  implements TextWatcher
{
  // rolling counters whose parity picks the branch taken below
  private static int offsetA = 1;
  private static int offsetB;
  final ConfirmMPinActivity activity;
  final EditText editText;
  
  ConfirmMPinActivity$1(ConfirmMPinActivity activity, EditText editText)
  {
    this.activity = activity;
    this.editText = editText;
  }
  
  public void afterTextChanged(Editable editable)
  {
    offsetA = (offsetB + 123) % 128;
    boolean enabled = false;
    if (editText != null)
    {
      offsetB = (offsetA + 9) % 128;
      // Enabled whenever the length differs from the value returned by getMpinLength().
      enabled = editText.length() != MwalletBaseApplicationClass.getInstance().getMpinLength();
    }
    if (!enabled) {
      // Otherwise any non-empty text enables it when IconCompatParcelizer is set; a null EditText
      // always leaves it disabled.
      enabled = activity.IconCompatParcelizer && (editText != null) && (editText.length() > 0);
    }
    activity.findViewById(R.id.confirm_mpin_submit).setEnabled(enabled);
    offsetA = (offsetB + 27) % 128;
    if (offsetA % 2 == 0) {
      ((ConfirmMPinActivity$1)null).superHashCode();
    }
  }
  
  public void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
    offsetA = (offsetB + 53) % 128;
    if (offsetA % 2 == 0)
    {
      int length = ((Object[])null).length;
    }
  }
  
  public void onTextChanged(CharSequence text, int start, int before, int count)
  {
    offsetA = (offsetB + 83) % 128;
    if (offsetA % 2 == 0)
    {
      int i = 8 / 0;
    }
  }
  
  private int superHashCode()
  {
    return super.hashCode();
  }
}
