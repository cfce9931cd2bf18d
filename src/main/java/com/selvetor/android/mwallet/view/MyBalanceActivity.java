/*
 * Shows a Balance passed in the launching Intent as an amount with its currency and a date.
 * createIntent packs the two title lines and the Balance into the Intent. onCreate reads the
 * Balance back under the same key. Both keys come from decode over the character table, which the
 * static initializer fills before anything reads it.
 */
package com.selvetor.android.mwallet.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvetor.android.mwallet.model.Balance;
import com.selvetor.android.mwallet.smartwallet.R;

import o.MediaBrowserCompat$CustomActionResultReceiver;

/* Displays the account balance. */
public class MyBalanceActivity extends SuperActivity
{
    private static int stepB = 1;
    private static char[] chars;
    /**
     * Extra key under which onCreate looks up the Balance; it is built once at class load from the
     * character table.
     */
    public static final String BALANCE_OBJECT;
    private static int stepA;
    
    static {
        // The table must be filled before decode runs, since decode copies its characters out of
        // chars.
        initChars();
        BALANCE_OBJECT = decode(new int[]{}, new byte[]{}, false).intern();
        int step = stepB + 73;
        stepA = step % 128;
        int parity = step % 2;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        int step = stepB + 109;
        stepA = step % 128;
        int parity = step % 2;
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_my_balance);
        // The extra must hold a Balance, as createIntent stores one; without it balance is null
        // and the next line throws. The amount and currency are joined with one space, so an
        // amount of 150 and currency X read "150 X".
        final Balance balance = (Balance) getIntent().getSerializableExtra(BALANCE_OBJECT);
        ((TextView) findViewById(R.id.my_balance_amount)).setText(balance.getAmount() + " " + balance.getCurrency());
        ((TextView) findViewById(R.id.my_balance_date)).setText(balance.getDate());
        int next = stepA + 67;
        stepB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            ((MyBalanceActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    /**
     * The first two strings become the title lines read by SuperActivity, and the Balance goes in
     * under the key that onCreate reads.
     */
    public static Intent createIntent(final String s, final String s2, final Balance balance, final Context context) {
        final Intent intent = new Intent(context, MyBalanceActivity.class);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, s);
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, s2);
        // decode is called with the same arguments as for BALANCE_OBJECT, so it yields the same
        // key and onCreate finds the Balance.
        intent.putExtra(decode(new int[]{}, new byte[]{}, false).intern(), balance);
        int step = stepB + 111;
        stepA = step % 128;
        int parity = step % 2;
        return intent;
    }
    
    /**
     * Closes the balance screen when the OK button is pressed.
     */
    public void handleOKButton(final View view) {
        int step = stepA + 3;
        stepB = step % 128;
        if (step % 2 == 0) {
            this.finish();
            try {
                int unused = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                this.finish();
            } catch (Exception e) {
                throw e;
            }
        }
    }
    
    /* Decodes an obfuscated string from the shared character table. */
    private static String decode(final int[] spec, final byte[] flags, final boolean reverse) {
        // With an empty spec the method returns at once; otherwise spec needs four entries:
        // offset, length, shift and rotation.
        if (spec.length == 0) return "";
        String result;
        // The loop index is a static field of MediaBrowserCompat$CustomActionResultReceiver shared
        // by decoders, so the lock stops two threads from advancing it at once.
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
            final int offset = spec[0];
            final int length = spec[1];
            final int shift = spec[2];
            final int rotation = spec[3];
            final char[] source = MyBalanceActivity.chars;
            char[] buffer = new char[length];
            System.arraycopy(source, offset, buffer, 0, length);
            // When flags is given, each character becomes twice its value plus its flag bit, minus
            // the previous decoded character. For example, 50 with flag 1 after 0 gives 101. flags
            // must cover length entries.
            if (flags != null) {
                final char[] decoded = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                char previous = '\0';
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    if (flags[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
                        decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - previous);
                    } else {
                        decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - previous);
                    }
                    previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                buffer = decoded;
            }
            // Rotates left by rotation places, for example ABCDE with rotation 2 becomes CDEAB.
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                final int split = length - rotation;
                System.arraycopy(copy, 0, buffer, split, rotation);
                System.arraycopy(copy, rotation, buffer, 0, split);
            }
            // Reversal runs after rotation, so swapping these two steps would change the output.
            if (reverse) {
                final char[] reversed = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = buffer[length - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                buffer = reversed;
            }
            // Every character is lowered by the shift from spec[2].
            if (shift > 0) {
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - spec[2]);
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
            }
            result = new String(buffer);
        }
        return result;
    }
    
    /**
     * Fills the shared table that decode slices from; the static initializer calls it first.
     */
    static void initChars() {
        MyBalanceActivity.chars = new char[] {};
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
