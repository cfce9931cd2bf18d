/*
 * Click handler that dismisses the request. It calls a fragment method and then asks the hosting
 * activity to cancel the notification named by the fragment's RemoteActionCompatParcelizer field.
 * After that it disables one view, hides another, and sets the fragment's INotificationSideChannel
 * flag to true. Two static counters are stepped before and after these steps.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.View;

class RequestToPayNotificationDetailsFragment$2 implements View.OnClickListener
{
    final RequestToPayNotificationDetailsFragment fragment;
    private static int counter;
    private static int otherCounter = 1;

    RequestToPayNotificationDetailsFragment$2(final RequestToPayNotificationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Example: with counter at its default 0, otherCounter becomes 73, and later counter
        // becomes (73 + 41) % 128 = 114.
        int temp =RequestToPayNotificationDetailsFragment$2.counter;
        temp +=73;
        temp%=128;
        RequestToPayNotificationDetailsFragment$2.otherCounter = temp;
        int reminder =temp %2;
        try {
            this.fragment.INotificationSideChannel$Stub();
            ((RequestToPayNotificationScreenActivity)this.fragment.getActivity()).cancelNotification(this.fragment.RemoteActionCompatParcelizer);
            // These view changes run only after cancelNotification returns, so a throw there
            // leaves the views as they were.
            RequestToPayNotificationDetailsFragment.access$800(this.fragment).setEnabled(false);
            RequestToPayNotificationDetailsFragment.INotificationSideChannel$Stub(this.fragment).setVisibility(View.GONE);
            this.fragment.INotificationSideChannel = true;
            temp = RequestToPayNotificationDetailsFragment$2.otherCounter;
            temp +=41;
            temp%=128;
            RequestToPayNotificationDetailsFragment$2.counter = temp;
            reminder =temp %2;
            // The 59/38 comparison is true only for an odd reminder; the 114 from the example is
            // even, so this branch is skipped.
            if((reminder!=0?59:38)!=38)
            {
                Object[] ob= null;
                try {
                    temp= ob.length;
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        catch (Exception ex) {
            throw ex;
        }
    }
}
