/*
 * Handles a tap on a favorite bill row, unless the fragment's access$1800 check is true. It reads
 * the row's ListItemWrapper from the captured view's tag and passes the favorite's alias, code and
 * due amount to the fragment.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.view.View;

import com.selvetor.android.mwallet.model.favorite.Favorite;

class FavoriteBillsFragment$22 implements View.OnClickListener {
    final View val$anchorView;
    final FavoriteBillsFragment this$0;

    FavoriteBillsFragment$22(FavoriteBillsFragment this$0, View view) {
        this.this$0 = this$0;
        this.val$anchorView = view;
    }

    @Override
    public void onClick(View v) {
        if (!FavoriteBillsFragment.access$1800(this.this$0)) {
            ListItemWrapper wrapper = (ListItemWrapper) this.val$anchorView.getTag();
            Favorite favorite = wrapper.favorite;
            // When the row has no bill, the due amount is passed as an empty string.
            this.this$0.INotificationSideChannel$Stub(favorite.getAlias(), favorite.getCode(), wrapper.bill != null ? wrapper.bill.getDueAmount() : "");
        }
    }
}
