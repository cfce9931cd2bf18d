/*
 * Rechecks a bill's amount field through the fragment on each text change and clears the field's
 * error once the check passes. A failing check leaves any current error in place.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.selvetor.android.mwallet.model.Bill;

class FavoriteBillsFragment$20 implements TextWatcher {
	FavoriteBillsFragment$20(FavoriteBillsFragment fragment, EditText amount, Bill bill, ListItemWrapper wrapper) {
		this.fragment = fragment;
		this.amount = amount;
		this.bill = bill;
		this.wrapper = wrapper;
	}

	public void afterTextChanged(Editable s) {
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	/**
	 * This runs on every keystroke, after the text has changed, so the check sees the new content.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// check the field content
		boolean valid = fragment.INotificationSideChannel(amount, bill, wrapper);
		
		// valid amount: clear the error
		if(valid)
			amount.setError(null);
		
	}

	// Data
	final FavoriteBillsFragment fragment;
	final EditText amount;
	final Bill bill;
	final ListItemWrapper wrapper;

}
