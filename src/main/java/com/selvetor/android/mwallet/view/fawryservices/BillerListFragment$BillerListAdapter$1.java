/*
 * Handles a tap on one biller row by opening a LoadingScreen with a background task and a
 * completion callback. The task asks the controller's biller manager for the BTC list that matches
 * this row's position and its fragment, and stores it in the billers field. If that list holds
 * exactly one biller and its payment type equals a decoded string, the task also loads that
 * biller's voucher bills into the fragment. The callback is given this listener, whose billers
 * field the task fills, and the tapped view.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import com.selvetor.android.mwallet.smartwallet.R;

import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.loading.LoadingScreen;

import java.util.List;

import o.MediaBrowserCompat$MediaBrowserImpl;

class BillerListFragment$BillerListAdapter$1 implements View.OnClickListener {
    private static int counter;
    /**
     * flag is recomputed from counter modulo 128 on each click, and counter is only read here.
     */
    private static int flag = 1;
    /**
     * Filled by the background task from listBTCs. It stays null if that call returns null, and
     * the task checks for this before indexing it.
     */
    List<Biller> billers;
    final BillerListFragment.BillerListAdapter adapter;
    /**
     * The adapter row this listener was made for. The adapter uses it to work out the first
     * argument of the BTC query.
     */
    final int position;

    BillerListFragment$BillerListAdapter$1(final BillerListFragment.BillerListAdapter a, final int n) {
        this.adapter = a;
        this.position = n;
    }

    @Override
    public void onClick(final View view) {
        FragmentActivity activity = this.adapter.INotificationSideChannel$Stub$Proxy.getActivity();
        Runnable loadTask = new Runnable() {
            private static char key1 = '\u4c4e';
            private static char key2 = '\u6264';
            private static char key3 = '\u2242';
            private static int innerCounter;
            private static char key4 = '\u2a64';
            private static int innerFlag = 1;
            final BillerListFragment$BillerListAdapter$1 outer;

            {
                // Holds the enclosing listener so run can write its billers field and read its
                // adapter and position.
                this.outer = BillerListFragment$BillerListAdapter$1.this;
            }

            @Override
            public void run() {
                // innerFlag becomes (innerCounter + 13) mod 128. For example, innerCounter 120
                // gives step 133 and innerFlag 5.
                int step = innerCounter + 13;
                innerFlag = step % 128;
                int parity = step % 2;
                outer.billers = Controller.getInstance()
                        .getBillerManager()
                        .listBTCs(this.outer.adapter.INotificationSideChannel$Stub(this.outer.position),
                        BillerListFragment.INotificationSideChannel$Default(this.outer.adapter.INotificationSideChannel$Stub$Proxy));
                if (this.outer.billers != null) {
                    int step2 = innerCounter + 71;
                    innerFlag = step2 % 128;
                    int parity2 = step2 % 2;
                    int size = this.outer.billers.size();
                    int match = 1;
                    // This branch runs only when the list has exactly one biller, so the get(0)
                    // calls below stay in range.
                    if ((size == 1 ? 0 : 1) != 1) {
                        int step3 = innerFlag + 125;
                        innerCounter = step3 % 128;
                        // Each arm compares the first biller's payment type with a decoded string.
                        // The first arm turns the equals result into 1 or 0 through match, so
                        // either arm takes the branch only on a match.
                        if ((step3 % 2 != 0 ? 41 : 51) != 41
                                ? (!this.outer.billers.get(0).getPmtType()
                                .equals(decode(new char[]{}, 0 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 0 : match) != 0
                                : this.outer.billers.get(0).getPmtType()
                                .equals(decode(new char[]{}, 0 - (ViewConfiguration.getTouchSlop() >> 83)).intern())) {
                            // Replaces the fragment's INotificationSideChannel$Stub field with the
                            // voucher bills of that single biller.
                            this.outer.adapter.INotificationSideChannel$Stub$Proxy.INotificationSideChannel$Stub = Controller.getInstance()
                                    .getBillerManager()
                                    .listVouchersBills(this.outer.billers.get(0));
                        }
                    }
                }
                int step4 = innerFlag + 121;
                innerCounter = step4 % 128;
                if (step4 % 2 != 0) {
                    try {
                        int unused = 13 / 0;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            // Decodes an obfuscated string with a TEA-style block cipher.
            private static String decode(char[] data, int length) {
                String result;
                // The lock guards the shared static index, which is reset and advanced below, so
                // two decodes holding this lock never step over each other's position.
                synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
                    char[] decoded = new char[data.length];
                    MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
                    char[] pair = new char[2];
                    // Reads two chars per pass, so data must have an even length. An odd length
                    // would read past its end.
                    while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < data.length) {
                        pair[0] = data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                        pair[1] = data[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                        int sum = 58224;
                        // Each of the sixteen rounds subtracts from one half a mix of the other
                        // half and two key chars. The compound assignment on char cuts each result
                        // to 16 bits. sum starts at 58224 and drops by 40503 per round.
                        for (int round = 0; round < 16; round++) {
                            pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key3
                                    ^ (pair[0] >>> 5) + key4;
                            pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2
                                    ^ (pair[1] >>> 5) + key1;
                            sum -= 40503;
                        }
                        decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = pair[0];
                        decoded[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = pair[1];
                        MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
                    }
                    // Only the first length chars become the result. length comes from the caller,
                    // not from data.
                    result = new String(decoded, 0, length);
                }
                return result;
            }
        };
        BillerListFragment$BillerListAdapter$1$2 onDone = new BillerListFragment$BillerListAdapter$1$2(this, view);
        BillerListFragment fragment = this.adapter.INotificationSideChannel$Stub$Proxy;
        // The loading screen gets the activity, the task, the callback, an empty string and the
        // please-wait text. The instance is not kept.
        new LoadingScreen(activity, loadTask, onDone, "", fragment.getString(R.string.please_wait_msg_loading), false);
        // flag becomes (counter + 7) mod 128. For example, counter 125 gives step 132 and flag 4.
        int step = counter + 7;
        flag = step % 128;
        int parity = step % 2;
    }
}
