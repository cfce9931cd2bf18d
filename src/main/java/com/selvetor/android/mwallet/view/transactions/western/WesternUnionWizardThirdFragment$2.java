/*
 * Records the chosen purpose of transaction in the fragment's billing account values and then
 * requests the matching bills. run() loads the ComplexBillingAccountValues from the hosting
 * activity's intent extras into the fragment. It finds or creates the extra value entry for the
 * purpose key and writes the updated vector back. It then passes the BTC number from
 * BillerManager, an intent string extra and those account values to REPProxy.inquireBills, and
 * stores the returned list on the fragment through setBills. submit() in the fragment builds one
 * of these per tap, so fragment.purpose must already be set when run() starts, and every key
 * string comes from decode(), which shares scratch fields with other callers under one lock.
 */
package com.selvetor.android.mwallet.view.transactions.western;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selvetor.android.mwallet.controller.Controller;
import com.selvetor.android.mwallet.controller.managers.BillerManager;
import com.selvetor.android.mwallet.controller.network.REPProxy;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValue;
import com.selvetor.android.mwallet.model.biller.ComplexBillingAccountValues;

import java.util.Iterator;
import java.util.Vector;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

class WesternUnionWizardThirdFragment$2 implements Runnable {
    private static int counterA;
    private static int counterB = 1;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int lengthOffset = 87;
    private static int charOffset = 817810534;
    private static int indexOffset = -1241037380;
    /**
     * Fragment whose private state run() reads and writes through its static accessors; fixed at
     * construction.
     */
    final WesternUnionWizardThirdFragment fragment;

