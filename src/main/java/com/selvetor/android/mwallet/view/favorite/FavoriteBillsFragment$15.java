/*
 * Keeps the fragment's selection map in step with a row's pay checkbox. Checking stores the
 * wrapper under its favorite code and runs one row-update helper. Unchecking removes the entry and
 * runs the other helper. Then the select button text is rewritten with the map's size.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.view.View;
import android.widget.CompoundButton;

import com.selvetor.android.mwallet.smartwallet.R;

class FavoriteBillsFragment$15 implements CompoundButton.OnCheckedChangeListener {

	FavoriteBillsFragment$15(FavoriteBillsFragment fragment, ListItemWrapper wrapper, View row, int position) {
		this.fragment = fragment;
		this.wrapper = wrapper;
		view = row;
		this.position = position;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The wrapper flag is set before the map changes, so the row helpers below see the new
		// state.
		wrapper.isMarkedToPay = isChecked;

		// enable disable
		if (isChecked) {
			// The map is keyed by favorite code, so two rows with the same code share one entry
			// and count once in the button text.
			FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(fragment).put(wrapper.favorite.getCode(), wrapper);
			FavoriteBillsFragment.INotificationSideChannel$Stub(fragment, view, wrapper, position);
		} else {
			FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(fragment).remove(wrapper.favorite.getCode());
			FavoriteBillsFragment.INotificationSideChannel$Stub$Proxy(fragment, view, wrapper, position);
		}

		// update select button
		FavoriteBillsFragment.MediaBrowserCompat$CallbackHandler(fragment).setText(fragment.getString(R.string.favorite_bills_selected_text, FavoriteBillsFragment.MediaBrowserCompat$ConnectionCallback$StubApi21(fragment).size()));

	}

	// Data
	final FavoriteBillsFragment fragment;
	final ListItemWrapper wrapper;
	final View view;
	final int position;
}
