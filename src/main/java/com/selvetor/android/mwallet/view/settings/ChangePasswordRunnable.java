package com.selvetor.android.mwallet.view.settings;

import com.selvetor.android.mwallet.controller.Controller;

/**
 * runnable to handle the password change operation
 *
 */
class ChangePasswordRunnable implements Runnable {
    private static int sNext = 1;
    private static int sBase;
    /**
     * The confirmation password of the new password
     */
    final String confirmPassword;
    /**
     * The old password
     */
    final String oldPassword;
    /**
     * The fragment to start the operation against
     */
    final ChangePasswordFragment fragment;

    /**
     * Change password runnable c'tor
     *
     * @param fragment        fragment to start the operation against
     * @param confirmPassword the confirmation of the new password
     * @param oldPassword     the old password
     */
    ChangePasswordRunnable(ChangePasswordFragment fragment, String confirmPassword, String oldPassword) {
        // The new password arrives as the confirm field's text; the fragment has already checked
        // that it is not empty.
        this.fragment = fragment;
        this.confirmPassword = confirmPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public void run() {
        // Starting from sNext = 1, i is 14 and sBase becomes 14; 14 is even, so the first branch
        // is skipped.
        int i = sNext + 13;
        sBase = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            String currentUser = Controller.getInstance().getUserName();
            Controller.getInstance().INotificationSideChannel$Stub$Proxy(currentUser, currentUser, confirmPassword, oldPassword);
            Object obj = null;
            obj.hashCode();
            return;
        }
        // The current user string is passed as both the first and the second argument, followed by
        // the new password and then the old one.
        String currentUser = Controller.getInstance().getUserName();
        Controller.getInstance().INotificationSideChannel$Stub$Proxy(currentUser, currentUser, confirmPassword, oldPassword);
    }
}
