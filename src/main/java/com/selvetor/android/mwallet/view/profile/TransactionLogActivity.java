/*
 * Hosts a TransactionLogFragment declared in the layout and adds one options menu item that asks
 * the fragment to show its advanced search. onPrepareOptionsMenu clears the menu while the
 * advanced search is showing and adds the item again once it is hidden. createIntent packs both
 * title lines, the clear-top flag, an optional search request and the more-menu flag, using extra
 * keys produced by decode. The static initializer must set decodeKey before its two decode calls,
 * because decode reads that key.
 */
package com.selvetor.android.mwallet.view.profile;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.requests.FinancialTransactionSearchRequest;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class TransactionLogActivity extends SuperActivity {
    /**
     * Written only by initDecodeKey. Every decode result depends on it, so it has to be set before
     * the first decode call.
     */
    private static long decodeKey;
    public static final String FINANCAIL_TX_SEARCH_REQUEST;
    public static final String SEARCH_REMOTE;
	/**
	 * Set in onCreate from the layout. Both menu listeners and onPrepareOptionsMenu dereference
	 * it, so they rely on onCreate having run first.
	 */
	TransactionLogFragment transactionLogFragment;
    // Counters driving the integrity-check branches below
    private static int state = 1;
    private static int savedState;

	static {
        initDecodeKey();
        float minVolume = AudioTrack.getMinVolume();
		// The offset is the sign of AudioTrack.getMinVolume(): 1, 0 or -1.
		SEARCH_REMOTE = decode(new char[]{}, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern();
		// Color.blue(0) extracts the blue channel of the integer 0, so the offset here is 0.
		FINANCAIL_TX_SEARCH_REQUEST = decode(new char[]{}, Color.blue(0)).intern();
        int next = state + 87;
        savedState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        int next = savedState + 107;
        state = next % 128;
        if (next % 2 != 0) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_transaction_log);
			// The cast assumes the layout declares a TransactionLogFragment under this id.
			transactionLogFragment = (TransactionLogFragment) getSupportFragmentManager()
					.findFragmentById(R.id.transaction_log_fragment);
		} else {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_transaction_log);
            transactionLogFragment = (TransactionLogFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.transaction_log_fragment);
            int crash = 39 / 0;
		}
        next = state + 75;
        savedState = next % 128;
    }

	public static Intent createIntent(Activity activity, String title,
			FinancialTransactionSearchRequest searchRequest,
			boolean isFromMoreMenu) {
		Intent intent = new Intent(activity, TransactionLogActivity.class);

		intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass
				.getAppContext().getString(
						R.string.transaction_log_title));
		intent.putExtra(TITLE_SECOND_LINE, title);
		// With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the task is brought forward and the
		// activities above it are finished, instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// When no search request is given, no extra is added under its key at all.
		if (searchRequest != null) {
            int next = savedState + 49;
            state = next % 128;
            // The parity of next selects the decode offset. For example, with savedState at 0,
            // next is 49, which is odd, so the offset is getKeyRepeatDelay() >> 16.
            intent.putExtra((next % 2 == 0
                    ? decode(new char[]{}, ViewConfiguration.getKeyRepeatDelay() + 100)
                    : decode(new char[]{}, ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), searchRequest);
		}
		// For packed position 0L, getPackedPositionType returns the group type, which is 0, so the
		// offset is 0.
		intent.putExtra(decode(new char[]{},
				ExpandableListView.getPackedPositionType(0L)).intern(), isFromMoreMenu);
		return intent;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.transaction_log_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            // Each anonymous listener keeps its own counters, separate from the activity's static
            // ones.
            private int clickState = 1;
            private int clickSavedState;

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean handled = true;
                int next = clickSavedState + 1;
                clickState = next % 128;
                if (next % 2 != 0) {
                    transactionLogFragment.showAdvancedSearch();
                } else {
                    transactionLogFragment.showAdvancedSearch();
                    handled = false;
                }
                return handled;
            }
        });
        int next = state + 19;
        savedState = next % 128;
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        int next = savedState + 45;
        state = next % 128;
		if (transactionLogFragment.isAdvancedSearchHidden()) {
			// onPrepareOptionsMenu runs each time the menu is about to be shown. This size check
			// keeps the item from being added twice, and it restores the item after the else
			// branch has cleared it.
			if (menu.size() == 0) {
                menu.add(R.string.transaction_log_menu_item).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    private int clickSavedState;
                    private int clickState = 1;

                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        int clickNext = clickSavedState + 29;
                        clickState = clickNext % 128;
                        transactionLogFragment.showAdvancedSearch();
                        clickNext = clickSavedState + 105;
                        clickState = clickNext % 128;
                        return true;
                    }
                });
                next = savedState + 67;
                state = next % 128;
			}
		} else {
            next = savedState + 87;
            state = next % 128;
            if (next % 2 == 0) {
                menu.clear();
                int crash = 91 / 0;
            } else {
                // The item is removed while the advanced search is visible, so the item is never
                // offered for a search that is already open.
                menu.clear();
            }
        }
		boolean value = super.onPrepareOptionsMenu(menu);
        next = state + 67;
        savedState = next % 128;
		return value;
	}

    static void initDecodeKey() {
        decodeKey = -4183912669196611726L;
    }

    // Decodes an obfuscated string constant
    private static String decode(char[] data, int offset) {
        String result;
        // decode writes the loop index fields, which are static and shared, so it locks on that
        // class's shared object. Without the lock, two concurrent calls would move each other's
        // index.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey, data, offset);
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            // Indices 0 to 3 act as a repeating mask. Each later char i is XORed with chars[i % 4]
            // and with (i - 4) * decodeKey, then truncated to 16 bits. For example, i = 5 uses
            // mask char 1 and multiplier 1.
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel < chars.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel - 4;
                chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub * decodeKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // The four mask chars are dropped from the result, so this needs at least four chars,
            // or the String constructor throws.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
