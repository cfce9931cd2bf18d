/*
 * Builds the About screen: it shows the app version, optional legal, HTML, caption and footer
 * text, and lets the user ask for the latest version. onCreate reads a boolean extra, which
 * createIntent writes, to set the toolbar icon flags. It then binds and hides views and calls
 * showVersionInfo. Tapping the update button runs a remote call through a LoadingScreen, which
 * stores the result in versionInfo. The completion handler then shows an error or calls
 * showUpdateDialog. Every key string passes through decrypt, so initKeys must run before any of
 * them is decoded.
 */
package com.selvetor.android.mwallet.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.Version;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;
import com.selvetor.android.mwallet.view.loading.LoadingScreenHandler;

import o.MediaBrowserCompat$MediaBrowserImpl;

/**
 * Show basic information about the Application.
 */
public class AboutActivity extends SuperActivity {

	// Key parts of the cipher used to decode the string literals of this class
	private static char key0;
	private static char key1;
	private static char key2;
	private static char key3;

	/**
	 * Bundle Extra used to decide if the check for update button should be shown or not
	 */
	public static final String SHOW_CHECK_FOR_UPDATE;

	static {
		initKeys();
		// initKeys runs first in the static block because decrypt reads the key fields, and they
		// would still be zero here otherwise.
		SHOW_CHECK_FOR_UPDATE = decrypt(new char[]{}, 0 - KeyEvent.keyCodeFromString("")).intern();
	}
	
	/**
	 * Set from the intent extra in onCreate, and false when the extra is absent.
	 */
	private boolean flagExtra = false;
	private TextView versionView;
	private TextView legalView;
	private TextView captionView;
	private TextView captionSubView;
	private TextView htmlView;
	private TextView footerView;
	private TextView updateView;
	private TextView detailView;
	private TextView checkForUpdateView;
	
	/**
	 * Written by the update-check operation and read by showUpdateDialog and its dialog callbacks,
	 * so it holds the most recent check's result.
	 */
	private Version versionInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The icon flags are set before super.onCreate is called. Both branches set the same icon
		// flags; only the second also turns off the context menu.
		flagExtra = getIntent().getBooleanExtra(decrypt(new char[]{}, getApplicationInfo().targetSdkVersion * 0).intern(), false);

