/*
 * Runnable posted to the UI thread after a successful load. It passes the manager's notifications
 * log and a string from decode() to the fragment's INotificationSideChannel$Default method. It
 * then tells the list adapter its data changed, so the rows redraw. decode() keeps its index and
 * seed in static fields of MediaBrowserCompat$ConnectionCallback under a lock on that class's
 * INotificationSideChannel$Default.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;

import o.MediaBrowserCompat$ConnectionCallback;

class NotificationsPopupFragment$8$2
    implements Runnable
{

    // Key used by decode()
    private static long xorKey = 1583129118858810883L;

    NotificationsPopupFragment$8$2(NotificationsPopupFragment$8 outer)
    {
        this$1 = outer;
    }

    public void run()
    {
        // getJumpTapTimeout() is far below 65536, so the shift is 0 and the seed stays 17729.
        this$1.fragment.INotificationSideChannel$Default(NotificationMessagesManager.getInstance().getNotificationsLog(), decode(new char[] {}, 17729 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        ((NotificationsPopupFragment.NotificationsListAdaptor)NotificationsPopupFragment.access$1000(this$1.fragment).getAdapter()).notifyDataSetChanged();
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] encoded, int seed)
    {
        String result;
        // The index and seed are static and shared, so the lock keeps concurrent decodes from
        // corrupting each other's loop.
        synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default)
        {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = seed;
            // The output always has the same length as the input array.
            char[] decoded = new char[encoded.length];
            MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
            while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < encoded.length)
            {
                // Char i is encoded[i] ^ (i * seed) ^ xorKey. Multiplication binds tighter than
                // XOR, and the casts keep only the low 16 bits. For i = 0 the middle term
                // vanishes, so the first char is encoded[0] XOR the low 16 bits of xorKey.
                decoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char) (int) (encoded[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel]
                        ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel
                        * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer
                        ^ xorKey);
                MediaBrowserCompat$ConnectionCallback.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

    final NotificationsPopupFragment$8 this$1;
}
