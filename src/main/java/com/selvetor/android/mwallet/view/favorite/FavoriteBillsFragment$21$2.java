/*
 * Reads the wrapper tagged on the enclosing listener's anchor view and passes its favorite, with
 * 1, to the fragment's INotificationSideChannel.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.view.MenuItem;

class FavoriteBillsFragment$21$2 implements MenuItem.OnMenuItemClickListener {
	FavoriteBillsFragment$21$2(FavoriteBillsFragment$21 listener) {
		this.outer = listener;
	}

	public boolean onMenuItemClick(MenuItem item) {
		ListItemWrapper lw = (ListItemWrapper) outer.val$anchorView.getTag();
		outer.this$0.INotificationSideChannel(lw.favorite, 1);			
		// Returning true consumes the click.
		return true;
	}

	// Data
	
    final FavoriteBillsFragment$21 outer;

}
