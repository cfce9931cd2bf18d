/*
 * Click handler that, when the fragment's request object is present, checks its QR code and acts
 * on it. A code that passes validation starts a purchase through the hosting activity, using an
 * app service module looked up from the subscriber profile. Any other code shows an
 * invalid-request message instead. Two static counters are stepped on each click, and the parity
 * of the result picks between two paths that both return early when the QR code is null.
 * decodeString produces the service code and locks because it works through static fields of
 * another class.
 */
package com.selvetor.android.mwallet.view.notifications;

import com.selvetor.android.mwallet.smartwallet.R;

import android.text.TextUtils;
import android.view.View;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.EMVQRManager;
import com.selvetor.android.mwallet.model.AppServiceModule;
import com.selvetor.android.mwallet.view.UIController;

import o.MediaBrowserCompat$ConnectionCallback;

class RequestToPayNotificationDetailsFragment$1 implements View.OnClickListener
{
    final RequestToPayNotificationDetailsFragment fragment;
    /**
     * Starts at 1 and, on each click with a request present, becomes (otherCounter + 47) % 128.
     */
    private static int counter = 1;
    /**
     * Starts at 0 and is rewritten as (counter + 113) % 128 only after an invalid-code message.
     */
    private static int otherCounter = 0;

    private static long decodeKey = -2851275816717995425L;
    RequestToPayNotificationDetailsFragment$1(final RequestToPayNotificationDetailsFragment fragment) {
        try {
            this.fragment = fragment;
        }
        catch (Exception ex) {
            throw ex;
        }
    }

    @Override
    public void onClick(final View view) {
        if (RequestToPayNotificationDetailsFragment.access$700(this.fragment) != null) {
            // With otherCounter at 0, n is 47, so counter becomes 47 and, as 47 is odd, the else
            // branch does the null check.
            final int n = RequestToPayNotificationDetailsFragment$1.otherCounter + 47;
            RequestToPayNotificationDetailsFragment$1.counter = n % 128;
            if (((n % 2 == 0) ? 1 : 0) != 0x0) {
                final String qrCode = RequestToPayNotificationDetailsFragment.access$700(this.fragment).getQRCode();
                try {
                    // Deliberate call on a null reference
                    ((RequestToPayNotificationDetailsFragment$1) null).superHashCode();
                }
                catch (Throwable throwable) {
                    throw throwable;
                }
                if (qrCode == null) {
                    return;
                }
            }
            else if (RequestToPayNotificationDetailsFragment.access$700(this.fragment).getQRCode() == null) {
                return;
            }

            // The purchase starts only when parseAndValidate accepts the code; any other code
            // falls through to the message.
            if (EMVQRManager.getInstance().parseAndValidate(RequestToPayNotificationDetailsFragment.access$700(this.fragment).getQRCode())) {
                // The service code is decoded from a char array and interned before the lookup,
                // then the module goes to the activity with the fragment's
                // RemoteActionCompatParcelizer value and two true flags.
                final AppServiceModule appServiceModuleForAppServiceCode = Controller.getInstance().getSubscriberProfile().getAppServiceModuleForAppServiceCode(decodeString(new char[0], 55337 - TextUtils.indexOf("", "", 0, 0)).intern());
                ((RequestToPayNotificationScreenActivity)this.fragment.getActivity()).startPurchaseOperation(appServiceModuleForAppServiceCode, true, this.fragment.RemoteActionCompatParcelizer, true);
            }
            else {
                UIController.showMessage(this.fragment.getString(R.string.request_to_pay_invalid_msg), this.fragment.requireActivity());
                // Example: with counter at 47, n2 is 160, so otherCounter becomes 32 for the next
                // click.
                final int n2 = RequestToPayNotificationDetailsFragment$1.counter + 113;
                RequestToPayNotificationDetailsFragment$1.otherCounter = n2 % 128;
                final int n3 = n2 % 2;
            }
        }
    }

    // XORs each char with its index times the key and the class-wide decode key
    private static String decodeString(final char[] array, final int key) {
        final String decoded;
        // The loop index and key live in static fields of MediaBrowserCompat$ConnectionCallback,
        // so concurrent calls would corrupt each other without this lock.
        synchronized (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel$Default) {
            MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer = key;
            final char[] array2 = new char[array.length];
            MediaBrowserCompat$ConnectionCallback.INotificationSideChannel = 0;
            while (MediaBrowserCompat$ConnectionCallback.INotificationSideChannel < array.length) {
                // The long XOR result is narrowed to char, so only its low 16 bits survive, and
                // the output keeps the input's length.
                array2[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] = (char)(array[MediaBrowserCompat$ConnectionCallback.INotificationSideChannel] ^ MediaBrowserCompat$ConnectionCallback.INotificationSideChannel * MediaBrowserCompat$ConnectionCallback.RemoteActionCompatParcelizer ^ RequestToPayNotificationDetailsFragment$1.decodeKey);
                ++MediaBrowserCompat$ConnectionCallback.INotificationSideChannel;
            }
            decoded = new String(array2);
        }
        return decoded;
    }

    /**
     * Returns the Object hashCode of this listener.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
