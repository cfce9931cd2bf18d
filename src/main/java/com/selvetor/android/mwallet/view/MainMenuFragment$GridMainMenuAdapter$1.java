/*
 * Click listener bound to one main-menu grid item: it keeps the adapter and that item's link
 * object from construction. On a click, it passes the adapter's fragment and the item's id to the
 * fragment's static helper.
 */
package com.selvetor.android.mwallet.view;

import android.view.View;

/* Opens the selected main-menu item when clicked. */
class MainMenuFragment$GridMainMenuAdapter$1 implements View.OnClickListener
{
    private static int stepA;
    private static int stepB = 1;
    final MainMenuFragment.GridMainMenuAdapter adapter;
    final ListLinkObject linkObject;
    
    MainMenuFragment$GridMainMenuAdapter$1(final MainMenuFragment.GridMainMenuAdapter adapter, final ListLinkObject linkObject) {
        this.adapter = adapter;
        this.linkObject = linkObject;
    }
    
    @Override
    public void onClick(final View view) {
        try {
            int step = stepA + 37;
            stepB = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        // The id comes from the link object captured when the listener was built, so each cell
        // reports its own item.
        MainMenuFragment.INotificationSideChannel$Default(this.adapter.getFragment(), this.linkObject.getId());
        int step = stepA + 87;
        stepB = step % 128;
        int parity = step % 2;
    }
}
