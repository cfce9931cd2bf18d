/*
 * A ScrollView that caps its own height. A constructor given attributes reads a pixel limit
 * through readAttributes, setMaxHeight can replace it later, and onMeasure hands the limit to
 * ScrollView as an AT_MOST height spec. The view then grows with its content only up to that size.
 * The static counters are shared by every instance and are updated on each call.
 */
package com.selvetor.android.mwallet.view.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.selvetor.android.mwallet.R;

public class MaxHeightScrollView extends ScrollView {

	/**
	 * Fallback used when the attribute is absent; each constructor sets it to 200 before
	 * readAttributes can run.
	 */
	private final int defaultMaxHeight;
	/**
	 * Stays 0 with the one-argument constructor, or when no attributes are given, until
	 * setMaxHeight is called.
	 */
	private int maxHeight;
	// Shared flow counters; the parity of each step picks the branch taken.
	private static int counterA = 1;
	private static int counterB = 0;

	public MaxHeightScrollView(Context context) {
		super(context);
		defaultMaxHeight = 200;
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		defaultMaxHeight = 200;
		// Attributes are not read in the layout editor, so maxHeight keeps its prior value there.
		if (!isInEditMode()) {
			readAttributes(context, attrs);
			counterA = (counterB + 61) % 128;
		}
		counterA = (counterB + 71) % 128;
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		defaultMaxHeight = 200;
		if (!isInEditMode()) {
			readAttributes(context, attrs);
			counterB = (counterA + 67) % 128;
		}
		counterA = (counterB + 119) % 128;
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		int step = counterA + 65;
		counterB = step % 128;
		if (step % 2 != 0) {
			int trap = 24 / 0;
		}
		TypedArray a = null;
		// With no attribute set there is nothing to read and no TypedArray to recycle, so the
		// method returns early.
		if (attrs == null) {
			return;
		} else {
			int next = counterB + 69;
			counterA = next % 128;
			a = context.obtainStyledAttributes(attrs,
					R.styleable.MediaBrowserCompat$SubscriptionCallback);
			// Index 0 of the styleable array is read as a dimension converted to pixels, and the
			// default is used when the attribute is missing.
			maxHeight = a.getDimensionPixelSize(0,
					next % 2 == 0 ? 23523 : defaultMaxHeight);
		}
		// recycle returns the TypedArray to the framework and must follow the last read from it.
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int step = counterA + 33;
		counterB = step % 128;
		if (step % 2 == 0) {
			// The parent's height spec is ignored and replaced, so content can be shorter than
			// maxHeight but is never measured taller; the width spec passes through unchanged.
			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
		} else {
			super.onMeasure(widthMeasureSpec,
					MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
			throw new NullPointerException();
		}
	}

	public void setMaxHeight(int maxHeight) {
		int step = counterA + 63;
		counterB = step % 128;
		this.maxHeight = maxHeight;
		if (step % 2 != 0) {
			throw new NullPointerException();
		}
		int next = counterB + 21;
		counterA = next % 128;
		if (next % 2 == 0) {
			throw new NullPointerException();
		}
	}

}
