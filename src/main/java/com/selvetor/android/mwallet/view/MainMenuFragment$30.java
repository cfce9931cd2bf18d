/*
 * Builds a payment-history inquiry and sends it through the Controller's proxy. run asks for
 * payment details, attaches a Streaming block with page size 10 and a direction string produced by
 * decode, then hands the proxy's response to the fragment through access$900. decode rebuilds that
 * string from the static sEncoded table and sKey. Its loop index is a static field of
 * MediaBrowserCompat$CallbackHandler, used while synchronized on that class's
 * INotificationSideChannel$Default field.
 */
package com.selvetor.android.mwallet.view;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.Streaming;
import com.selvetor.android.mwallet.model.paymenthistory.InquirePaymentHistoryRequest;

import o.MediaBrowserCompat$CallbackHandler;

class MainMenuFragment$30 implements Runnable {
    // counters driving the opaque branch checks below
    private static int sCounterA;
    private static int sCounterB = 1;
    private static char[] sEncoded = {'\ue755', '\u2118', '\u6bf0', '\ub44c', '\ufe21', '\u3891'};
    private static long sKey = -3327829397268412838L;
    final MainMenuFragment fragment;

    MainMenuFragment$30(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        InquirePaymentHistoryRequest request = new InquirePaymentHistoryRequest();
        request.setIncludePaymentDetails(true);
        Streaming streaming = new Streaming();
        // The offset and length come from ViewConfiguration values shifted right by 16, so any
        // value below 65536 gives offset 0 and length 6, the whole sEncoded table; the decoded
        // text is interned before use.
        streaming.setDirection(decode(ViewConfiguration.getPressedStateDuration() >> 16,
                (char) (MotionEvent.axisFromString("") + 59144), 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16))
                .intern());
        streaming.setMaxPageSize(10);
        request.setStreaming(streaming);
        MainMenuFragment.access$900(fragment,
                Controller.getInstance().getProxy()
                .inquirePaymentHistory(request));
        // sCounterA is only read in this class, so next is 75 on every call, the test yields 19
        // and run returns here.
        int next = sCounterA + 75;
        sCounterB = next % 128;
        if ((next % 2 == 0 ? 77 : 19) != 77) {
            return;
        }
        ((MainMenuFragment$30) null).superHashCode();
    }

    // Decodes a slice of sEncoded, XOR-ing each char with its index times sKey and the mask.
    private static String decode(int offset, char mask, int length) {
        String result;
        // Because the index lives in another class's static field, holding this monitor keeps
        // callers that lock the same object from resetting it in the middle of the loop.
        synchronized (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Default) {
            char[] chars = new char[length];
            MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub = 0;
            while (MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub < length) {
                chars[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub] = (char) (int) (sEncoded[MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
                        + offset] ^ MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub
                        * sKey ^ mask);
                MediaBrowserCompat$CallbackHandler.INotificationSideChannel$Stub++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
