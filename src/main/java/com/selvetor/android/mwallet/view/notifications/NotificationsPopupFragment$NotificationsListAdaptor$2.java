/*
 * Click listener for one row of the notifications list, built with that row's message and
 * position. A tap marks the message read on the model and in NotificationMessagesManager and
 * passes -1 to the unread count. It then opens RequestToPayNotificationScreenActivity or
 * NotificationScreenActivity, depending on whether the row's message type equals a string built by
 * decode(). decode() keeps its cursor, previous char and counter in static fields of
 * MediaBrowserCompat$ItemCallback$StubApi23, under a lock on that class's
 * INotificationSideChannel$Default.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.NotificationMessage;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

class NotificationsPopupFragment$NotificationsListAdaptor$2
       implements View.OnClickListener
{
    // Tables used by decode()
    private static int lengthOffset = 13;
    private static short[] shortTable;
    /**
     * Added to indexSeed to form table indexes, including the start of the backward read.
     */
    private static int indexBase = 1722615182;
    /**
     * Added to charSeed to form the first output char.
     */
    private static int charBase = -1159439760;
    /**
     * Checked before shortTable, so while it is non-null every lookup uses it.
     */
    private static byte[] byteTable = {-12};

    final NotificationsPopupFragment.NotificationsListAdaptor adaptor;
    final NotificationMessage message;
    final int position;

    NotificationsPopupFragment$NotificationsListAdaptor$2(NotificationsPopupFragment.NotificationsListAdaptor paramAdaptor, NotificationMessage paramMessage, int paramPosition)
    {
      this.adaptor = paramAdaptor;
      this.message = paramMessage;
      this.position = paramPosition;
    }

    public void onClick(View paramView)
    {
      this.message.setUnRead(false);
      NotificationMessagesManager.getInstance().updateNotificationMessageStatus(this.message, false);
      NotificationMessagesManager.getInstance().notifyUnreadMessageCount(-1);
      // The arguments come from calls with fixed results. TextUtils lookups on an empty string
      // give -1, getMode(0) and Color.green(0) give 0, and a positive uptime compared with 0 gives
      // 1. So mask is 108, shift is 0, and lengthSeed is -14.
      String s = decode(-15 - TextUtils.lastIndexOf("", '0', 0), (byte) (108 - View.MeasureSpec.getMode(0)), -1722615182 - Color.green(0), (short) (Long.compare(SystemClock.uptimeMillis(), 0L) - 1), TextUtils.indexOf("", '0', 0) + 1159439813);
      // The type is read from the fragment's list at position, while the screen opens with the
      // captured message, so both must be the same row.
      if (s.intern().equals(((NotificationMessage)NotificationsPopupFragment.INotificationSideChannel$Stub(this.adaptor.RemoteActionCompatParcelizer).get(this.position)).getMessageType()))
      {
        Intent localIntent = RequestToPayNotificationScreenActivity.createIntent(this.message, this.adaptor.RemoteActionCompatParcelizer.getActivity());
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target screen already on the back
        // stack and clears the activities above it.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adaptor.RemoteActionCompatParcelizer.getActivity().startActivity(localIntent);
        return;
      }
      Intent localIntent = NotificationScreenActivity.createIntent(this.message, this.adaptor.RemoteActionCompatParcelizer.getActivity());
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.adaptor.RemoteActionCompatParcelizer.getActivity().startActivity(localIntent);
    }

    // Decodes an obfuscated string constant.
    private static String decode(int lengthSeed, byte mask, int indexSeed, short shift, int charSeed)
    {
      String result;
      // Every caller shares the static cursor, previous char and counter, so the lock keeps
      // concurrent decodes from interleaving.
      synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default)
      {
        StringBuilder builder = new StringBuilder();
        // With lengthSeed -14, the sum is -1, so the length is taken from the table.
        int length = lengthSeed + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable)
        {
          // The index is indexBase + indexSeed; with indexSeed -1722615182 from the caller, that
          // index is 0.
          if (byteTable != null)
            length = (byte) (byteTable[indexBase + indexSeed] + lengthOffset);
          else
            length = (short) (shortTable[indexBase + indexSeed] + lengthOffset);
        }
        // For a length of zero or less, nothing is appended and the shared fields are left alone.
        if (length > 0)
        {
          // The cursor starts at the end of this string's table slice and moves backwards. In the
          // table case the extra 1 skips the entry that held the length. For example, without the
          // table, length 3 reads entries base+seed+1 and then base+seed.
          MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = indexSeed + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
          // The first char comes from charSeed + charBase cut to 16 bits, not from a table.
          MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (charSeed + charBase);
          builder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
          MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
          MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
          while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < length)
          {
            if (byteTable != null)
            {
              byte value = byteTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
              // Each later char is the previous char plus ((entry + shift) ^ mask). The sum is
              // narrowed to a byte before the XOR, so it wraps within -128..127. Each char depends
              // on all before it, so entries must be read in this order.
              MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((byte) (value + shift) ^ mask));
            }
            else
            {
              short value = shortTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
              MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((short) (value + shift) ^ mask));
            }
            builder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
            // This char becomes the base for the next one.
            MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
            MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++;
          }
        }
        result = builder.toString();
      }
      return result;
    }
}
