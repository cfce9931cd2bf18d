/*
 * Wraps a DatePicker in an AlertDialog with OK and Cancel buttons. The constructor seeds the
 * picker, and onClick reports the picker's current year, month and day to the listener only on OK.
 * The date is written into the dialog's saved state under the three keys below and read back from
 * it, so it survives recreation.
 */
package com.selvetor.android.mwallet.view.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A dialog holding a DatePicker; its positive button hands the picked date to the listener.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";

	/** Told of the date picked when the dialog's positive button is pressed. */
	public interface OnDateSetListener {
		void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}

	private final DatePicker datePicker;
	private final OnDateSetListener callBack;

	public DatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context);
		this.callBack = callBack;
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		// Cancel gets a null listener, so pressing it only dismisses the dialog and the callback
		// is never told.
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
		datePicker = new DatePicker(context);
		setView(datePicker);
		// Initialised with no change listener, so the date is read from the picker only when OK is
		// pressed.
		datePicker.init(year, monthOfYear, dayOfMonth, null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE && callBack != null) {
			// Focus is cleared first so that an edit still open in the picker ends before its
			// values are read.
			datePicker.clearFocus();
			callBack.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
					datePicker.getDayOfMonth());
		}
	}

	public DatePicker getDatePicker() {
		return datePicker;
	}

	public void updateDate(int year, int monthOfYear, int dayOfMonth) {
		datePicker.updateDate(year, monthOfYear, dayOfMonth);
	}

	@Override
	public Bundle onSaveInstanceState() {
		Bundle state = super.onSaveInstanceState();
		state.putInt(YEAR, datePicker.getYear());
		state.putInt(MONTH, datePicker.getMonth());
		state.putInt(DAY, datePicker.getDayOfMonth());
		return state;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Re-initialises the picker with the date onSaveInstanceState stored, again with no change
		// listener.
		datePicker.init(savedInstanceState.getInt(YEAR), savedInstanceState.getInt(MONTH),
				savedInstanceState.getInt(DAY), null);
	}
}
