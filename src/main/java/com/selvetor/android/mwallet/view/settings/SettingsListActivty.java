package com.selvetor.android.mwallet.view.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

/**
 * Shows the settings screen from activity_settings_xml.
 */
public class SettingsListActivty extends SuperActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_xml);
	}

	/**
	 * used to create a new settings intent and set the title and the second Title.
	 * @param context {@link Context}
	 * @return {@link Intent} 
	 */
	public static Intent newIntent(Context context) {
		// Both title lines are read from the application context, not from the context passed in.
		// The caller's context only serves as the intent's source.
		Intent intent = new Intent(context, SettingsListActivty.class);
		// set the title of activity
		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(R.string.menu_item_settings));
		intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(R.string.menu_item_settings_eng));
		return intent;
	}

}
