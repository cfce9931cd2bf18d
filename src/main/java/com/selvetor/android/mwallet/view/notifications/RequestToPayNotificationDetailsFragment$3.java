/*
 * Runnable whose run only steps static counters and enters a guarded branch when the result is
 * odd.
 */
package com.selvetor.android.mwallet.view.notifications;

class RequestToPayNotificationDetailsFragment$3 implements Runnable
{
    final RequestToPayNotificationDetailsFragment fragment;
    private static int counter;
    private static int otherCounter;

    static {
        counter = 1;
        otherCounter = 0;
    }

    RequestToPayNotificationDetailsFragment$3(final RequestToPayNotificationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // counter is assigned only in the static block, so every run sets otherCounter to (1 + 35)
        // % 128 = 36.
        int temp =RequestToPayNotificationDetailsFragment$3.counter;
        temp +=35;
        temp%=128;
        RequestToPayNotificationDetailsFragment$3.otherCounter = temp;
        int reminder =temp %2;
        int flag = 16;
        // The flag comparison reduces to reminder != 0, and 36 is even, so the branch is never
        // entered.
        if((reminder!=0?flag:4)!=4)
        {
            try {
                // Deliberate call on a null reference
                ((RequestToPayNotificationDetailsFragment$3) null).superHashCode();
            } catch (Throwable cause) {
                throw cause;
            }
        }
    }

    /**
     * Returns the Object hashCode of this runnable.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
