/*
 * Keeps one date and shows it both as day, month and year number pickers and as a calendar. Each
 * side changes the other through the listeners DatePicker$1 and DatePicker$2, which reach the
 * private state through the static helpers at the end. Every change goes through setDate, which
 * clamps to minDate and maxDate, then updateSpinners, which also resets the day range, then
 * updateCalendarView, and last the listener, if any. tempDate follows currentDate after every
 * setDate and also serves the constructor as a scratch calendar.
 */
package com.selvetor.android.mwallet.view.datepicker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker: day, month and year spinners beside a calendar view, kept in step with each other
 * (DatePicker$1 follows the spinners, DatePicker$2 the calendar) and within a minimum and maximum
 * date. The date is kept in currentDate; tempDate holds the last date set, from which a spinner
 * change is counted.
 */
public class DatePicker extends FrameLayout {

	/**
	 * The default range runs from 1 January 1900 to 31 December 2100 and is set in the
	 * constructor.
	 */
	private static final int DEFAULT_START_YEAR = 1900;
	private static final int DEFAULT_END_YEAR = 2100;

	/** Told of every change of the date. */
	public interface OnDateChangedListener {
		void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}

	private final LinearLayout spinners;
	private final NumberPicker daySpinner;
	private final NumberPicker monthSpinner;
	private final NumberPicker yearSpinner;
	private final CalendarView calendarView;
	private final String[] shortMonths;

	/**
	 * The constructor also uses this as scratch for the default bounds before it is set to the
	 * date.
	 */
	private final Calendar tempDate = Calendar.getInstance();
	private final Calendar currentDate = Calendar.getInstance();
	private final Calendar minDate = Calendar.getInstance();
	private final Calendar maxDate = Calendar.getInstance();

	private OnDateChangedListener onDateChangedListener;

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Short month names of the default locale; getShortMonths gives thirteen entries, so the
		// month picker takes only the first twelve.
		shortMonths = new DateFormatSymbols(Locale.getDefault()).getShortMonths();

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		spinners = new LinearLayout(context);
		spinners.setOrientation(LinearLayout.HORIZONTAL);
		NumberPicker.OnValueChangeListener onChangeListener = new DatePicker$1(this);
		daySpinner = new NumberPicker(context);
		// A long press steps every 100 milliseconds for days and years, and every 200 for months.
		daySpinner.setOnLongPressUpdateInterval(100);
		daySpinner.setOnValueChangedListener(onChangeListener);
		monthSpinner = new NumberPicker(context);
		// Months run from 0 to 11, as Calendar.MONTH counts them.
		monthSpinner.setMinValue(0);
		monthSpinner.setMaxValue(11);
		monthSpinner.setDisplayedValues(CVArrays.copyOfRange(shortMonths, 0, 12));
		monthSpinner.setOnLongPressUpdateInterval(200);
		monthSpinner.setOnValueChangedListener(onChangeListener);
		yearSpinner = new NumberPicker(context);
		yearSpinner.setOnLongPressUpdateInterval(100);
		yearSpinner.setOnValueChangedListener(onChangeListener);
		spinners.addView(daySpinner);
		spinners.addView(monthSpinner);
		spinners.addView(yearSpinner);
		row.addView(spinners);
		calendarView = new CalendarView(context);
		calendarView.setOnDateChangeListener(new DatePicker$2(this));
		// The calendar starts hidden; setCalendarViewShown brings it out.
		calendarView.setVisibility(View.GONE);
		row.addView(calendarView);
		addView(row);

		// clear() zeros the time fields, so the bounds fall at midnight instead of carrying the
		// current time of day.
		tempDate.clear();
		tempDate.set(DEFAULT_START_YEAR, 0, 1);
		setMinDate(tempDate.getTimeInMillis());
		tempDate.clear();
		tempDate.set(DEFAULT_END_YEAR, 11, 31);
		setMaxDate(tempDate.getTimeInMillis());

