/*
 * Shows a context-menu popup that hosts ContextMenuPopupFragment in a window sized and placed from
 * resource dimensions and the UIController screen size. onCreate finds the fragment, which the
 * touch and layout code both need later. The window layout is recomputed when the window is
 * attached and again on every configuration change. The popup closes on a touch outside the
 * fragment's hit test, or when the context-menu or notification button is pressed. A static
 * initializer builds SHOW_HOME_OPTION once by running decryptString over a table prepared by
 * initDecryption.
 */
package com.selvetor.android.mwallet.view;

import com.selvetor.android.mwallet.smartwallet.R;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import o.MediaBrowserCompat$ItemCallback;

public class ContextMenuPopupActivity extends SuperActivity {
	private ContextMenuPopupFragment fragment;
	/**
	 * Assigned only once, in the static initializer, from the interned result of decryptString.
	 */
	public static final String SHOW_HOME_OPTION;
	private static boolean useReverseKey;
	private static char[] decryptTable;
	private static int decryptKey;
	private static boolean useForwardKey;

	/**
	 * Sets the table, key and branch flags that decryptString reads; the static block calls it
	 * first, before any decryptString call.
	 */
	static void initDecryption() {
		useForwardKey = true;
		decryptTable = new char[]{};
		useReverseKey = true;
		decryptKey = 0x10;
	}

	// Decodes an encoded string by looking up each index (read back to front) in the decryption table
	private static String decryptString(byte[] byteIndices, int[] intIndices, char[] charIndices, int offset) {
		// The loop length and index live in static fields of MediaBrowserCompat$ItemCallback
		// rather than in locals, so this block holds that class's shared
		// INotificationSideChannel$Stub$Proxy lock while they change.
		synchronized (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub$Proxy) {
			final char[] table = decryptTable;
			final int key = decryptKey;
			// The flags pick the input array: the byte array when useForwardKey is set, else the
			// char array when useReverseKey is set, else the int array. Only the chosen array is
			// read, so the others may be null. initDecryption sets both flags true, so the byte
			// branch runs.
			if (useForwardKey) {
				final char[] dest = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = byteIndices.length];
				for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; ++MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub) {
					// Output position i reads input position length-1-i, so a 3-element input
					// fills dest[0] from byteIndices[2]. This branch adds the offset to the index,
					// while the other two subtract it, and every branch subtracts key from the
					// table char.
					dest[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[byteIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] + offset] - key);
				}
				return new String(dest);
			}
			if (useReverseKey) {
				final char[] dest2 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = charIndices.length];
				for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; ++MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub) {
					dest2[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[charIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - key);
				}
				return new String(dest2);
			}
			final char[] dest3 = new char[MediaBrowserCompat$ItemCallback.INotificationSideChannel = intIndices.length];
			for (MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub = 0; MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub < MediaBrowserCompat$ItemCallback.INotificationSideChannel; ++MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub) {
				dest3[MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] = (char) (table[intIndices[MediaBrowserCompat$ItemCallback.INotificationSideChannel - 1 - MediaBrowserCompat$ItemCallback.INotificationSideChannel$Stub] - offset] - key);
			}
			return new String(dest3);
		}
	}

	static {
		initDecryption();
		// The shift gives 0 for any non-negative timeout below 65536, so the offset passed is 127.
		// The null int and char arrays are never read because the byte branch is taken.
		SHOW_HOME_OPTION = decryptString(new byte[]{}, null, null,
				(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127).intern();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the superclass already sees the value during its own
		// onCreate.
		showCustomTitle = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_activity_layout);
		// dispatchTouchEvent and adjustWindowLayout both dereference this field, so it has to be
		// assigned here, before any touch arrives or the window is attached.
		fragment = (ContextMenuPopupFragment) getSupportFragmentManager()
				.findFragmentById(R.id.context_menu_popup_fragment);
	}

	/**
	 * Either button closes the popup instead of running the superclass handling.
	 */
	@Override
	public void handleContextMenuButton(View view) {
		finish();
	}

	@Override
	public void handleNotificationButton(View view) {
		finish();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs once the window is attached, when the decor view holds the
		// WindowManager.LayoutParams that adjustWindowLayout casts and updates.
		adjustWindowLayout();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Repeated on configuration changes because the popup's width share and its available
		// height both depend on the current screen width and height.
		adjustWindowLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A touch outside the popup content closes the popup
		if (!fragment.INotificationSideChannel$Stub(event.getX(), event.getY())) {
			finish();
			// Returning true consumes the touch, so no view under the popup receives it.
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Makes the window and decor background use the same colour resource and pins the window to
	 * the right of the screen. It then sets the y offset, the width share and a height capped to
	 * the space left above the tabs, and applies the result.
	 */
	private void adjustWindowLayout() {
		getWindow().setBackgroundDrawableResource(17170445);
		View window = getWindow().getDecorView();
		window.setBackgroundColor(getResources().getColor(17170445));
		final WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) window.getLayoutParams();
		layoutParams.gravity = 53;
		layoutParams.x = 0;
		final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-1, (int) getResources().getDimension(R.dimen.message_item_height));
		// The row fills the width, is one message_item_height tall, and takes its right margin
		// from the superclass field mPopupX.
		linearLayoutParams.setMargins(0, 0, (int) super.mPopupX, 0);
		fragment.INotificationSideChannel$Stub().setLayoutParams(linearLayoutParams);
		if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
			Log.i("jdoe", getResources().getDimensionPixelSize(R.dimen.app_title_height) + "");
			Log.i("jdoe", getResources().getDimensionPixelSize(R.dimen.message_item_height) + "");
		}
		// With a 56 px title and a 48 px item height, y is 8 px.
		layoutParams.y = getResources().getDimensionPixelSize(R.dimen.app_title_height) - getResources().getDimensionPixelSize(R.dimen.message_item_height);
		if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
			Log.i("jdoe", layoutParams.y + "");
		}
		layoutParams.width = UIController.getInstance().getScreenWidth() * 60 / 100;
		// Portrait takes 60% of the width and landscape takes 50%: 1080 px wide gives 648, and
		// 1920 px wide gives 960.
		if (UIController.getInstance().getScreenWidth() < UIController.getInstance().getScreenHeight()) {
			layoutParams.width = UIController.getInstance().getScreenWidth() * 60 / 100;
		} else {
			layoutParams.width = UIController.getInstance().getScreenWidth() * 50 / 100;
		}
		if (MwalletBaseApplicationClass.getInstance().isDebugBuild()) {
			Log.i("jdoe", getResources().getDimensionPixelSize(R.dimen.totalVisibleTabHeight) + "");
		}
		// Space from the popup's top down to the tab bar: for example, 1920 - 8 - 150 = 1762 px.
		int availableHeight = UIController.getInstance().getScreenHeight() - layoutParams.y - (int) getResources().getDimension(R.dimen.totalVisibleTabHeight);
		// Height of five menu rows plus top and bottom padding: 48 px rows and 8 px padding give
		// 256 px, which fits in 1762, so the height wraps.
		int dimension = (int) (getResources().getDimension(R.dimen.popup_menu_row_height) * 5.0f + getResources().getDimension(R.dimen.popup_menu_padding) * 2.0f);
		// Limit the popup to the space left below it, otherwise wrap its content
		if (dimension > availableHeight) {
			layoutParams.height = availableHeight;
		} else {
			layoutParams.height = -2;
		}
		// Edits to the params object affect the attached window only once they are pushed through
		// this call.
		getWindowManager().updateViewLayout(window, layoutParams);
	}
}
