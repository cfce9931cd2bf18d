/*
 * Runs after the contact-list privacy policy has been accepted, and opens the contact picker on
 * the owning fragment.
 */
package com.selvetor.android.mwallet.view.fawryservices;

class BillerFragment$1$1
implements Runnable {
    final BillerFragment$1 listener;

    BillerFragment$1$1(BillerFragment$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.pickContact();
    }
}
