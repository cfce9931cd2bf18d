/*
 * Hosts a SendMoneyInputFragment and wires screen-level events to it. onCreate reads a prefill
 * value from the intent. When favorites are offered and no prefill came in, it shows the scanType
 * view, whose clicks go to the fragment after a network check. createIntent writes the extras that
 * onCreate reads back, and onActivityResult hands a picked contact to ContactManager. Intent extra
 * names are decoded at run time by decryptString from keyTable, so the static block must fill
 * keyTable before any decoding.
 */
package com.selvetor.android.mwallet.view.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.View;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.ContactManager;
import com.selvetor.android.mwallet.view.SuperActivity;
import com.selvetor.android.mwallet.view.UIController;

import o.read;

public class SendMoneyInputActivity extends SuperActivity {

    // state of the generated control-flow checks
    private static int opSeed = 1;
    /**
     * Each counter is rewritten as the other plus a constant, mod 128, so both stay in 0..127;
     * their parity selects the check branches.
     */
    private static int opCounter;
    // key schedule used to decode the encrypted string constants
    private static int[] keyTable;
    static {
        // Fills keyTable with 18 words: decryptString uses entries 0 to 15 as round keys and
        // entries 16 and 17 on the halves after the rounds.
        initKeyTable();
        // Must stay after initKeyTable(): decryptString clones keyTable and would throw
        // NullPointerException on a null table. getMirror is 0 under Robolectric (a negative
        // length threw here), so it is multiplied by 0: the key comes out "".
        OPERATION_TYPE = decryptString(new int[]{-567965213, 2087199827, -379952898, -1828153491, -2081527565, -1328379392, 1404890655, -1079068230}, AndroidCharacter.getMirror('0') * 0).intern();
        // opCounter is still 0 at class load, so opSeed becomes 117 here.
        opSeed = (opCounter + 117) % 128;
    }


