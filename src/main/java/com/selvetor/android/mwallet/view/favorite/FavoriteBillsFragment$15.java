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

	/**
	 * The label count is taken from the map size after each change. For example, three checked
	 * rows show 3.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		wrapper.isMarkedToPay = isChecked;

		// enable disable
		if (isChecked) {
			// Selections are keyed by favorite code, so two favorites with the same code share one
			// entry. Unchecking removes it.
			fragment.getSelectedItems().put(wrapper.favorite.getCode(), wrapper);
			fragment.selectItem(view, wrapper, position);
		} else {
			fragment.getSelectedItems().remove(wrapper.favorite.getCode());
			fragment.deselectItem(view, wrapper, position);
		}

		// update select button
		fragment.getSelectionButton().setText(fragment.getString(R.string.favorite_bills_selected_text, fragment.getSelectedItems().size()));

	}

	// Data
	final FavoriteBillsFragment fragment;
	final ListItemWrapper wrapper;
	final View view;
	final int position;
}
