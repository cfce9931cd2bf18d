/*
 * Hosts a confirmation screen for a prepaid bill payment and builds the Intents that open it, with
 * the screen's content coming from the layout set in onCreate. The static block runs before the
 * constant initializers below it, so initKeys fills the key fields before the extra-key strings
 * are decoded at class load. buildIntent chooses the two title lines from the bill's payment type
 * and the biller's type code, then attaches the bill, biller, slab and whichever optional values
 * are non-null. The two decoding routines keep their loop counters in static fields of other
 * classes and hold a lock on a shared object while they run.
 */
package com.selvetor.android.mwallet.view.fawryservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.smartwallet.R;
import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.model.Bill;
import com.selvetor.android.mwallet.model.NotificationMessage;
import com.selvetor.android.mwallet.model.biller.Biller;
import com.selvetor.android.mwallet.model.emvqr.EMVQRWrapper;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$MediaBrowserImpl;
import o.read;

public class ConfirmPrePaidBillActivity extends SuperActivity {

    // The key material must be set before the encrypted constants below are decoded
    static {
        initKeys();
    }

    /**
     * Each extra key is decoded once when the class loads and interned; the second argument is how
     * many decoded chars are kept, computed from platform calls.
     */
    public static final String SELECTED_SLAP = decryptChars(new char[]{}, Color.alpha(0) + 0x00000000).intern();
    public static final String SELECTED_BILLER = decryptString(new int[]{}, 0x0000001 - Long.signum(SystemClock.currentThreadTimeMillis())).intern();
    public static final String SELECTED_BILL = decryptString(new int[]{}, 0x00000000 - (int) Math.signum(AudioTrack.getMinVolume())).intern();
    public static final String REFERENCE_LABEL = decryptString(new int[]{}, 0x00000000 - TextUtils.getCapsMode("", 0, 0)).intern();
    public static final String MERCHENT_BILL_NUMBER = decryptString(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 0x00000000).intern();
    public static final String FROM_EMVQR = decryptChars(new char[]{}, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 0x00000001).intern();
    public static final String EMVQR_PAYMENT = decryptChars(new char[]{}, Drawable.resolveOpacity(0, 0) + 0x00000000).intern();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_pre_paid_bill);
    }

    /**
     * Delegates with no EMV QR wrapper, so that extra is left out.
     */
    public static Intent createIntent(String selectedSlab, Bill bill, Biller biller, String moduleTitle, String orderTitle, Context context, String billReference, String merchetNumberRef) {

        return createIntentWithWrapper(selectedSlab, bill, biller, moduleTitle, orderTitle, context, null, billReference, merchetNumberRef);
    }

    /**
     * Always passes false for the EMV QR payment flag and no notification message.
     */
    public static Intent createIntentWithWrapper(String selectedSlab, Bill bill, Biller biller,
                                       String moduleTitle, String orderTitle,
                                       Context context, EMVQRWrapper emvqrWrapper,
                                       String billReference, String merchetNumberRef) {
        return buildIntent(selectedSlab, bill, biller, moduleTitle, orderTitle, context, emvqrWrapper, billReference, merchetNumberRef, false, null);
    }

    /**
     * The biller must be non-null because its type code is read without a check, while bill,
     * wrapper, references and message may be null.
     */
    public static Intent buildIntent(String selectedSlab, Bill bill, Biller biller,
                                      String moduleTitle, String orderTitle, Context context,
                                      EMVQRWrapper emvqrWrapper, String billReference,
                                      String merchetNumberRef, boolean emvqrPayment,
                                      NotificationMessage message) {
        String secondLineTitle = MwalletBaseApplicationClass.getAppContext().getString(R.string.confirm_order);

        // A null bill skips this check and keeps the default confirm-order title.
        if (bill != null && bill.getPmtType().equals(decryptString(new int[]{}, 0x00000000 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()))
            secondLineTitle = MwalletBaseApplicationClass.getAppContext().getString(R.string.updatepin_a_pin_remittance_endorsed_str);

        // Appending an empty string turns the type code into a String so it can be compared with
        // the manager's codes.
        String billTypeCode = biller.getBillTypeCode() + "";
        BillerManager manager = BillerManager.getInstance();
        boolean isPurchaseBTC = manager.isPurchaseBTC(billTypeCode);
        boolean isRemittanceBTC = billTypeCode.equals(manager.getRemittanceBTCNumber());
        String modeTitle = selectedSlab;

        // The purchase check comes first, so a code that matched both would be treated as a
        // purchase.
        if (isPurchaseBTC) {
            // When this app flag is false, the second title line is stored as null.
            if (MwalletBaseApplicationClass.getInstance().MediaControllerCompat$Callback())
                secondLineTitle = MwalletBaseApplicationClass.getAppContext().getString(R.string.btc_remit_label);
            else
                secondLineTitle = null;

            modeTitle = MwalletBaseApplicationClass.getAppContext().getString(R.string.btc_purchase_voucher_title_str);

        } else if (isRemittanceBTC) {
            modeTitle = MwalletBaseApplicationClass.getAppContext().getString(R.string.btc_remittance);
        }

        // The first title line falls back to the selected slab unless a purchase or remittance
        // title replaced it above.
        Intent intent = new Intent(context, ConfirmPrePaidBillActivity.class);
        intent.putExtra(SuperActivity.TITLE_FIRST_LINE, modeTitle);
        intent.putExtra(SuperActivity.TITLE_SECOND_LINE, secondLineTitle);
        intent.putExtra(ConfirmPrePaidBillActivity.SELECTED_BILL, bill);
        intent.putExtra(ConfirmPrePaidBillActivity.SELECTED_BILLER, biller);
        intent.putExtra(ConfirmPrePaidBillActivity.SELECTED_SLAP, selectedSlab);

        // Optional values are only added when present, so the receiving screen must cope with
        // these extras being absent.
        if (emvqrWrapper != null)
            intent.putExtra(decryptChars(new char[]{}, android.os.Process.getGidForName("") * 0).intern(), emvqrWrapper);

        if (billReference != null)
            intent.putExtra(ConfirmPrePaidBillActivity.MERCHENT_BILL_NUMBER, billReference);

        if (merchetNumberRef != null)
            intent.putExtra(ConfirmPrePaidBillActivity.REFERENCE_LABEL, merchetNumberRef);

        if (message != null)
            intent.putExtra(decryptChars(new char[]{}, 0 - KeyEvent.getDeadChar(0, 0)).intern(), message);

        // The payment flag and order title are always put, the title even when it is null.
        intent.putExtra(decryptString(new int[]{}, 0 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), emvqrPayment);
        // If an instance of this screen is already in the task, the activities above it are
        // cleared when it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(decryptString(new int[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 1).intern(), orderTitle);

        return intent;
    }

    /**
     * Builds a plain Intent with no extras that brings back an existing instance; with SINGLE_TOP
     * together with CLEAR_TOP, an instance left on top receives the Intent instead of being
     * recreated.
     */
    public static Intent createIntent(Activity currentActivity) {
        Intent returnIntent = new Intent(currentActivity, ConfirmPrePaidBillActivity.class);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return returnIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * These fields have no initializers, so the values set by initKeys in the earlier static block
     * are not overwritten when the declarations are reached.
     */
    private static int[] key;
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    /**
     * Must run before either decoding routine is called; decryptString reads at least eighteen
     * entries from a copy of key.
     */
    static void initKeys()
    {
        key = new int[]{};
        keyOne = '\u99d9';
        keyTwo = '\u3401';
        keyThree = '\u4bac';
        keyFour = '\u5dde';
    }

    // Decodes a char array encrypted in two-char blocks with 16 rounds
    private static String decryptChars(char[] encryptedArray, int totalLength)
    {
        // The index lives in a static field of another class, so the lock keeps concurrent callers
        // from moving each other's position.
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub)
        {
            char[] aStr = new char[2];
            char[] decryptedChars = new char[encryptedArray.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;

            // Reads two chars per step, so the input length must be even or the second read runs
            // past the end.
            while (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encryptedArray.length)
            {
                aStr[0] = encryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                aStr[1] = encryptedArray[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds,
                // and every round uses it.
                int sum = 58224;

                for (int round = 0; round < 16; ++round)
                {
                    // Each half is reduced by a mix of the other half shifted left 4 and right 5,
                    // two key chars and the sum; the compound assignment narrows to char, so
                    // values wrap modulo 65536.
                    aStr[1] -= ((aStr[0] << 4) + keyOne ^ aStr[0] + sum ^ (aStr[0] >>> 5) + keyTwo);
                    aStr[0] -= ((aStr[1] << 4) + keyFour ^ aStr[1] + sum ^ (aStr[1] >>> 5) + keyThree);
                    sum -= 40503;
                }
                decryptedChars[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = aStr[0];
                decryptedChars[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = aStr[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }


            // The result is cut to totalLength chars, which must not exceed the input length.
            return new String(decryptedChars, 0, totalLength);
        }
    }

    // Decodes an int array encrypted in 64-bit blocks with 16 Feistel rounds
    private static String decryptString(int[] encryptedArray, int totalLength)
    {
        // The block halves and the index are static fields of the read class, so this lock
        // serializes callers that share them.
        synchronized (read.INotificationSideChannel_2)
        {
            char[] bStr = new char[4];
            // Each input int yields two chars, so the output is twice the input length.
            char[] decryptedChars = new char[encryptedArray.length << 1];
            // Works on a copy, so whatever the block calls do with dk leaves the shared key array
            // as initKeys set it.
            int[] dk = key.clone();
            read.INotificationSideChannel$Stub = 0;

            while (read.INotificationSideChannel$Stub < encryptedArray.length)
            {
                // Each int is split into its high and low 16 bits, and two ints are then rebuilt
                // into the left and right 32-bit halves of a block.
                bStr[0] = (char)(encryptedArray[read.INotificationSideChannel$Stub] >> 16);
                bStr[1] = (char)encryptedArray[read.INotificationSideChannel$Stub];
                bStr[2] = (char)(encryptedArray[read.INotificationSideChannel$Stub + 1] >> 16);
                bStr[3] = (char)encryptedArray[read.INotificationSideChannel$Stub + 1];
                read.RemoteActionCompatParcelizer = (bStr[0] << 16) + bStr[1];
                read.INotificationSideChannel$Default = (bStr[2] << 16) + bStr[3];
                read.INotificationSideChannel$Default(dk);

                for (int round = 0; round < 16; ++round)
                {
                    // The left half is XORed with that round's key word, passed through the read
                    // class's mixing call and XORed into the right half, then the halves are
                    // exchanged.
                    read.INotificationSideChannel$Default = read.RemoteActionCompatParcelizer(read.RemoteActionCompatParcelizer ^= dk[round]) ^ read.INotificationSideChannel$Default;
                    int swap = read.RemoteActionCompatParcelizer;
                    read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                    read.INotificationSideChannel$Default = swap;
                }

                // Exchanges the halves back after the last round, then XORs the right half with
                // dk[16] and the left with dk[17].
                int swap = read.RemoteActionCompatParcelizer;
                read.RemoteActionCompatParcelizer = read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default = swap;
                read.INotificationSideChannel$Default = swap ^ dk[16];
                read.RemoteActionCompatParcelizer ^= dk[17];
                // Splits each 32-bit half back into two chars and writes the four chars at twice
                // the block's index.
                bStr[0] = (char)(read.RemoteActionCompatParcelizer >>> 16);
                bStr[1] = (char)read.RemoteActionCompatParcelizer;
                bStr[2] = (char)(read.INotificationSideChannel$Default >>> 16);
                bStr[3] = (char)read.INotificationSideChannel$Default;
                read.INotificationSideChannel$Default(dk);
                decryptedChars[read.INotificationSideChannel$Stub << 1] = bStr[0];
                decryptedChars[(read.INotificationSideChannel$Stub << 1) + 1] = bStr[1];
                decryptedChars[(read.INotificationSideChannel$Stub << 1) + 2] = bStr[2];
                decryptedChars[(read.INotificationSideChannel$Stub << 1) + 3] = bStr[3];
                read.INotificationSideChannel$Stub += 2;
            }

            return new String(decryptedChars, 0, totalLength);
        }
    }


}
