package com.selvetor.android.mwallet.view;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text-selection action mode callback that replaces the menu with a single Copy item built from
 * the platform copy id and label.
 */
class UIController$27 implements ActionMode.Callback {

    // counters that steer the parity checks below
    private static int extraValue = 1;
    private static int extra = 0;

    UIController$27() {
        super();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem) {
        int sum = extraValue + 115;
        extra = sum % 128;
        int next = extra + 125;
        extraValue = next % 128;
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // On the first call extraValue is 1, so sum is 28, even, and Copy gets order 0; with one
        // item the order value does not change the layout.
        int sum = extraValue + 27;
        extra = sum % 128;
        if (sum % 2 == 0) {
            menu.clear();
            menu.add(0, android.R.id.copy, 0, android.R.string.copy);
        } else {
            menu.clear();
            menu.add(0, android.R.id.copy, 1, android.R.string.copy);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionmode) {
        int sum = extraValue + 43;
        extra = sum % 128;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu) {
        int sum = extraValue + 115;
        extra = sum % 128;
        int next = extra + 81;
        extraValue = next % 128;
        return false;
    }
}