		if (flagExtra){
			showHomeIcon 				= true;
			showBackIcon				= true;
			showLogoutIcon 				= false;
			showNotificationIcon		= true;
		}else{
			showHomeIcon 				= true;
			showBackIcon 				= true;
			showContextMenu				= false;
			showLogoutIcon 				= false;
			showNotificationIcon		= true;
		}

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about_activity_layout);	
		
		findViewById(R.id.menuLayout).setVisibility(View.GONE);

		versionView				= (TextView) findViewById(R.id.versionTV);
		updateView				= (TextView) findViewById(R.id.updateStatusTV);
		detailView				= (TextView) findViewById(R.id.aboutTV);
		legalView 				= (TextView) findViewById(R.id.legalTV);
		
		captionView 			= (TextView) findViewById(R.id.captionTV);
		captionSubView 			= (TextView) findViewById(R.id.captionTV2);
		footerView 				= (TextView) findViewById(R.id.aboutFooterTV);
		
		// The HTML view may be missing from the layout, so it is bound only when present. It is
		// shown only when the html string resource is non-empty.
		if(findViewById(R.id.html) != null){
			htmlView = (TextView) findViewById(R.id.html);
			if(!getResources().getString(R.string.html).isEmpty()){
				htmlView.setVisibility(View.VISIBLE);
				htmlView.setText(Html.fromHtml(getResources().getString(R.string.html)));
			}
			else
				htmlView.setVisibility(View.GONE);
		}
		
		checkForUpdateView  	= (TextView)findViewById(R.id.checkForUpdatesTV);
		
		// Views whose layout text is empty are hidden. The caption's second line is hidden
		// together with the caption.
		if(detailView.getText().equals("")){
			detailView.setVisibility(View.GONE);
		}
		if(footerView.getText().equals("")){
			footerView.setVisibility(View.GONE);
		}
		if(captionView.getText().equals("")){
			captionView.setVisibility(View.GONE);
			captionSubView.setVisibility(View.GONE);
		}
		
		// The legal text is the resource text, a decoded separator and an ending supplied by the
		// application object, joined in that order.
		if(MwalletBaseApplicationClass.getInstance().isAboutLegalTextShown()){
			legalView.setText(getString(R.string.legal_text) + decrypt(new char[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 0).intern()
					+ MwalletBaseApplicationClass.getInstance().getAboutLegalTextEnd());
		}
		else{
			legalView.setVisibility(View.GONE);
		}
		
		MwalletBaseApplicationClass.getInstance().applyBrand(this, findViewById(R.id.toolBar));
		
		showVersionInfo();
	}

	/**
	 * Update version information
	 */
	public void showVersionInfo(){
		// When updates are not offered, both the update status and the detail text are hidden,
		// even if the detail text was shown above.
		if(!MwalletBaseApplicationClass.getInstance().isAboutUpdateOffered()){
			updateView.setVisibility(View.GONE);
			detailView.setVisibility(View.GONE);
		}

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = packageInfo.versionName;
			// Appends to the label's existing layout text rather than replacing it. If the package
			// lookup fails, the exception is ignored and the label keeps only its layout text.
			versionView.setText(versionView.getText().toString() + decrypt(new char[]{}, getPackageName().length() * 0).intern()
						+ versionName + "-1-" + decrypt(new char[]{}, getApplicationInfo().targetSdkVersion * 0).intern());
		} catch (PackageManager.NameNotFoundException ignored) {
		}
	}

	/**
	 * When the user hits the check for update button.
	 * 
	 * @param view is the current view
	 */
	public void checkForUpdateOnClick(final View view) {
		if(MwalletBaseApplicationClass.getInstance().isDebugBuild()){
			Log.i("Info","checkForUpdateOnClick");
		}

		// Disabling the view stops repeated taps from starting overlapping checks until the
		// completion handler turns it back on.
		view.setClickable(false);

		Runnable operation = new Runnable() {
			@Override
			public void run() {
				try {
					// the button is made clickable again by the handler, on the main thread
					versionInfo = Controller.getInstance().INotificationSideChannel$Stub$Proxy();
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			}

			// Passes checked exceptions of the remote call on unchanged
			@SuppressWarnings("unchecked")
			private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		};

		LoadingScreenHandler resultHandler = new LoadingScreenHandler() {
			@Override
			public void handleOperationCompleted(int processId, Bundle resultData, Throwable throwable) {
				view.setClickable(true);
				// A processId of 2 reports the throwable, 0 does nothing, and any other value,
				// such as 1, opens the update dialog.
				if(processId == 2) {
					// Operation failed. So report the error
					UIController.showError(throwable, AboutActivity.this, false);
				} else if (processId != 0) {
					// Operation Success. So Perform the result
					showUpdateDialog();				
				}
			}

		};

		new LoadingScreen(AboutActivity.this, operation, resultHandler, "", getString(R.string.status_checking_updates), false);
	}

	/**
	 * Return an intent to Launch AboutActivity.
	 * 
	 * @param showCheckForUpdate Boolean value to indicate if the check for update should be shown or not.
	 * @param context Context to start the activity inside.
	 * @return the created Intent
	 */
	public static Intent createIntent(boolean showCheckForUpdate,Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		// The extra key here must decode to the same string onCreate reads, or flagExtra will
		// always stay false.
		intent.putExtra(decrypt(new char[]{}, 0 - TextUtils.getOffsetBefore("", 0)).intern(), showCheckForUpdate);
		intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.title_about));
		intent.putExtra(SuperActivity.TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.expresswallet));
		return intent;
	}


	private void showUpdateDialog(){
		// A null result is treated as up to date. A discontinued version gets a dialog with only
		// OK, while an ordinary update also gets Cancel. In both, confirming opens
		// getLatestVersionUrl, and a null latest version shows as an empty string in the message.
		if (this.versionInfo == null || this.versionInfo.isIsLatest()){
			UIController.showMessage(getString(R.string.version_is_up_to_date), this);
		} else if (this.versionInfo.isIsDiscontinued()){
			// Call the update of the application
			UIController.getInstance().showDialog(getString(R.string.version_discontinued, (this.versionInfo.getLatestVersion() != null ? this.versionInfo.getLatestVersion() : "")), new Runnable() {
				
				@Override
				public void run() {
					String url = versionInfo.getLatestVersionUrl();
					UIController.getInstance().openUrl(url, AboutActivity.this);
				}
			}, null, this, getString(R.string.ok), null, false, true);
		}else{
			// Call the update of the application
			UIController.getInstance().showDialog(getString(R.string.version_update_available, (this.versionInfo.getLatestVersion() != null ? this.versionInfo.getLatestVersion() : "")), new Runnable() {
				
				@Override
				public void run() {
					String url = versionInfo.getLatestVersionUrl();
					UIController.getInstance().openUrl(url, AboutActivity.this);
				}
			}, null, this, getString(R.string.ok),
					getString(R.string.cancel), false, true);
		}
	}

	/**
	 * Decodes an encoded string literal pairwise with a TEA-style block cipher.
	 */
	private static String decrypt(char[] data, int length) {
		String result;
		// The loop index is a shared static field, so the lock keeps concurrent calls from moving
		// each other's position.
		synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
			char[] decoded = new char[data.length];
			MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
			char[] block = new char[2];
			while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < data.length) {
				block[0] = data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
				block[1] = data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
				// Each pair of chars gets 16 rounds. The sum starts at 58224 and drops by 40503
				// per round; char arithmetic wraps modulo 65536.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					block[1] -= block[0] + sum ^ (block[0] << 4) + key2
							^ (block[0] >>> 5) + key3;
					block[0] -= block[1] + sum ^ (block[1] << 4) + key0
							^ (block[1] >>> 5) + key1;
					sum -= 40503;
				}
				decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = block[0];
				decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = block[1];
				MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
			}
			// length sets how many decoded chars form the result, so it must not exceed the
			// decoded array's length.
			result = new String(decoded, 0, length);
		}
		return result;
	}

	/**
	 * Fills the four key chars that decrypt combines into every round.
	 */
	static void initKeys() {
		key2 = '\u66d4';
		key3 = '\ube42';
		key1 = '\u7709';
		key0 = '\u788e';
	}

}
