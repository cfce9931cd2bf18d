package com.selvetor.android.mwallet.view.settings;

import android.view.View;

/**
 * click listener for changing the password
 *
 */
class ChangePasswordClickListener implements View.OnClickListener {
    private static int sNext = 1;
    private static int sBase;
    /**
     * Fragment to handle the change password click
     */
    final ChangePasswordFragment fragment;

    /**
     * Change password click listner c'tor
     *
     * @param fragment the given fragment to handle the click
     */
    ChangePasswordClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed on so changePassword can disable and later re-enable it.
     */
    @Override
    public void onClick(View view) {
        int i = sBase + 23;
        sNext = i % 128;
        if ((i % 2 == 0 ? 78 : 33) != 78) {
            fragment.changePassword(view);
        } else {
            fragment.changePassword(view);
            Object obj = null;
            obj.hashCode();
        }
    }
}