		// The picker starts on today, with no listener.
		currentDate.setTimeInMillis(System.currentTimeMillis());
		init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
				currentDate.get(Calendar.DAY_OF_MONTH), null);
	}

	/** Sets the date shown and the listener told of its changes. */
	public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
		// Unlike updateDate, init tells no listener; the new listener hears only later changes.
		setDate(year, monthOfYear, dayOfMonth);
		updateSpinners();
		updateCalendarView();
		onDateChangedListener = listener;
	}

	/** Moves to a date, telling the listener. */
	public void updateDate(int year, int month, int dayOfMonth) {
		// A date equal to the current one returns early, so the listener is not told of a
		// non-change.
		if (currentDate.get(Calendar.YEAR) == year && currentDate.get(Calendar.MONTH) == month
				&& currentDate.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
			return;
		}
		setDate(year, month, dayOfMonth);
		updateSpinners();
		updateCalendarView();
		notifyDateChanged();
	}

	public int getYear() {
		return currentDate.get(Calendar.YEAR);
	}

	public int getMonth() {
		return currentDate.get(Calendar.MONTH);
	}

	public int getDayOfMonth() {
		return currentDate.get(Calendar.DAY_OF_MONTH);
	}

	public long getMinDate() {
		// Read back from the calendar view, which is given the same value as minDate.
		return calendarView.getMinDate();
	}

	public void setMinDate(long minDateMillis) {
		minDate.setTimeInMillis(minDateMillis);
		calendarView.setMinDate(minDateMillis);
		// A date now before the new minimum is moved up to it; the spinners are reset either way,
		// because the day range may have changed.
		if (currentDate.before(minDate)) {
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
			tempDate.setTimeInMillis(minDateMillis);
			updateCalendarView();
		}
		updateSpinners();
	}

	public long getMaxDate() {
		return calendarView.getMaxDate();
	}

	public void setMaxDate(long maxDateMillis) {
		maxDate.setTimeInMillis(maxDateMillis);
		calendarView.setMaxDate(maxDateMillis);
		// The same clamping, against the new maximum.
		if (currentDate.after(maxDate)) {
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
			tempDate.setTimeInMillis(maxDateMillis);
			updateCalendarView();
		}
		updateSpinners();
	}

	public void setSpinnersShown(boolean shown) {
		spinners.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public void setCalendarViewShown(boolean shown) {
		calendarView.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public CalendarView getCalendarView() {
		return calendarView;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		daySpinner.setEnabled(enabled);
		monthSpinner.setEnabled(enabled);
		yearSpinner.setEnabled(enabled);
		calendarView.setEnabled(enabled);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), getYear(), getMonth(), getDayOfMonth());
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast takes for granted that the state came from this class's onSaveInstanceState.
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		// Restoring tells no listener.
		setDate(saved.year, saved.month, saved.day);
		updateSpinners();
		updateCalendarView();
	}

	/** Sets the date, kept within the minimum and maximum, and remembers it as the last date set. */
	private void setDate(int year, int month, int dayOfMonth) {
		// Calendar is lenient here, so a day past the month's end rolls on: year 2023, month 1,
		// day 30 becomes 2 March 2023. The time of day is kept from before.
		currentDate.set(year, month, dayOfMonth);
		// Example: with the default bounds, year 1850 is moved up to the minimum of 1 January
		// 1900.
		if (currentDate.before(minDate)) {
			currentDate.setTimeInMillis(minDate.getTimeInMillis());
		} else if (currentDate.after(maxDate)) {
			currentDate.setTimeInMillis(maxDate.getTimeInMillis());
		}
		tempDate.setTimeInMillis(currentDate.getTimeInMillis());
	}

	/** Sets the spinners' ranges and values from the date, the minimum and the maximum. */
	private void updateSpinners() {
		// In the minimum's own month the first day shown is the minimum's day; in any other month
		// it is 1.
		if (currentDate.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
				&& currentDate.get(Calendar.MONTH) == minDate.get(Calendar.MONTH)) {
			daySpinner.setMinValue(minDate.get(Calendar.DAY_OF_MONTH));
		} else {
			daySpinner.setMinValue(1);
		}
		// In the maximum's month the last day shown is the maximum's day; otherwise it is the
		// month's length, e.g. 29 for February 2024.
		if (currentDate.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR)
				&& currentDate.get(Calendar.MONTH) == maxDate.get(Calendar.MONTH)) {
			daySpinner.setMaxValue(maxDate.get(Calendar.DAY_OF_MONTH));
		} else {
			daySpinner.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
		// The day wheel wraps only when it covers a whole month: with a minimum of 15 March, March
		// shows 15 to 31 and does not wrap.
		daySpinner.setWrapSelectorWheel(daySpinner.getMinValue() == 1
				&& daySpinner.getMaxValue() == currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
		monthSpinner.setWrapSelectorWheel(true);
		yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
		yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
		// Years never wrap, so the wheel stops at the bounds.
		yearSpinner.setWrapSelectorWheel(false);
		// Values are set after the ranges so that each new value lies within its range.
		yearSpinner.setValue(currentDate.get(Calendar.YEAR));
		monthSpinner.setValue(currentDate.get(Calendar.MONTH));
		daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
	}

	private void updateCalendarView() {
		// Moves the calendar to the date with no animation and without centering on it.
		calendarView.setDate(currentDate.getTimeInMillis(), false, false);
	}

	private void notifyDateChanged() {
		if (onDateChangedListener != null) {
			// The date is read back from currentDate, so the listener gets the clamped date.
			onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
		}
	}

	/** Hides the keyboard a spinner's text field may have opened. */
	private void updateInputState() {
		InputMethodManager inputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method is serving this view.
		if (inputMethodManager != null && inputMethodManager.isActive(this)) {
			inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	// ---- what the inner classes DatePicker$1 and DatePicker$2 reach ----

	static void access$1000(DatePicker picker) {
		picker.updateInputState();
	}

	/**
	 * These hand out the calendars themselves rather than copies, so the listeners change the
	 * picker's own state.
	 */
	static Calendar getCurrentDate(DatePicker picker) {
		return picker.currentDate;
	}

	static Calendar getTempDate(DatePicker picker) {
		return picker.tempDate;
	}

	static NumberPicker getDaySpinner(DatePicker picker) {
		return picker.daySpinner;
	}

	static NumberPicker access$700(DatePicker picker) {
		return picker.monthSpinner;
	}

	static NumberPicker access$900(DatePicker picker) {
		return picker.yearSpinner;
	}

	static void setDate(DatePicker picker, int year, int month, int dayOfMonth) {
		picker.setDate(year, month, dayOfMonth);
	}

	static void updateSpinners(DatePicker picker) {
		picker.updateSpinners();
	}

	static void access$1100(DatePicker picker) {
		picker.updateCalendarView();
	}

	static void access$800(DatePicker picker) {
		picker.notifyDateChanged();
	}

	/** The date kept across a configuration change. */
	static class SavedState extends View.BaseSavedState {

		/**
		 * Android rebuilds the state from a parcel through the static field named CREATOR, which
		 * DatePicker$SavedState$1 supplies.
		 */
		@SuppressWarnings("unused")
		public static final Parcelable.Creator CREATOR = new DatePicker$SavedState$1();

		final int year;
		final int month;
		final int day;

		SavedState(Parcelable superState, int year, int month, int day) {
			super(superState);
			this.year = year;
			this.month = month;
			this.day = day;
		}

		/**
		 * Reads year, month and day in the order writeToParcel writes them; changing one order
		 * without the other mixes up the fields.
		 */
		SavedState(Parcel in) {
			super(in);
			year = in.readInt();
			month = in.readInt();
			day = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(year);
			dest.writeInt(month);
			dest.writeInt(day);
		}
	}
}
