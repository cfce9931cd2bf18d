/*
 * Receives the date picked in the advanced search date picker and copies it into
 * AdvancedSearchFragment: first into its year, month and day fields, then into selectedDate, and
 * last as formatted text in selectedDateField.
 */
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

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {

        AdvancedSearchFragment.setYear(fragment, year);
        AdvancedSearchFragment.setMonth(fragment, monthOfYear);
        AdvancedSearchFragment.setDay(fragment, dayOfMonth);
        // selectedDate is built from the values just stored, read back through the getters, so it
        // always matches the fragment's fields.
        fragment.selectedDate.set(AdvancedSearchFragment.getYear(fragment), AdvancedSearchFragment.getMonth(fragment), AdvancedSearchFragment.getDay(fragment));
        fragment.selectedDateField.setText(MwalletUtils.formatTimestamp(MwalletUtils.toTimestamp(fragment.selectedDate.getTime()), true));
    }
}
