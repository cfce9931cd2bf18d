package com.selvetor.android.mwallet.view.profile;

import com.selvetor.android.mwallet.utils.MwalletUtils;
import com.selvetor.android.mwallet.view.datepicker.DatePicker;
import com.selvetor.android.mwallet.view.datepicker.DatePickerDialog;

// listener to listen to actions from the date picker
class AdvancedSearchDateListener implements DatePickerDialog.OnDateSetListener {
    final AdvancedSearchFragment fragment;

    AdvancedSearchDateListener(AdvancedSearchFragment fragment) {
       try {
           this.fragment = fragment;
       } catch (Exception e) {
           throw e;
       }
    }

    /**
     * The three calls below pass the picked year, month and day to the fragment. The set call
     * reads them back, so it must come after them. The text field then shows the formatted time.
     */
    @Override
    public void INotificationSideChannel$Stub$Proxy(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {

        AdvancedSearchFragment.access$1100(fragment, year);
        AdvancedSearchFragment.INotificationSideChannel$Stub$Proxy(fragment, monthOfYear);
        AdvancedSearchFragment.INotificationSideChannel$Default(fragment, dayOfMonth);
        fragment.RemoteActionCompatParcelizer.set(AdvancedSearchFragment.INotificationSideChannel$Stub$Proxy(fragment), AdvancedSearchFragment.INotificationSideChannel$Stub(fragment), AdvancedSearchFragment.access$900(fragment));
        fragment.INotificationSideChannel.setText(MwalletUtils.INotificationSideChannel$Stub$Proxy(MwalletUtils.INotificationSideChannel$Default(fragment.RemoteActionCompatParcelizer.getTime()), true));
    }
}
