/*
 * Shows the cash-out confirmation screen and supplies the Intent that opens it. A static
 * initializer first fills the lookup tables, then calls decode four times to build the public
 * extra-key constants. newIntent calls decode again at call time for each extra key it writes.
 * decode keeps its working values in static fields of MediaBrowserCompat$ItemCallback$StubApi23
 * and locks on that class's INotificationSideChannel$Default object, so two decode calls in this
 * class cannot interleave. initTables has to run before any decode call, and the order of the
 * static block guarantees that.
 */
package com.selvetor.android.mwallet.view.transactions;

import com.selvetor.android.mwallet.smartwallet.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;
import com.selvetor.android.mwallet.view.SuperActivity;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

/**
 *         <p>
 *         ConfirmCashOutActivity : a class to handle Confirming cash out
 *         operation
 *         </p>
 */
public class ConfirmCashOutActivity extends SuperActivity {
    /**
     * key string to pass {@link ConfirmCashOutActivity} reciept values
     */
    public static final String RETAILER_ID;
    public static final String FEES;
    public static final String CURRENCY;
    public static final String AMOUNT;

    /**
     * Decode inputs set by initTables. decode reads byteData when it is non-null and falls back to
     * shortData otherwise; seed is added to every length, offset shifts every table index, and key
     * is added to the first character.
     */
    private static byte[] byteData;
    private static short[] shortData;
    private static int seed;
    private static int offset;
    private static int key;

    static {
        // Must come first: every decode below reads seed, offset, key and byteData, which are only
        // set here.
        initTables();
        // Each decode argument mixes a fixed number with a platform value, either shifted or
        // reduced to its sign (-1, 0 or 1), and decode receives the sum.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        RETAILER_ID = decode((ViewConfiguration.getPressedStateDuration() >> 16) - 87,
                (byte) (ViewConfiguration.getTapTimeout() >> 16),
                -63148258 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (short) (Color.rgb(0, 0, 0) + 16777216), 1095035061 - KeyEvent.normalizeMetaState(0)) //
                .intern();
        FEES = decode(-90 - android.os.Process.getGidForName(""),
                (byte) KeyEvent.normalizeMetaState(0), -63148263 - TextUtils.lastIndexOf("", '0', 0, 0),
                (short) View.resolveSizeAndState(0, 0, 0), 1095035048 - MotionEvent.axisFromString("")) //
                .intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        CURRENCY = decode((globalActionKeyTimeout < 0L ? -1
                : globalActionKeyTimeout == 0L ? 0 : 1) - 88, (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                TextUtils.indexOf("", '0') - 63148248, (short) TextUtils.getOffsetAfter("", 0),
                1095035046 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)) //
                .intern();
        AMOUNT = decode(-87 - View.getDefaultSize(0, 0), (byte) TextUtils.getTrimmedLength(""),
                -63148267 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (short) (ViewConfiguration.getJumpTapTimeout() >> 16),
                1095035044 - View.MeasureSpec.makeMeasureSpec(0, 0)) //
                .intern();
    }

    /**
     * Override this method to do your onCreate staff.
     * 
     * @param savedInstanceState
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the layout is set here; onCreate does not read the extras that newIntent writes.
        setContentView(R.layout.activity_confirm_cash_out);
    }

    /**
     * Builds the Intent for this screen from the calling activity: two title lines taken from the
     * application context's string resources, then amount, fees, retailerId and currency as string
     * extras. The extra keys are decoded on each call rather than taken from the constants above,
     * so whatever reads them must use keys that decode to the same text.
     */
    public static Intent newIntent(String amount, String fees,
            String retailerId, String currency, Activity context) {
        Intent intent = new Intent(context, ConfirmCashOutActivity.class);
        intent.putExtra(

        TITLE_FIRST_LINE,
            MwalletBaseApplicationClass.getAppContext().getString(R.string.confirm_cash_out_title_line_one));

        intent.putExtra(TITLE_SECOND_LINE,
            MwalletBaseApplicationClass.getAppContext().getString(R.string.confirmation_title_line_two));

        // These platform values only feed the sign tests inside the decode arguments below.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        float minVolume = AudioTrack.getMinVolume();
        intent.putExtra(decode((ViewConfiguration.getTouchSlop() >> 8) - 87,
                (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                -63148268 - android.os.Process.getGidForName(""), (short) TextUtils.getTrimmedLength(""),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1095035044).intern(), amount);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float complexToFloat = TypedValue.complexToFloat(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        intent.putExtra(decode(-88 - TextUtils.indexOf("", '0', 0),
                (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 63148262,
                (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1095035049).intern(), fees);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        intent.putExtra(decode(-88
                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getPressedStateDuration() >> 16) - 63148259,
                (short) Color.alpha(0), TextUtils.indexOf("", "", 0) + 1095035061).intern(), retailerId);
        intent.putExtra(
            decode(-88 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (byte) TextUtils.getOffsetAfter("", 0), -63148249 - (android.os.Process.myPid() >> 22),
                    (short) View.MeasureSpec.getMode(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1095035046)
                    .intern(), currency);
        return intent;
    }

    /**
     * Rebuilds an obfuscated string from the static tables; the shared state
     * lives in {@link MediaBrowserCompat$ItemCallback$StubApi23}.
     */
    private static String decode(int length, byte mask, int start, short shift, int first) {
        // The character count is length plus seed, or, when that sum is -1, the table entry at
        // offset + start plus seed. For example, a length of -88 plus seed 87 gives -1 and selects
        // the stored count, while a length of -85 gives 2 characters directly. A count of zero or
        // less yields an empty string.
        String val;
        // Locks because the cursor, the counter and the previous character live in static fields
        // of another class rather than in locals.
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {
            StringBuilder obuff = new StringBuilder();
            int totalChars = length + seed;
            boolean fromTable = totalChars == -1;
            if (fromTable) {
                if (byteData != null) {
                    // The stored count is narrowed to byte here, and to short in the other branch,
                    // so it stays within that type's range.
                    totalChars = (byte) (byteData[offset + start] + seed);
                } else {
                    totalChars = (short) (shortData[offset + start] + seed);
                }
            }

            if (totalChars > 0) {
                // The read cursor starts at the last table position the string uses and moves back
                // one entry per character. When the count came from the table, the cursor starts
                // one further on, so the count entry itself is never read as a character.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = start + totalChars - 2
                        + offset + (fromTable ? 1 : 0);
                // The first character does not come from the table: it is first plus key,
                // truncated to 16 bits.
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (first + key);
                obuff.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
                // Each later character adds to the previous one the table entry plus shift,
                // narrowed to the table's type and XORed with mask. Every character therefore
                // depends on all the characters before it. For example, previous 'A' (65) with
                // entry 3, shift 0 and mask 0 gives 68, 'D'.
                while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < totalChars) {
                    if (byteData != null) {
                        byte buffer = byteData[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((byte) (buffer + shift) ^ mask));
                    }
                    else {
                        short buffer = shortData[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((short) (buffer + shift) ^ mask));
                    }

                    obuff.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++;
                }
            }
            val = obuff.toString();
        }
        return val;
    }

    static void initTables() {
        // Only byteData is assigned, so once this has run decode takes its byte branch; shortData
        // is never assigned in this class.
        byteData = new byte[] {  };
        seed = 87;
        key = -1095034947;
        offset = 63148267;
    }
}