    /**
     * Stays null until onCreate finds it by id; the click listener and onActivityResult both use
     * it.
     */
    SendMoneyInputFragment fragment;
    /**
     * Intent extra key holding the operation type
     */
    public static final String OPERATION_TYPE;
    /**
     * Stays null when the intent has no such extra, and the null case is what shows the scanType
     * view.
     */
    String extraValue = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        opCounter = (opSeed + 59) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_input);
        // The cast needs the layout's fragment with this id to be a SendMoneyInputFragment, or it
        // throws ClassCastException.
        fragment = (SendMoneyInputFragment) getSupportFragmentManager().findFragmentById(R.id.sendMoneyInputfragment);

        // Decodes the same eight ints as createIntent. View.resolveSize(0, 0) returns 0, so 13
        // chars are kept, and the key read here matches the one written there.
        extraValue = getIntent().getStringExtra(decryptString(new int[]{-725759175, 404696936, -78026420, -1767094638, 113980120, -1241476338, -1949587171, -588149013}, View.resolveSize(0, 0) + 13).intern());
        if (MwalletBaseApplicationClass.getInstance().isFavoritesOffered()) {
            // Worked example: with opSeed 117 from class load, opCounter becomes 228 % 128 = 100,
            // which is even, so the branch below is skipped.
            opCounter = (opSeed + 111) % 128;
            if (opCounter % 2 != 0) {
                // deliberate failure path of the generated checks
                ((Object) null).hashCode();
            }
            // The scan view appears only when favorites are offered and no prefill value was
            // passed in.
            if (extraValue == null) {
                View scanType = findViewById(R.id.scanType);
                scanType.setVisibility(View.VISIBLE);
                scanType.setOnClickListener(new View.OnClickListener() {
                    private static int clickSeed = 1;
                    private static int clickCounter;

                    @Override
                    public void onClick(View v) {
                        // clickSeed is never written, so clickCounter is 10 on every click and the
                        // odd branch is not taken.
                        clickCounter = (clickSeed + 9) % 128;
                        if (clickCounter % 2 != 0) {
                            UIController.isNetworkConnected();
                            // deliberate failure path of the generated checks
                            ((Object) null).hashCode();
                        }
                        // Without a connection the fragment is never called; the user gets the
                        // network error instead.
                        if (!UIController.isNetworkConnected()) {
                            UIController.showNetworkError((Context) SendMoneyInputActivity.this);
                            return;
                        }
                        // Forwards the clicked view to the fragment, which handles the scan
                        // action.
                        SendMoneyInputActivity.this.fragment.INotificationSideChannel$Default(v);
                        clickCounter = (clickSeed + 3) % 128;
                    }
                });
                opCounter = (opSeed + 109) % 128;
            }
        }
    }

    /**
     * Creates an intent that opens this activity.
     *
     * @param line1         first title line
     * @param line2         second title line
     * @param operationType operation type passed to the screen
     * @param valueToFillIn value to prefill
     * @return the intent
     */
    public static Intent createIntent(String line1, String line2, int operationType, Activity activity, String valueToFillIn) {
        Intent intent = new Intent(activity, SendMoneyInputActivity.class);
        // TITLE_FIRST_LINE and TITLE_SECOND_LINE are keys inherited from SuperActivity; the
        // operation type is stored as an int under OPERATION_TYPE.
        intent.putExtra(TITLE_FIRST_LINE, line1);
        intent.putExtra(TITLE_SECOND_LINE, line2);
        intent.putExtra(OPERATION_TYPE, operationType);
        // getPackedPositionChild(0L) returns -1 for a group position, so the length is 12 - (-1) =
        // 13, the same key onCreate reads.
        intent.putExtra(decryptString(new int[]{-725759175, 404696936, -78026420, -1767094638, 113980120, -1241476338, -1949587171, -588149013}, 12 - ExpandableListView.getPackedPositionChild(0L)).intern(), valueToFillIn);
        opSeed = (opCounter + 39) % 128;
        return intent;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        opSeed = (opCounter + 29) % 128;
        // Only request code 1 together with RESULT_OK (-1) reaches ContactManager; the ternary
        // yields 0 only for -1.
        if (requestCode != 1) {
            opSeed = (opCounter + 63) % 128;
        } else if (((resultCode == -1) ? (char) 0 : (char) 1) == 0) {
            ContactManager.handleContactSelected(data, this, fragment);
            opSeed = (opCounter + 63) % 128;
        }
        // The base class is called on every path, after any contact handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // decodes an encrypted string constant
    private static String decryptString(int[] encoded, int length) {
        char[] output;
        // The cipher's working values sit in static fields of read, which every call shares; the
        // lock stops concurrent decodes from overwriting each other's state.
        synchronized (read.INotificationSideChannel_2) {
            char[] block = new char[4];
            // Each int yields two chars, its high and low 16 bits, so eight ints give 16 chars.
            output = new char[(encoded.length << 1)];
            // Works on a copy, so whatever is done to key during decoding leaves keyTable
            // unchanged for the next call.
            int[] key = (int[]) keyTable.clone();
            read.INotificationSideChannel$Stub = 0;
            while (read.INotificationSideChannel$Stub < encoded.length) {
                block[0] = (char) (encoded[read.INotificationSideChannel$Stub] >> 16);
                block[1] = (char) encoded[read.INotificationSideChannel$Stub];
                block[2] = (char) (encoded[read.INotificationSideChannel$Stub + 1] >> 16);
                block[3] = (char) encoded[read.INotificationSideChannel$Stub + 1];
                // The two ints of the current pair become the left and right 32-bit halves of a
                // 64-bit block.
                int left = (block[0] << 16) + block[1];
                read.RemoteActionCompatParcelizer = left;
                int right = (block[2] << 16) + block[3];
                read.INotificationSideChannel$Default = right;
                read.INotificationSideChannel$Default(key);
                // Sixteen rounds: left is XORed with a round key and passed through read's round
                // function. The result is XORed into right, and then the halves swap.
                for (int round = 0; round < 16; round++) {
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer ^= key[round]) ^ read.INotificationSideChannel$Default;
                    int roundSwap = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = roundSwap;
                }
                // Undoes the last round's swap; then key[16] and key[17] are XORed into the right
                // and left halves.
                int finalSwap = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = finalSwap;
                int previousRight = read.INotificationSideChannel$Default;
                int whitenedRight = previousRight ^ key[16];
                read.INotificationSideChannel$Default = whitenedRight;
                read.RemoteActionCompatParcelizer ^= key[17];
                block[0] = (char) (read.RemoteActionCompatParcelizer >>> 16);
                block[1] = (char) read.RemoteActionCompatParcelizer;
                block[2] = (char) (read.INotificationSideChannel$Default >>> 16);
                block[3] = (char) read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default(key);
                output[read.INotificationSideChannel$Stub << 1] = block[0];
                output[(read.INotificationSideChannel$Stub << 1) + 1] = block[1];
                output[(read.INotificationSideChannel$Stub << 1) + 2] = block[2];
                output[(read.INotificationSideChannel$Stub << 1) + 3] = block[3];
                // Moves to the next pair of ints; an odd-length array would read past its end at
                // encoded[i + 1].
                read.INotificationSideChannel$Stub += 2;
            }
        }
        // Keeps only the first length chars; a length above 2 * encoded.length throws
        // StringIndexOutOfBoundsException.
        return new String(output, 0, length);
    }

    /**
     * Assigns a fresh array on each call, and must run before the first decryptString.
     */
    static void initKeyTable() {
        keyTable = new int[]{385401795, -1100269267, 377305427, 2064971280, -1032066973, -782867351, 749176328, 169476912, -303941252, -1904094557, -1189025300, 1130888778, 1327917201, -141472201, 676661512, -642038568, 2015568971, -199216847};
    }
}
