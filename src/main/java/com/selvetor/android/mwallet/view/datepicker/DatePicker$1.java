/*
 * Listener shared by a DatePicker's day, month and year spinners. It copies the temp date into the
 * current date, moves the current date by the spinner's change, writes the result back through
 * setDate, and then refreshes the spinners and related state. A day or month step that wraps from
 * the last value to the first, or back, counts as a single step, so the next larger field rolls
 * over.
 */
package com.selvetor.android.mwallet.view.datepicker;

import android.widget.NumberPicker;

class DatePicker$1 implements NumberPicker.OnValueChangeListener {
	// Shared flow counters; the parity of each step picks the branch taken.
	private static int counterA = 1;
	private static int counterB = 0;
	final DatePicker this$0;

	DatePicker$1(DatePicker this$0) {
		this.this$0 = this$0;
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		counterA = (counterB + 77) % 128;
		DatePicker.access$1000(this.this$0);
		DatePicker.getCurrentDate(this.this$0).setTimeInMillis(
				DatePicker.getTempDate(this.this$0).getTimeInMillis());
		if (picker == DatePicker.getDaySpinner(this.this$0)) {
			int step = counterB + 29;
			counterA = step % 128;
			int maxDayOfMonth = DatePicker.getCurrentDate(this.this$0)
					.getActualMaximum(step % 2 == 0 ? 2 : 5);
			// Example: in a 31-day month, 31 to 1 adds one day and moves into the next month,
			// where a plain difference would add -30.
			if (oldVal == maxDayOfMonth && newVal == 1) {
				DatePicker.getCurrentDate(this.this$0).add(5, 1);
			} else if (oldVal == 1 && newVal == maxDayOfMonth) {
				DatePicker.getCurrentDate(this.this$0).add(5, -1);
			} else {
				DatePicker.getCurrentDate(this.this$0).add(5,
						newVal - oldVal);
			}
		} else if (picker == DatePicker.access$700(this.this$0)) {
			counterB = (counterA + 13) % 128;
			// Month values run from 0 to 11. A change from 11 to 0 adds one to field 2 so the year
			// advances, and a change from 0 to 11 subtracts one.
			if (oldVal == 11) {
				counterB = (counterA + 119) % 128;
			}
			if (oldVal == 11 && newVal == 0) {
				counterA = (counterB + 19) % 128;
				DatePicker.getCurrentDate(this.this$0).add(2, 1);
			} else if (oldVal == 0 && newVal == 11) {
				DatePicker.getCurrentDate(this.this$0).add(2, -1);
			} else {
				DatePicker.getCurrentDate(this.this$0)
						.add(2, newVal - oldVal);
			}
		} else if (picker == DatePicker.access$900(this.this$0)) {
			counterA = (counterB + 65) % 128;
			// The year has no wraparound, so the new value is set directly.
			DatePicker.getCurrentDate(this.this$0).set(1, newVal);
		} else {
			// Rejects a picker that is none of the three spinners.
			throw new IllegalArgumentException();
		}
		// The rolled date is passed back as fields 1, 2 and 5 so that setDate stores it before the
		// spinners are redrawn from it.
		DatePicker.setDate(this.this$0,
				DatePicker.getCurrentDate(this.this$0).get(1),
				DatePicker.getCurrentDate(this.this$0).get(2),
				DatePicker.getCurrentDate(this.this$0).get(5));
		DatePicker.updateSpinners(this.this$0);
		DatePicker.access$1100(this.this$0);
		DatePicker.access$800(this.this$0);
	}

}
