/*
 * Hosts the biller list screen from the biller_activity layout. createIntent packs two title
 * lines, the selected service type and a boolean flag into the launching intent, with the flag's
 * key produced by decrypt. onCreate reads a boolean extra under another decrypted key into
 * mRegistered. When it is true, onCreate registers mForceCloseWizardAppReceiver with the local
 * broadcast manager for a decrypted action, and onDestroy unregisters it under the same condition.
 * decrypt keeps its loop counter and running value in static fields of a shared helper class, so
 * it runs under that class's lock.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ConnectionCallback$StubApi21;

public class BillerListActivty extends SuperActivity {

    /**
     * Mixed by XOR into every character decrypt produces, together with decodeKey and decodeMask.
     */
    private static int decodeSalt;
    private static char decodeMask = '\u7c45';
    private static long decodeKey;
    public static String SELECTED_SERVICE_TYPE = "selected_service_type";
    /**
     * Records whether onCreate registered the receiver, so onDestroy unregisters only what was
     * registered.
     */
    boolean mRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biller_activity);
        // Read with a default of false, so an intent without this extra skips the receiver
        // registration.
        this.mRegistered = getIntent().getBooleanExtra(decrypt(new char[]{},
                getResources().getString(2131755325).substring(6, 7).codePointAt(0) + 626448939,
                new char[]{},
                (char) (getResources().getString(2131755160).substring(15, 16).length() + 6887),
                new char[]{}).intern(), false);
        if (this.mRegistered) {
            // Uses the application context's local broadcast manager, the same one onDestroy uses
            // when unregistering.
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .registerReceiver(mForceCloseWizardAppReceiver,
                    new IntentFilter(decrypt(new char[]{},
                    getApplicationInfo().targetSdkVersion + 961002861,
                    new char[]{},
                    (char) Color.blue(0), new char[]{}).intern()));
        }
    }

    public static Intent createIntent(String title_first_line, String title_second_line, Context context, String selectedType, boolean mFromFawryServices) {
        Intent intent = new Intent(context, BillerListActivty.class);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, title_first_line);
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, title_second_line);
        intent.putExtra(SELECTED_SERVICE_TYPE, selectedType);
        // The flag key comes from decrypt, whose offset argument is computed at run time from the
        // device's minimum fling velocity shifted right by 16.
        intent.putExtra(decrypt(new char[]{},
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 626448971,
                new char[]{}, (char) (6887 - TextUtils.indexOf("", '0', 0, 0)),
                new char[]{}).intern(), mFromFawryServices);
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same condition as onCreate, keeping registration and unregistration paired.
        if (this.mRegistered) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .unregisterReceiver(mForceCloseWizardAppReceiver);
        }
    }

    // Decodes an obfuscated string constant
    private static String decrypt(char[] seed, int offset, char[] data, char mask, char[] state) {
        // An empty seed returns at once, before any clone or indexing. Otherwise seed and state
        // need at least four entries, since indexes up to 3 are used.
        if (seed.length == 0) return "";
        String s;
        synchronized (MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel) {
            // Works on copies, so the caller's seed and state arrays stay as passed.
            char[] seedCopy = (char[]) seed.clone();
            char[] stateCopy = (char[]) state.clone();
            // The mask alters only the first seed char and the offset only state[2]; the loop then
            // spreads both changes.
            seedCopy[0] = (char) (mask ^ seedCopy[0]);
            stateCopy[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer = 0;
            while (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer < length) {
                // For counter i, the state value is read from slot (i + 2) % 4 and slot (i + 3) %
                // 4 is updated; for i = 0 these are slots 2 and 3.
                int stateIndex = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 2) % 4;
                int targetIndex = (MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer + 3) % 4;
                // The new running value is (seed[i % 4] * 32718 + state value) modulo 65535.
                MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy = (char) ((seedCopy[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer
                        % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                // Carry for later steps: the integer quotient of seed[(i + 3) % 4] * 32718 plus
                // the state value, divided by 65535.
                stateCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                // Stored before the XOR below, so the output char uses the freshly computed value.
                seedCopy[targetIndex] = MediaBrowserCompat$ConnectionCallback$StubApi21.INotificationSideChannel$Stub$Proxy;
                int position = MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer;
                char encoded = data[MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer];
                // decodeKey is a long, so the XOR widens to long and the char cast keeps only its
                // low 16 bits.
                result[position] = (char) (int) (seedCopy[targetIndex] ^ encoded ^ decodeKey ^ decodeSalt
                        ^ decodeMask);
                MediaBrowserCompat$ConnectionCallback$StubApi21.RemoteActionCompatParcelizer++;
            }
            s = new String(result);
        }
        return s;
    }
}
