/*
 * Forwards a day picked on the DatePicker's CalendarView into the picker. setDate stores year,
 * month and day first, then updateSpinners brings the spinners in line with that date, and
 * access$800 runs last.
 */
package com.selvetor.android.mwallet.view.datepicker;

import android.widget.CalendarView;

class DatePicker$2 implements CalendarView.OnDateChangeListener {
	// Shared flow counters; the parity of each step picks the branch taken.
	private static int counterA = 1;
	private static int counterB = 0;
	final DatePicker this$0;

	DatePicker$2(DatePicker this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onSelectedDayChange(CalendarView view, int year,
			int month, int dayOfMonth) {
		counterA = (counterB + 95) % 128;
		DatePicker.setDate(this.this$0, year, month, dayOfMonth);
		DatePicker.updateSpinners(this.this$0);
		DatePicker.access$800(this.this$0);
		int step = counterA + 91;
		counterB = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
	}
}
