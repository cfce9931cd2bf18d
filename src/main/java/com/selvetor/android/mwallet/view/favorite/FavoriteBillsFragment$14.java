/*
 * Click listener for one list row. It posts a $14$1 runnable to the activity's UI thread, which
 * shows that row's wrapper error string.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.view.View;

class FavoriteBillsFragment$14 implements View.OnClickListener {
	FavoriteBillsFragment$14(FavoriteBillsFragment fragment, final ListItemWrapper wrapper) {
		this.fragment = fragment;
		this.wrapper = wrapper;
	}

	public void onClick(View v) {
		fragment.getActivity().runOnUiThread(new FavoriteBillsFragment$14$1(this));
	}

	// Data
	final FavoriteBillsFragment fragment;
	final ListItemWrapper wrapper;

}
