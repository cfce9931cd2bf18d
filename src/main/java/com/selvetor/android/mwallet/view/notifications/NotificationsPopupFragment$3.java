/*
 * Click listener that calls finish() on the hosting activity, so closing the popup ends the whole
 * screen and not only the fragment.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.View;

class NotificationsPopupFragment$3
    implements android.view.View.OnClickListener
{

    final NotificationsPopupFragment this$0;

    NotificationsPopupFragment$3(NotificationsPopupFragment fragment)
    {
        this$0 = fragment;
    }

    public void onClick(View view)
    {
        this$0.getActivity().finish();
    }
}
