/*
 * Shows a favorites screen hosted by a fragment from the favorite_attach_activity layout, with its
 * second title line chosen by favorite type. createIntent builds the launching intent with two
 * title lines, the type, a boolean flag under a key returned by decode, and an optional Favorite.
 * onCreate then finds the fragment, and both the title-bar button's listener and onActivityResult
 * hand their work to it. decode reads and writes static fields of a shared helper class, so it
 * holds that class's lock for its whole run.
 */
package com.selvetor.android.mwallet.view.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.model.favorite.Favorite;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;

import o.MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal;

public class MyFavoritesActivity extends SuperActivity {

    /**
     * Long multiplier that decode mixes into every character after the fourth.
     */
    private static long decodeKey = -9113174358200820290L;

    /**
     * Set once in onCreate and read by the click listener and onActivityResult; it stays null if
     * the layout holds no fragment with that id.
     */
    private MyFavoritesFragment fragment;

    public static String FAVORITE_TYPE_KEY="FAVORITE_TYPE_KEY";
    public static String FAVORITE="FAVORITE";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_attach_activity);
        // Must follow setContentView, because findFragmentById only finds a layout-declared
        // fragment once the layout is inflated.
        fragment = (MyFavoritesFragment) getSupportFragmentManager().findFragmentById(R.id.favorite_fragment);
        View add = findViewById(R.id.title_button_right);
        // The button is hidden from the start, so the listener below runs only if the button is
        // made visible again.
        add.setVisibility(View.GONE);
        // Captured for the anonymous listener, where this would refer to the listener rather than
        // the activity.
        final MyFavoritesActivity activity = this;
        //initialize button

        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a connection the user sees the network error and the fragment is never
                // asked to open anything.
                if (!UIController.isNetworkConnected()) {
                    UIController.showNetworkError((Context) activity);
                    return;
                }

                getFragment(activity).openFavoriteAlias(null, 0);

            }
        });

    }

    /**
     * Static accessor through which the anonymous listener reads the field on the captured
     * activity; it returns whatever onCreate stored, possibly null.
     */
    private static MyFavoritesFragment getFragment(MyFavoritesActivity activity) {
        return activity.fragment;
    }

    public static Intent createIntent(Activity context, int type, boolean fromPaymentScreen,
                                      Favorite favorite) {
        Intent intent = new Intent(context, MyFavoritesActivity.class);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites));
        // The second title line follows the type; for example, type 1 gives the top-up favorites
        // title.
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, getTitleForType(type));
        intent.putExtra(FAVORITE_TYPE_KEY, type);
        // The flag goes under a key string produced by decode at run time, and intern returns the
        // canonical String instance for that text.
        intent.putExtra(decode(new char[]{}, TextUtils.indexOf("", "", 0)).intern(), fromPaymentScreen);
        // Only a non-null favorite is attached, so a missing favorite shows up as an absent
        // FAVORITE extra.
        if (favorite != null)
            intent.putExtra(FAVORITE, favorite);
        return intent;
    }

    /**
     * Maps the four known types to title strings: 0 friends, 1 top up, 2 cash out, 3 bills. Any
     * other value, such as -1 or 4, keeps the empty default.
     */
    public static String getTitleForType(int favoriteType) {
        String title = "";
        if (favoriteType == 0) {
            title = MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites_friends_title);
        } else if (favoriteType == 1) {
            title = MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites_top_up_title);
        } else if (favoriteType == 2) {
            title = MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites_cash_out_title);
        } else if (favoriteType == 3) {
            title = MwalletBaseApplicationClass.getAppContext().getString(R.string.favorites_bills_title);
        }
        return title;
    }

    /** The name the favorite bills screen calls getTitleForType by. */
    public static String INotificationSideChannel$Stub$Proxy(int favoriteType) {
        // Passes the type straight through, so it returns the same title as getTitleForType for
        // every type.
        return getTitleForType(favoriteType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the layout supplied no fragment, the result is dropped instead of causing a null
        // dereference.
        if (fragment == null)
            return;
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    // Decodes an obfuscated string constant
    private static String decode(char[] data, int offset) {
        String s;
        synchronized (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer) {
            // The helper fills chars from decodeKey, data and offset; the first four entries serve
            // as a repeating key and are not part of the output.
            char[] chars = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.RemoteActionCompatParcelizer(decodeKey,
                    data, offset);
            MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel = 4;
            // Starts at index 4. The loop counter lives in a shared static field, which is why the
            // whole run sits inside the synchronized block.
            while (MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                    < chars.length) {
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub = MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        - 4;
                // Each char i from 4 on is XORed with chars[i % 4] and with (i - 4) * decodeKey,
                // and the char cast truncates the result to 16 bits; at i = 5 the mask is chars[1]
                // and 1 * decodeKey.
                chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel] = (char) (int) (chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel]
                        ^ chars[MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel
                        % 4]
                        ^ MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel$Stub
                        * decodeKey);
                MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal.INotificationSideChannel++;
            }
            // Drops the four key characters, so the result is chars.length - 4 long.
            s = new String(chars, 4, chars.length - 4);
        }
        return s;
    }
}
