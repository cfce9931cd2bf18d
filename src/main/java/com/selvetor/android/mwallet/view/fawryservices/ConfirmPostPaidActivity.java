/*
 * Builds and hosts the confirmation screen for a post-paid bill payment. createIntent picks the
 * two title lines from the biller's bill type code and packs the bill, the biller and two strings
 * as extras, under keys that decrypt builds from int arrays. newIntent returns to an existing
 * instance instead. onCreate keeps the fragment from the layout, and onActivityResult hands it any
 * amount entered on the other-amount screen.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.read;

public class ConfirmPostPaidActivity extends SuperActivity {
    /**
     * The static block fills these constants from the same arrays and lengths that createIntent
     * decodes, so each extra it writes can be read back with the matching constant.
     */
    public static final String PAID_AMOUNT;
    public static final String SELECTED_BILL;
    public static final String SELECTED_BILLER;
    private static int[] keyTable;
    private static int seq = 1;
    private static int counter;
    /**
     * Found in onCreate after setContentView; onActivityResult forwards entered amounts to it.
     */
    ConfirmPostPaidFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        int i = counter;
        seq = (i + 79) % 128;
        super.onCreate(bundle);
        setContentView(R.layout.activity_confirm_post_paid);
        // The cast assumes the fragment_confirm_post_activity slot holds a
        // ConfirmPostPaidFragment, which exists only once setContentView has inflated the layout.
        this.fragment = (ConfirmPostPaidFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_confirm_post_activity);
        int i4 = counter;
        seq = (i4 + 27) % 128;
    }

    /**
     * A purchase bill type replaces both title lines, and the remittance type replaces only the
     * first; any other type keeps str and str2. The purchase test runs first, so a code that
     * matches both rules counts as a purchase.
     */
    public static Intent createIntent(String str, String str2, Bill bill, Biller biller, String str3, String str4, Context context) {
        boolean isPurchaseBTC = BillerManager.getInstance().isPurchaseBTC("" + biller.getBillTypeCode());
        boolean equals = ("" + biller.getBillTypeCode()).equals(BillerManager.getInstance().getRemittanceBTCNumber());
        if (isPurchaseBTC) {
            int i7 = counter + 41;
            seq = i7 % 128;
            str2 = MwalletBaseApplicationClass.getAppContext().getString(R.string.confirm_post_paid_purchase_title);
            str = MwalletBaseApplicationClass.getAppContext().getString(R.string.purchase_title);
            if (i7 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            if (equals) {
                int i12 = seq + 49;
                counter = i12 % 128;
                str = MwalletBaseApplicationClass.getAppContext().getString(R.string.remittance_title);
                if (i12 % 2 != 0) {
                    int i13 = 33 / 0;
                }
            }
        }
        Intent intent = new Intent(MwalletBaseApplicationClass.getAppContext(), ConfirmPostPaidActivity.class);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, str);
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, str2);
        // makeMeasureSpec(0, 0) is 0, so 13 chars are kept, the same key as SELECTED_BILL.
        intent.putExtra(decrypt(new int[]{-541718312, 230563692, -1623204875, -1883954932, -56815098, 861805648, 498284058, 37087243}, 13 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), bill);
        // indexOf on an empty string returns -1, so 16 - 1 keeps 15 chars, the same key as
        // SELECTED_BILLER.
        intent.putExtra(decrypt(new int[]{-541718312, 230563692, -1623204875, -1883954932, -56815098, 861805648, -2115075481, -318834344}, TextUtils.indexOf("", '0') + 16).intern(), biller);
        intent.putExtra(decrypt(new int[]{784363275, -506900860, -1501208692, 174588344, 370813329, 329020317}, Color.blue(0) + 11).intern(), str3);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // lastIndexOf on an empty string returns -1, so all 4 chars from the two ints are kept; no
        // public constant holds this key.
        intent.putExtra(decrypt(new int[]{49531494, 2049095202}, TextUtils.lastIndexOf("", '0') + 5).intern(), str4);
        return intent;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        int i3 = seq + 53;
        counter = i3 % 128;
        super.onActivityResult(i, i2, intent);
        // Only the result code shared with EnterAnotherAmountActivity is handled; any other result
        // leaves the fragment untouched.
        if (i2 == EnterAnotherAmountActivity.INotificationSideChannel$Default) {
            String stringExtra = intent.getStringExtra(EnterAnotherAmountActivity.ENTERED_AMOUNT_VALUE);
            this.fragment.onAmountEntered(stringExtra);
        }
        int i10 = counter + 17;
        seq = i10 % 128;
        if (i10 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static Intent newIntent(Activity activity) {
        Intent intent = new Intent(activity, ConfirmPostPaidActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance is reused and gets the
        // Intent through onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int i = seq + 47;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return intent;
    }

    // Decodes an obfuscated string constant with a block cipher keyed by keyTable.
    private static String decrypt(int[] iArr, int i) {
        String str;
        // The loop index and both block halves are static fields of read, so the lock keeps
        // concurrent callers from overwriting each other's state.
        synchronized (read.INotificationSideChannel_2) {
            char[] cArr = new char[4];
            int length = iArr.length;
            // Each pair of ints yields four chars. iArr must have an even length, because every
            // step also reads iArr[k + 1].
            char[] cArr2 = new char[length << 1];
            // The routines in read get a copy, so whatever they do to iArr2 leaves keyTable
            // unchanged for the next call.
            int[] iArr2 = (int[])keyTable.clone();
            read.INotificationSideChannel$Stub = 0;
            while (read.INotificationSideChannel$Stub < length) {
                cArr[0] = (char)(iArr[read.INotificationSideChannel$Stub] >> 16);
                cArr[1] = (char)iArr[read.INotificationSideChannel$Stub];
                cArr[2] = (char)(iArr[read.INotificationSideChannel$Stub + 1] >> 16);
                cArr[3] = (char)iArr[read.INotificationSideChannel$Stub + 1];
                read.RemoteActionCompatParcelizer = (cArr[0] << 16) + cArr[1];
                read.INotificationSideChannel$Default = (cArr[2] << 16) + cArr[3];
                read.INotificationSideChannel$Default(iArr2);
                // Each of the 16 rounds XORs the left word with a key entry, passes it through
                // read's round function, XORs the result into the right word and swaps the two
                // words.
                for (int i3 = 0; i3 < 16; i3++) {
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer ^= iArr2[i3]) ^ read.INotificationSideChannel$Default;
                    int i4 = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = i4;
                }
                // This swap undoes the one from the last round. Key entries 16 and 17 are then
                // XORed in, so keyTable needs at least 18 entries.
                int i5 = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = i5;
                read.INotificationSideChannel$Default = i5 ^ iArr2[16];
                read.RemoteActionCompatParcelizer ^= iArr2[17];
                int i6 = read.RemoteActionCompatParcelizer;
                int i7 = read.INotificationSideChannel$Default;
                cArr[0] = (char)(read.RemoteActionCompatParcelizer >>> 16);
                cArr[1] = (char)read.RemoteActionCompatParcelizer;
                cArr[2] = (char)(read.INotificationSideChannel$Default >>> 16);
                cArr[3] = (char)read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default(iArr2);
                cArr2[read.INotificationSideChannel$Stub << 1] = cArr[0];
                cArr2[(read.INotificationSideChannel$Stub << 1) + 1] = cArr[1];
                cArr2[(read.INotificationSideChannel$Stub << 1) + 2] = cArr[2];
                cArr2[(read.INotificationSideChannel$Stub << 1) + 3] = cArr[3];
                read.INotificationSideChannel$Stub += 2;
            }
            // Only the first i chars are kept, so i must lie between 0 and twice iArr.length; 8
            // ints give 16 chars, of which an i of 13 keeps 13.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    static void initKeyTable() {
        // Sixteen round keys, followed by the two words XORed in after the loop in decrypt.
        keyTable = new int[]{-102918141, 377488007, 865914208, 403204440, 464938046, 670222888, 996021349, -467185224, -1586759533, 382421053, 763294208, -195086874, -73936064, -1477921094, -983189453, -1450845853, -1419102729, 1693626749};
    }

    static {
        // Must run first, since decrypt clones keyTable.
        initKeyTable();
        SELECTED_BILLER = decrypt(new int[]{-541718312, 230563692, -1623204875, -1883954932, -56815098, 861805648, -2115075481, -318834344}, 15 - Color.green(0)).intern();
        SELECTED_BILL = decrypt(new int[]{-541718312, 230563692, -1623204875, -1883954932, -56815098, 861805648, 498284058, 37087243}, View.MeasureSpec.getSize(0) + 13).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume() is positive, so the comparison gives 1 and the length is 11, matching
        // PAID_AMOUNT in createIntent.
        PAID_AMOUNT = decrypt(new int[]{784363275, -506900860, -1501208692, 174588344, 370813329, 329020317}, 12 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern();
        int i = counter + 121;
        seq = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
