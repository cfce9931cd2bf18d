/*
 * Builds the long-press menu for one favorite bill row. It adds a delete item and an edit item
 * only when the fragment's access$1800 check is false. The row view captured at construction
 * carries a ListItemWrapper in its tag, and the delete handler passes that wrapper's favorite to
 * access$900.
 */
package com.selvetor.android.mwallet.view.favorite;

import com.selvetor.android.mwallet.smartwallet.R;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

class FavoriteBillsFragment$21 implements View.OnCreateContextMenuListener {
    final View val$anchorView;
    final FavoriteBillsFragment this$0;

    FavoriteBillsFragment$21(FavoriteBillsFragment this$0, View view) {
        this.this$0 = this$0;
        this.val$anchorView = view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // When access$1800 returns true the menu gets no items at all.
        if (!FavoriteBillsFragment.access$1800(this.this$0)) {
            menu.add(this.this$0.getString(R.string.context_menu_delete)).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    FavoriteBillsFragment.access$900(FavoriteBillsFragment$21.this.this$0, ((ListItemWrapper) FavoriteBillsFragment$21.this.val$anchorView.getTag()).favorite);
                    return true;
                }
            });
            // Edit clicks are handled by FavoriteBillsFragment$21$2, which gets this listener so
            // it can reach the same row and fragment.
            menu.add(this.this$0.getString(R.string.favorite_edit)).setOnMenuItemClickListener(new FavoriteBillsFragment$21$2(this));
        }
    }
}
