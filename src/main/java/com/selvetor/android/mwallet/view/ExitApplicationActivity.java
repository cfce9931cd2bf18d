/*
 * Ends the app. launch starts this activity in a fresh task that clears the old one and is kept
 * out of recents, and onCreate then finishes the activity and calls System.exit(0), ending the
 * process.
 */
package com.selvetor.android.mwallet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class ExitApplicationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finishAndRemoveTask exists only from API 21; older versions just finish the activity.
		if (Build.VERSION.SDK_INT >= 21) {
			finishAndRemoveTask();
		} else {
			finish();
		}
		System.exit(0);
	}

	public static void launch(Context context) {
		final Intent intent = new Intent(context, ExitApplicationActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}
}
