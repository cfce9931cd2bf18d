/*
 * Home screen activity. onCreate derives activation mode from the application's activation,
 * sign-up and startup state, and that mode decides the logout or wallet icon and what back and the
 * menu do. It shows any Throwable carried by the launching intent and registers a
 * LocaleChangedReceiver, which onDestroy unregisters. It then loads notifications through
 * runLoadingScreen, opening the popup only when NotificationMessagesManager holds a message code
 * to open. createIntent builds the launch intent, and a private decoder rebuilds the keys used for
 * intent extras and the receiver action from a shared key table.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.selvetor.android.mwallet.controller.ApplicationContextException;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.LocaleChangedReceiver;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public class MwalletHomeActivity extends SuperActivity {
	// ///////////////////////////////////////////////////////////////////
	boolean activationMode;
	/**
	 * Found in onCreate; onConfigurationChanged rebuilds its grid, so it has to be set before any
	 * configuration change reaches this activity.
	 */
	MainMenuFragment mainMenuFragment;
	public static final String LOGIN_REQUIRED;
	public static final String HOME_INITIALIZE_FROM_QUICK_MENU;
	public static final String EXCEPTION_HAPPENS_INSIDE_LOGIN;

	// ///////////////////////////////////////////////////////////////////
	// broadcast receivers
	private LocaleChangedReceiver localeChangedReceiver;

	/**
	 * Null until the end of onCreate, which opens the preferences file named firstTimeRunWallet1
	 * in mode 0, the private mode.
	 */
	SharedPreferences firstTimeRunPrefs;
	/**
	 * Shared key table that decodeString copies slices from; it is filled by initDecodeKey in the
	 * static block.
	 */
	private static char[] decodeKey;

	static {
		// The key table must exist first, because every decodeString call below reads from it.
		initDecodeKey();
		LOGIN_REQUIRED = decodeString(new int[]{}, new byte[]{}, false).intern();
		HOME_INITIALIZE_FROM_QUICK_MENU = decodeString(new int[]{}, new byte[]{}, true).intern();
		EXCEPTION_HAPPENS_INSIDE_LOGIN = decodeString(new int[]{}, new byte[]{}, true).intern();
	}

	public MwalletHomeActivity() {
		firstTimeRunPrefs = null;
	}

	// ///////////////////////////////////////////////////////////////////
	// start activity parameters
	@Override
	public void onCreate(Bundle savedInstanceState) {

		showHomeIcon = false;
		showBackIcon = false;

		// True only when the app is activated or signed up and the startup mode is ACTIVATION. For
		// example, a signed-up app in another startup mode gives false, so the wallet icon shows
		// and back asks to exit.
		activationMode = MwalletBaseApplicationClass.getInstance().isActivated()
				|| MwalletBaseApplicationClass.getInstance()
						.isSignedUp() ? (MwalletBaseApplicationClass
				.getInstance()
				.getStartupMode() == MwalletBaseApplicationClass.StartupMode.ACTIVATION ? true
				: false)
				: false;

		if (activationMode){
			showLogoutIcon = true;
		}
		else{
			showLogoutIcon = false;
			showMwalletIcon = true;
		}
		showContextMenu = false;


		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_layout);

		// initialize activity parameters
		Controller.getInstance().clearEarlierResults();

		// initialize view
		mainMenuFragment = (MainMenuFragment) getSupportFragmentManager()
				.findFragmentById(R.id.homeContentFrame);

		// show the exception passed in the intent, if any
		Throwable exception = (Throwable) getIntent().getSerializableExtra(
				decodeString(new int[]{}, new byte[]{}, true).intern());
		// createIntent stores the exception under this key; without that extra the lookup yields
		// null and no error is shown.
		if (exception != null)
			UIController.showError(exception, this, false);

		// register broadcast receivers
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(decodeString(new int[]{}, new byte[]{}, true).intern());
		localeChangedReceiver = new LocaleChangedReceiver();
		// The receiver stays registered for the activity's whole life and is paired with
		// unregisterReceiver in onDestroy.
		registerReceiver(localeChangedReceiver, intentFilter);

		// if loading notification ,show loading screen
		if (NotificationMessagesManager.getInstance().getMessageCodeToOpen() != null)
			runLoadingScreen(true);
		else {
			// load the notifications for the unread counter, without the popup
			MwalletHomeActivity$3 loadCounter = new MwalletHomeActivity$3();
			// The activity has to be assigned before run, since MwalletHomeActivity$3 takes none
			// in its constructor; run executes here on the calling thread.
			loadCounter.activity = this;
			loadCounter.run();
		}
		firstTimeRunPrefs = getSharedPreferences("firstTimeRunWallet1", 0);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		mainMenuFragment.setupGrid();

	}

	public static Intent createIntent(boolean isClearTasks, Activity activity,
			Throwable exception, boolean isShowLoading) {

		Intent intent;
		// A null activity falls back to the application context for building the intent.
		if (activity != null)
			intent = new Intent(activity, MwalletHomeActivity.class);
		else
			intent = new Intent(MwalletBaseApplicationClass
					.getAppContext(), MwalletHomeActivity.class);

		intent.putExtra(
				SuperActivity.TITLE_FIRST_LINE,
				MwalletBaseApplicationClass.getAppContext()
						.getString(R.string.main_menu));

		// to carry the throwed exception to home Activity
		if (exception != null) {
			intent.putExtra(decodeString(new int[]{}, new byte[]{}, true).intern(), exception);

			// Only this exception type adds the boolean extra, which is true for error codes
			// 131077 or 131079; for example, code 131078 stores false.
			if (exception instanceof ApplicationContextException) {
				intent.putExtra(decodeString(new int[]{}, new byte[]{}, false).intern(),
						((ApplicationContextException) exception)
								.getErrorCode() == 131077
								|| ((ApplicationContextException) exception)
										.getErrorCode() == 131079
								);
			}
		}

		// clear the activities above home if requested
		if (isClearTasks)
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		return intent;
	}

	// ///////////////////////////////////////////////////////////////////
	// navigation
	@Override
	public void onBackPressed() {
		// With no sliding menu, or when its check returns false, back asks to log out in
		// activation mode or to exit otherwise; in every other case the sliding menu is called
		// with true.
		if (slidingMenu == null || !slidingMenu.INotificationSideChannel$Stub$Proxy()) {
			if (activationMode )
				UIController.getInstance().askLogout(
						MwalletHomeActivity.this, false);
			else
				UIController.getInstance().askExit(
						MwalletHomeActivity.this, false);

		} else
			slidingMenu.INotificationSideChannel(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main_menu, menu);

		// The logout item is made visible only in activation mode, while settings is made visible
		// every time.
		if(activationMode )menu.findItem(R.id.menu_logout).setVisible(true);
		menu.findItem(R.id.menu_settings).setVisible(true);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_settings:
			UIController.getInstance().askExit(this, false);
			return true;
		case R.id.menu_logout:
			UIController.getInstance().askLogout(this, false);
			return true;
		}

		// Items not matched above fall through to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Must follow the registration in onCreate; unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(localeChangedReceiver);
	}

	// ////////////////////////////////////////////////////////////////////////////
	// loading the wallet
	public void runLoadingScreen(boolean openPopup) {

		// Each call builds a fresh work runnable and handler, which LoadingScreen receives with an
		// empty title and the receiving-notifications text; the LoadingScreen object itself is not
		// kept.
		MwalletHomeActivity$1 loading = new MwalletHomeActivity$1(this);
		MwalletHomeActivity$2 handler = new MwalletHomeActivity$2(this, openPopup);
		new LoadingScreen(MwalletHomeActivity.this, loading, handler, "", getString(R.string.receivingNotifications),
				false, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the counter each time the screen returns to the foreground, so counts that
		// changed elsewhere are shown.
		updateNotificationCounter(NotificationMessagesManager.getInstance()
				.getUnreadMessageNumber());
		// the locale changed while home was open (LocaleChangedReceiver): ask to restart
		if (UIController.isLocaleChanged())
			startActivity(new Intent(this, LocaleChangedActivity.class));
	}

	/**
	 * Builds the key table into decodeKey; the static initializer calls it once.
	 */
	static void initDecodeKey() {
		decodeKey = new char[]{};
	}

	// Rebuilds a string from a slice of the key table: {offset, length, shift, rotation}
	private static String decodeString(int[] params, byte[] mask, boolean reverse) {
		if (params.length == 0) return "";
		// Decoding holds a shared lock object, so two decodes under this lock never run at the
		// same time.
		synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
			int offset = params[0];
			int length = params[1];
			// params[2] is the amount subtracted from every char at the end, and params[3] is the
			// rotation amount.
			int lg = params[2];
			int delta = params[3];
			char[] source = decodeKey;
			char[] buf = new char[length];
			System.arraycopy(source, offset, buf, 0, length);
			// Without a mask, the copied slice itself is worked on in place.
			char[] decoded2 = mask != null ? new char[length] : buf;
			int i = 0;
			int xor = 0;
			// each char is doubled, gets its mask bit and loses the previous decoded char
			if (mask != null) {
				while (i < length) {
					int xor2 = buf[i];
					// Worked example: a source char of 5 with mask bit 1 and a previous decoded
					// char of 3 gives (1 + 10) - 3 = 8, and 8 is then subtracted from the next
					// char.
					xor2 = ((mask[i] == 1 ? 1 : 0) + (xor2 << 1)) - xor;
					decoded2[i] = (char) xor2;
					xor = decoded2[i];
					i++;
				}
			}
			char[] tail = new char[length];
			// Rotates left by delta; with length 5 and delta 2, the chars abcde become cdeab.
			if (delta > 0) {
				System.arraycopy(decoded2, 0, tail, 0, length);
				int resultDelta = length - delta;
				System.arraycopy(tail, 0, decoded2, resultDelta, delta);
				System.arraycopy(tail, delta, decoded2, 0, resultDelta);
			}
			// When reverse is false, result aliases decoded2, so the loop below changes nothing.
			char[] result = reverse ? new char[length] : decoded2;
			for (i = 0; i < length; i = i + 1) {
				if (reverse) {
					result[i] = decoded2[(length - i) - 1];
				}
			}
			// Lowers each char by params[2], the same value held in lg; with 3, for example, char
			// code 100 becomes 97.
			if (lg > 0) {
				for (i = 0; i < length; i++) {
					result[i] = (char) (result[i] - params[2]);
				}
			}
			return new String(result);
		}
	}
}
