/*
 * Runs the static MainMenuFragment helper on the held fragment. Both parity branches make this
 * same call after the counter step.
 */
package com.selvetor.android.mwallet.view;

class MainMenuFragment$12 implements Runnable {
    // Rolling counters; their parity picks the branch taken
    private static int previousSequence;
    private static int sequence = 1;
    final MainMenuFragment fragment;
    
    MainMenuFragment$12(final MainMenuFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        try {
            // Only sequence is written in this class and previousSequence is only read, so n is
            // always 75 and the first branch runs on every call.
            final int n = previousSequence + 75;
            sequence = n % 128;
            if (n % 2 != 0) {
                MainMenuFragment.INotificationSideChannel$Default(this.fragment);
            }
            else {
                MainMenuFragment.INotificationSideChannel$Default(this.fragment);
                ((MainMenuFragment$12) null).hashCode();
            }
        }
        catch (Exception cause) {
            throw cause;
        }
    }
}
