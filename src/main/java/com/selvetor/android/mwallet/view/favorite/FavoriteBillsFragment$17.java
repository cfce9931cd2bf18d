/*
 * Puts one list row into loading state: it marks the row's wrapper as loading, shows the row's
 * progress bar and hides its thumbnail and status icon.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvetor.android.mwallet.smartwallet.R;

class FavoriteBillsFragment$17 implements Runnable {
	FavoriteBillsFragment$17(FavoriteBillsFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	public void run() {
		// update list ui
		View row = FavoriteBillsFragment.MediaBrowserCompat$CustomActionCallback(fragment).getChildAt(position);
		// getChildAt counts only rows now attached to the list, so position must index those
		// children; any other index yields null and getTag then throws.
		ListItemWrapper lw = (ListItemWrapper) row.getTag();
		lw.isLoading = true;
		((ProgressBar) row.findViewById(R.id.bills_row_progress)).setVisibility(View.VISIBLE);
		row.findViewById(R.id.bills_row_thumb).setVisibility(View.GONE);
		((ImageView) row.findViewById(R.id.bills_row_status)).setVisibility(View.GONE);
	}

	// Data
	final FavoriteBillsFragment fragment;
	final int position;

}
