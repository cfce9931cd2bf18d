/*
 * Builds the launch intent for a confirmation screen of the transfer wizard and shows a plain
 * layout once started. The intent carries two title lines read from string resources plus three
 * payload extras whose key names come from decodeString rather than literal constants, so a
 * receiving screen must derive the same names to read them back. decodeString works through static
 * scratch fields of another class, which is why its loop runs under a lock.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class WesternUnionWizardThirdActivity extends SuperActivity {
    // fields -----------------------------------------------------------------

    /**
     * Key used to decode the encoded extra names
     */
    private static long stringKey = -3490608170472662634L;

    // public methods ---------------------------------------------------------

    /**
     * Creates the intent that starts this activity.
     *
     * @return the intent holding the biller, the image path and the account values
     */
    public static Intent createIntent(Activity activity,
            Biller biller,
            String imagePath,
            ComplexBillingAccountValues totalAccountValues) {
        // create the intent
        Intent intent = new Intent(activity, WesternUnionWizardThirdActivity.class);
        // put the titles and the biller data inside the extras
        intent.putExtra(TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().
                getString(R.string.western_transfers));
        // The second title line sits under the first, which names the transfer type.
        intent.putExtra(TITLE_SECOND_LINE, MwalletBaseApplicationClass.getAppContext().
                getString(R.string.confirmation));
        // the extra names are stored encoded
        intent.putExtra(decodeString(new char[]{},
                ViewConfiguration.getScrollBarSize() >> 8).intern(), biller);
        // Each payload extra key is decoded from its own array and offset, and interned so every
        // call yields the same String instance for that name.
        intent.putExtra(decodeString(new char[]{},
                ViewConfiguration.getTapTimeout() >> 16).intern(), imagePath);
        intent.putExtra(decodeString(new char[]{}, TextUtils.getTrimmedLength("")).intern(), totalAccountValues);

        // return the intent
        return intent;
    }

    /* (non-Javadoc)
     * @see com.selvetor.android.mwallet.view.SuperActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity setup has to run before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wu_plain_screen);
    }

    /**
     * Decodes an encoded string; the first four decoded chars are only used as key material.
     */
    private static String decodeString(char[] encoded, int offset) {
        String result;
        // The loop index and step counter are static fields shared by every caller, so without
        // this lock two threads decoding at once would overwrite each other's position.
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            char[] decoded = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(stringKey,
                    encoded, offset);
            // The first four decoded chars act only as key material and are never XORed
            // themselves, so the loop starts at index 4.
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < decoded.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                // Each char from index 4 on is XORed with one of the first four chars (index % 4)
                // and with (index - 4) times stringKey, cut down to a char; for example, index 6
                // uses decoded[2] and 2 * stringKey.
                decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ decoded[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * stringKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // Drops the four key chars, so only the chars from index 4 onward form the returned
            // name.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
