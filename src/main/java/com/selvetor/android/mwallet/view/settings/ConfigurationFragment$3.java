/*
 * Forwards each click to the owning fragment's onConfirm, passing along the clicked view.
 */
package com.selvetor.android.mwallet.view.settings;

import android.view.View;

class ConfigurationFragment$3 implements View.OnClickListener {
	final ConfigurationFragment fragment;

	ConfigurationFragment$3(ConfigurationFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		fragment.onConfirm(view);

	}

}