    WesternUnionWizardThirdFragment$2(WesternUnionWizardThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int i = counterB + 79;
        counterA = i % 128;
        WesternUnionWizardThirdFragment owner = fragment;
        // Replaces the fragment's account values with the object held in the intent extras, so
        // edits made earlier to the fragment's previous reference are not used below; the cast
        // throws ClassCastException if that extra holds another type.
        WesternUnionWizardThirdFragment.setAccountValues(owner,
                (ComplexBillingAccountValues) owner.getActivity().getIntent().getExtras()
                .get(decode(Color.red(0) - 87,
                (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 8),
                1241037380 - (android.os.Process.myPid() >> 22), (short) (ViewConfiguration.getTouchSlop() >> 8),
                -817810448 - TextUtils.indexOf("", '0', 0)).intern()));
        // The vector is edited in place below and then set back, so changes made here also reach
        // the object the fragment holds.
        Vector<ComplexBillingAccountValue> extraBillingAcctValues = WesternUnionWizardThirdFragment.getAccountValues(fragment)
                .getExtraBillingAcctValues();
        Iterator<ComplexBillingAccountValue> iterator = extraBillingAcctValues.iterator();
        ComplexBillingAccountValue purposeValue = null;
        while (iterator.hasNext()) {
            int i2 = counterA + 17;
            counterB = i2 % 128;
            ComplexBillingAccountValue next = iterator.next();
            String key = next.getKey();
            int length = Gravity.getAbsoluteGravity(0, 0) - 87;
            byte mask = (byte) (TextUtils.getOffsetBefore("", 0) - 92);
            int index = 1241037423 - TextUtils.getTrimmedLength("");
            float pointLength = PointF.length(0.0F, 0.0F);
            // Stops at the first entry whose key matches the decoded purpose key, so later entries
            // with the same key are left untouched; getKey() must not return null, or equals
            // throws.
            if (key.equals(decode(length, mask, index,
                    (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 817810459).intern())) {
                purposeValue = next;
                break;
            }
        }
        // No entry yet: build one with the purpose key and value and append it; the label is
        // copied only when onCreateView found a matching account key.
        if (purposeValue == null) {
            ComplexBillingAccountValue newValue = new ComplexBillingAccountValue();
            int length = -87 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte mask = (byte) (Color.argb(0, 0, 0, 0) - 92);
            int index = 1241037423 - (KeyEvent.getMaxKeyCode() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            newValue.setKey(decode(length, mask, index,
                    (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                    View.resolveSize(0, 0) - 817810459).intern());
            // getPurpose must be non-null here; if no radio button was checked, submit leaves
            // purpose at its previous value, which is null on first use.
            newValue.setValue(WesternUnionWizardThirdFragment.getPurpose(fragment).getValue());
            if (WesternUnionWizardThirdFragment.getLabel(fragment) != null) {
                int i2 = counterA + 29;
                counterB = i2 % 128;
                newValue.setLabel(WesternUnionWizardThirdFragment.getLabel(fragment));
                if (i2 % 2 == 0) {
                    ((WesternUnionWizardThirdFragment$2) null).hashCode();
                }
            }
            extraBillingAcctValues.add(newValue);
        } else {
            // Existing entry: overwrite its value and, when available, its label; an older label
            // is kept when getLabel returns null.
            purposeValue.setValue(WesternUnionWizardThirdFragment.getPurpose(fragment).getValue());
            if (WesternUnionWizardThirdFragment.getLabel(fragment) != null) {
                purposeValue.setLabel(WesternUnionWizardThirdFragment.getLabel(fragment));
            }
        }
        // Stores the same vector back, so the inquiry below, which reads through getAccountValues,
        // sees the purpose entry.
        WesternUnionWizardThirdFragment.getAccountValues(fragment)
                .setExtraBillingAcctValues(extraBillingAcctValues);
        WesternUnionWizardThirdFragment target = fragment;
        REPProxy proxy = Controller.getInstance().getProxy();
        // Long.parseLong throws NumberFormatException if the BTC number is null or not a plain
        // decimal long, which ends run() after the account values have already been updated but
        // before any request is made.
        long btcNumber = Long.parseLong(BillerManager.getInstance().getWesternBTCNumber());
        String stringExtra = fragment.getActivity().getIntent()
                .getStringExtra(decode(-16777303 - Color.rgb(0, 0, 0),
                (byte) (TextUtils.lastIndexOf("", '0', 0) + 7), Color.red(0) + 1241037426,
                (short) View.MeasureSpec.getMode(0), TextUtils.getTrimmedLength("") - 817810447).intern());
        ComplexBillingAccountValues accountValues = WesternUnionWizardThirdFragment.getAccountValues(fragment);
        int length = Color.alpha(0) - 87;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The list returned by inquireBills replaces fragment.bills through setBills, which is the
        // only way the bill list gets set in the shown code.
        WesternUnionWizardThirdFragment.setBills(target,
                proxy.inquireBills(btcNumber,
                decode(length,
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 115),
                1241037454 - (ViewConfiguration.getEdgeSlop() >> 16), (short) KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 817810454).intern(), stringExtra, null, accountValues,
                null));
        int i3 = counterB + 47;
        counterA = i3 % 128;
    }

    // Decodes an encoded string constant from the lookup tables.
    private static String decode(int length, byte mask, int index, short shift, int firstChar) {
        // Builds the string one char at a time: the first char is firstChar + charOffset, and each
        // later char is the previous char plus a table entry that is shifted by shift, narrowed to
        // byte or short and XORed with mask.
        String result;
        // The table cursor, current char and loop counter live in static fields of
        // MediaBrowserCompat$ItemCallback$StubApi23, so this lock keeps concurrent decodes from
        // overwriting each other's state.
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            // A count of exactly -1 means the real length is read from the table at indexOffset +
            // index, with lengthOffset added.
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    count = (byte) (byteTable[indexOffset + index] + lengthOffset);
                } else {
                    count = (short) (shortTable[indexOffset + index] + lengthOffset);
                }
            }
            // A zero or negative count returns an empty string without reading either table.
            if (count > 0) {
                // The cursor starts at the highest entry of this string and is decremented after
                // each read, so entries are consumed from high index to low; for example, with
                // count 3 and no table length it reads index + indexOffset + 1 and then index +
                // indexOffset. The extra 1 skips the length entry when the length came from the
                // table.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = index + count - 2
                        + indexOffset + (lengthFromTable ? 1 : 0);
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (firstChar
                        + charOffset);
                builder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                // Starts at 1 because the first char is already appended, so the loop adds count -
                // 1 more.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
                while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < count) {
                    // byteTable takes precedence; shortTable is read only when byteTable is null.
                    if (byteTable != null) {
                        byte nextByte = byteTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((byte) (nextByte + shift) ^ mask));
                    } else {
                        short nextShort = shortTable[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((short) (nextShort + shift) ^ mask));
                    }
                    builder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
