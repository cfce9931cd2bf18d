/*
 * A Parcelable.Creator for DatePicker.SavedState. createFromParcel and newArray hand off to
 * createState and createStateArray. createState builds the state through its Parcel constructor,
 * and createStateArray allocates a typed array. Its counters are separate from those in the other
 * classes.
 */
package com.selvetor.android.mwallet.view.datepicker;

import android.os.Parcel;
import android.os.Parcelable;

class DatePicker$SavedState$1 implements Parcelable.Creator {
	// Shared flow counters; the parity of each step picks the branch taken.
	private static int counterA = 1;
	private static int counterB = 0;

	@Override
	public Object createFromParcel(Parcel in) {
		int step = counterB + 117;
		counterA = step % 128;
		DatePicker.SavedState state = createState(in);
		if (step % 2 == 0) {
			throw new NullPointerException();
		}
		int next = counterB + 57;
		counterA = next % 128;
		if (next % 2 == 0) {
			throw new NullPointerException();
		}
		return state;
	}

	@Override
	public Object[] newArray(int size) {
		int step = counterB + 31;
		counterA = step % 128;
		if (step % 2 == 0) {
			Object[] array = createStateArray(size);
			throw new NullPointerException();
		} else {
			return createStateArray(size);
		}
	}

	public DatePicker.SavedState createState(Parcel in) {
		// All reading from the Parcel happens in the SavedState constructor; this method adds no
		// fields of its own.
		DatePicker.SavedState state = new DatePicker.SavedState(in);
		int step = counterA + 91;
		counterB = step % 128;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		return state;
	}

	public DatePicker.SavedState[] createStateArray(int size) {
		int step = counterA + 71;
		counterB = step % 128;
		// Returns a SavedState[] holding only nulls for the caller to fill; a size of 0 gives an
		// empty array.
		DatePicker.SavedState[] array = new DatePicker.SavedState[size];
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		int next = counterA + 25;
		counterB = next % 128;
		if (next % 2 != 0) {
			throw new NullPointerException();
		}
		return array;
	}
}
