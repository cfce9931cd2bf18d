/*
 * Handles a tap on a row of the notifications list. It marks the tapped message read on the model
 * and through NotificationMessagesManager, passes -1 to the unread count, and then opens one of
 * two detail screens. The screen depends on whether the message type equals a string produced by
 * decode(). The message is fetched from the fragment's list by the tapped position, so that
 * position must index the list. decode() reads the static key table and keeps its working values
 * in static fields of read under a lock, so every caller shares one set of counters.
 */
package com.selvetor.android.mwallet.view.notifications;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.selvetor.android.mwallet.controller.managers.NotificationMessagesManager;
import com.selvetor.android.mwallet.model.NotificationMessage;

import o.read;

class NotificationsPopupFragment$1 implements AdapterView.OnItemClickListener
{
	// Key table used by decode()
	private static int[]	keys	= {};

	final NotificationsPopupFragment	this$0;

	NotificationsPopupFragment$1(NotificationsPopupFragment notificationspopupfragment)
	{

		this$0 = notificationspopupfragment;

	}

	public void onItemClick(AdapterView<?> adapterview, View view, int position, long l)
	{

		NotificationMessage notificationmessage;
		// The list is read again below with the same position, so both reads must return the
		// message shown in this row for the type check to match it.
		notificationmessage = (NotificationMessage) NotificationsPopupFragment.INotificationSideChannel$Stub(this$0).get(position);
		notificationmessage.setUnRead(false);
		NotificationMessagesManager.getInstance().updateNotificationMessageStatus(notificationmessage, false);
		NotificationMessagesManager.getInstance().notifyUnreadMessageCount(-1);
		// The second argument is how many chars decode keeps. getMaxKeyCode() is far below 65536,
		// so the shift gives 0 and the length is 1. intern() gives the canonical instance for the
		// equals check below.
		java.lang.String s = decode(new int[] {
			-175322203, -71791150
		}, 1 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
		java.lang.String messageType = ((NotificationMessage) NotificationsPopupFragment.INotificationSideChannel$Stub(this$0).get(position)).getMessageType();
		// A match opens the request-to-pay screen. Any other type, including null, opens the
		// generic notification screen, because equals(null) is false.
		if (s.equals(messageType))
		{
		    Intent intent = RequestToPayNotificationScreenActivity.createIntent(notificationmessage, this$0.getActivity());
		    // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP and 0x20000000 is FLAG_ACTIVITY_SINGLE_TOP.
		    // Together they reuse an instance of the screen already on the back stack and clear
		    // the activities above it, instead of stacking a new copy.
		    intent.addFlags(0x4000000);
		    intent.addFlags(0x20000000);
		    this$0.getActivity().startActivity(intent);
		    return;
		} else{
			Intent intent = NotificationScreenActivity.createIntent(notificationmessage, this$0.getActivity());
		    intent.addFlags(0x4000000);
		    intent.addFlags(0x20000000);
			this$0.getActivity().startActivity(intent);
		}
		return;
	}

	// Decodes an obfuscated string constant.
	private static String decode(int[] encryptedCodes, int length){
		if (keys.length == 0) return "";
		// The index and the two block words are static fields of read, so the lock keeps another
		// decode from overwriting them mid-loop.
		synchronized (read.INotificationSideChannel_2) {
			char[] keysChar = new char[4];
			char[] resultChar = new char[(encryptedCodes.length << 1)];
			// The routine below runs on restoredKey twice per pass, so it works on a copy and the
			// static table stays the same between calls.
			int[] restoredKey = (int[]) keys.clone();

			// Shared index into encryptedCodes; it advances by 2 per pass.
			read.INotificationSideChannel$Stub = 0;
			while (read.INotificationSideChannel$Stub < encryptedCodes.length) {
				keysChar[0] = (char) (encryptedCodes[read.INotificationSideChannel$Stub] >> 16);
				keysChar[1] = (char) encryptedCodes[read.INotificationSideChannel$Stub];
				keysChar[2] = (char) (encryptedCodes[(read.INotificationSideChannel$Stub + 1)] >> 16);
				keysChar[3] = (char) encryptedCodes[(read.INotificationSideChannel$Stub + 1)];

				// Joins each pair of 16-bit halves back into the two 32-bit block words.
				read.RemoteActionCompatParcelizer = (keysChar[0] << 16) + keysChar[1];
				read.INotificationSideChannel$Default = (keysChar[2] << 16) + keysChar[3];

				read.INotificationSideChannel$Default(restoredKey);
				int decodeInt = 0;
				// Sixteen rounds. Each XORs the left word with a key entry, passes it through
				// read.RemoteActionCompatParcelizer, XORs that result into the right word, then
				// swaps the words.
				while(decodeInt < 16){
					read.RemoteActionCompatParcelizer ^= restoredKey[decodeInt];
					read.INotificationSideChannel$Default ^= read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer);

					int temp = read.RemoteActionCompatParcelizer;
					read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
					read.INotificationSideChannel$Default = temp;
					decodeInt += 1;
				}
				// Undoes the swap from the last round before key entries 16 and 17 are applied.
				int temp = read.RemoteActionCompatParcelizer;
				read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
				read.INotificationSideChannel$Default = temp;

				read.INotificationSideChannel$Default ^= restoredKey[16];
				read.RemoteActionCompatParcelizer ^= restoredKey[17];

				int decodeInt2 = read.RemoteActionCompatParcelizer;
				int decodeInt3 = read.INotificationSideChannel$Default;

				// Splits the two output words into four 16-bit chars, high half first.
				keysChar[0] = (char) (decodeInt2 >>> 16);
				keysChar[1] = (char) decodeInt2;
				keysChar[2] = (char) (decodeInt3 >>> 16);
				keysChar[3] = (char) decodeInt3;

				read.INotificationSideChannel$Default(restoredKey);

				// The slot is twice the code index, so codes i and i+1 fill slots 2i through 2i+3.
				resultChar[(read.INotificationSideChannel$Stub << 1)] = keysChar[0];
				resultChar[((read.INotificationSideChannel$Stub << 1) + 1)] = keysChar[1];
				resultChar[((read.INotificationSideChannel$Stub << 1) + 2)] = keysChar[2];
				resultChar[((read.INotificationSideChannel$Stub << 1) + 3)] = keysChar[3];

				read.INotificationSideChannel$Stub += 2;
			}
			return new String(resultChar, 0, length);
		}
	}

}
