/*
 * Holds the two string fields of a biller request and converts them to and from a JSONObject, so
 * the request can be sent as JSON or serialized with Java serialization. Every JSON key is rebuilt
 * at the moment it is needed by the private decrypt routine, which reads the static key table that
 * initKeys fills during class initialization. The getters and setters also advance the two shared
 * static counters readIndex and writeIndex, which toJSON and fromJSON advance as well. Checked
 * JSONExceptions leave both conversion methods unchecked through sneakyThrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

import org.json.JSONException;
import org.json.JSONObject;

public class BillerRequest implements Serializable, JSONable {

    /**
     * Static counters shared by every instance and every accessor; each update stores a sum modulo
     * 128, so they stay in 0..127, and they are not synchronized.
     */
    private static int readIndex;
    private static int writeIndex;

    private static final long serialVersionUID = -9035830317035607346L;
    private static final String KEY_PMT_TYPE;
    private static final String KEY_SERVICE_TYPE;
    /**
     * The only instance state, written by the setters or by fromJSON and read by toJSON through
     * the getters; both may be null.
     */
    private String pmtType;
    private String serviceType;

    static {
        // Assigned before anything else so the first counter update at the end of this block
        // starts from a known value.
        readIndex = 1;
        // Must run before the first decrypt call below, because decrypt reads keyShift, keyOffset,
        // keyBase and the key arrays; those fields are declared at the bottom of the class without
        // initializers, so nothing resets them after this block runs.
        BillerRequest.initKeys();
        // The five arguments for each decrypt call are computed from platform calls at run time,
        // and the decoded key depends entirely on them.
        int i = -111 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte b0 = (byte) (Color.rgb(0, 0, 0) + 16777216);
        int i1 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1686033113;
        long threadTime = SystemClock.currentThreadTimeMillis();
        short word0 = (short) (-53 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int j1 = -1303717397 - ExpandableListView.getPackedPositionType(0L);

        // Interned so that every later use of the key shares one String instance.
        KEY_SERVICE_TYPE = decrypt(i, b0, i1, word0, j1).intern();

        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int k = -111 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
        byte b1 = (byte) Color.red(0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int l = 1686033107 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        short word1 = (short) (7 - TextUtils.indexOf("", ""));
        int i2 = -1303717432 - View.MeasureSpec.makeMeasureSpec(0, 0);

        KEY_PMT_TYPE = decrypt(k, b1, l, word1, i2).intern();

        // writeIndex is still 0 here, so readIndex becomes 23; the first getPmtType call then
        // computes 23 + 39 = 62 and stores 62 in writeIndex.
        int m = writeIndex + 23;
        readIndex = m % 128;
    }

    public String getPmtType() {
        String s;

        int i = readIndex + 39;
        writeIndex = i % 128;
        if (i % 2 == 0) {
            s = pmtType;
        } else {
            s = pmtType;
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return s;
    }

    public void setPmtType(String newPmtType) {
        int i = writeIndex + 43;
        readIndex = i % 128;
        if (i % 2 == 0) {
            pmtType = newPmtType;
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        } else {
            pmtType = newPmtType;
        }
    }

    /**
     * The counter updates do not affect the returned value; the field is read between the two
     * updates.
     */
    public String getServiceType() {
        int i = writeIndex + 1;
        readIndex = i % 128;
        String s = serviceType;
        int j = writeIndex + 17;
        readIndex = j % 128;
        return s;
    }

    /**
     * Stores the argument as given, with no check, so null clears the field.
     */
    public void setServiceType(String serviceType1) {
        int i = writeIndex + 17;
        readIndex = i % 128;
        serviceType = serviceType1;
        int j = writeIndex + 65;
        readIndex = j % 128;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jsonobject = new JSONObject();

            // A null field is left out of the JSON rather than written as a null value.
            if (getPmtType() != null) {
                int i = readIndex + 121;
                writeIndex = i % 128;

                int k = (ViewConfiguration.getEdgeSlop() >> 16) - 111;
                byte b0 = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                int i1 = android.os.Process.getGidForName("") + 1686033108;
                short c = (short) (7 - Color.red(0));
                int j1 = -1303717432 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);

                // The key is decoded again on each call rather than taken from the static
                // constants; the decoded value comes only from these five run-time arguments.
                jsonobject.put(BillerRequest.decrypt(k, b0, i1, c, j1).intern(), getPmtType());
            }

            if (getServiceType() != null) {
                int i = readIndex + 123;
                writeIndex = i % 128;

                int i1 = -111 - (android.os.Process.myTid() >> 22);
                byte b1 = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                int j1 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1686033112;
                short c1 = (short) (-54 - Drawable.resolveOpacity(0, 0));
                int k1 = TextUtils.lastIndexOf("", '0', 0, 0) - 1303717396;

                // Reads through the getter, so this also advances the shared counters.
                jsonobject.put(BillerRequest.decrypt(i1, b1, j1, c1, k1).intern(),
                        getServiceType());
            }
            return jsonobject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJSON(JSONObject jsonobject) {
        try {
            // A null argument leaves the object unchanged and throws nothing.
            if (jsonobject != null) {
                int i = writeIndex + 55;
                readIndex = i % 128;

                int i2 = -111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                byte b = (byte) KeyEvent.normalizeMetaState(0);
                int i3 = 1686033107 - Color.argb(0, 0, 0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                // Checked with has() first, so a missing key keeps the current field value instead
                // of throwing.
                if (jsonobject.has(BillerRequest.decrypt(i2, b, i3,
                        (short) (8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                        KeyEvent.keyCodeFromString("") - 1303717432).intern())) {
                    int j = writeIndex + 67;
                    readIndex = j % 128;

                    float minVolume = AudioTrack.getMinVolume();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int k = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 111;
                    byte b1 = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int l = (ViewConfiguration.getTouchSlop() >> 8) + 1686033107;
                    short word0 = (short) (Color.red(0) + 7);
                    long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                    setPmtType(jsonobject.getString(BillerRequest.decrypt(k, b1, l, word0,
                            -1303717433 - (packed < 0L ? -1 : packed == 0L ? 0 : 1)).intern()));
                }

                // Here the decrypt arguments are taken from elapsed CPU time and other platform
                // values at the moment of the call.
                long cpuTime = android.os.Process.getElapsedCpuTime();
                long cpuTime1 = android.os.Process.getElapsedCpuTime();
                if (jsonobject.has(BillerRequest.decrypt((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 114,
                        (byte) (1 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1)),
                        1686033112 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 54),
                        Color.alpha(0) - 1303717397).intern())) {
                    int m = -111 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    byte b2 = (byte) TextUtils.getOffsetAfter("", 0);
                    int n = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1686033113;
                    short word1 = (short) (TextUtils.lastIndexOf("", '0', 0) - 53);
                    float minVolume1 = AudioTrack.getMinVolume();
                    setServiceType(jsonobject.getString(BillerRequest.decrypt(m, b2, n, word1,
                            -1303717397 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1)).intern()));
                }
            }
        } catch (JSONException e) {
            // Uses sneakyThrow so the JSONException reaches the caller unchanged, even though the
            // method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    // Decodes a string from the key table; the working state lives in a shared helper class.
    private static String decrypt(int length, byte mask, int index, short add, int firstChar) {
        // Locks a static field of the helper class, whose static fields also serve as the cursor,
        // the previous character and the loop counter; each call therefore runs alone, and its
        // state is overwritten by the next call.
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {

            StringBuilder s1 = new StringBuilder();
            // The first argument plus keyShift gives the output length; exactly -1 means the
            // length is read from the table instead.
            int count = length + keyShift;
            boolean lengthFromTable = (count == -1);
            if (lengthFromTable) {
                if (byteKeys != null) {
                    // When the length comes from the table, it is the entry at keyBase + index
                    // plus keyShift, narrowed to a byte or a short.
                    count = (byte) (byteKeys[keyBase + index] + keyShift);
                } else {
                    count = (short) (shortKeys[keyBase + index] + keyShift);
                }
            }

            // A length of zero or less skips decoding, so the result is an empty string.
            if (count > 0) {
                // The cursor starts at the last table entry of this string and moves down one
                // entry per character; it starts one slot higher when the length entry came from
                // the table.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = index + count - 2
                        + keyBase + (lengthFromTable ? 1 : 0);
                // The first character does not come from the table; it is firstChar plus
                // keyOffset, narrowed to a char.
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (firstChar + keyOffset);
                s1.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                for (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1; MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < count; MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++) {
                    if (byteKeys != null) {
                        byte value = byteKeys[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        // Each later character is the previous character plus ((entry + add) XOR
                        // mask), so one wrong entry corrupts every character after it.
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((byte) (value + add) ^ mask));
                    } else {
                        // The short table is used only when byteKeys is null.
                        short value = shortKeys[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((short) (value + add) ^ mask));
                    }
                    s1.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                }
            }
            return s1.toString();
        }
    }

    /**
     * Sets the key table and the three offsets; byteKeys is given a non-null array here, so
     * decrypt reads the byte table and shortKeys keeps its default null.
     */
    static void initKeys() {
        byteKeys = (new byte[] { });
        keyShift = 111;
        keyOffset = 1303717512;
        keyBase = -1686033107;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the compiler accepts throwing a checked
        // exception; the RuntimeException return type lets callers write "throw sneakyThrow(e)" so
        // that the path ends in a throw.
        throw (T) thrown;
    }

    /**
     * All five fields are set only by initKeys and read only by decrypt.
     */
    private static int keyShift;
    private static int keyOffset;
    private static int keyBase;
    private static byte byteKeys[];
    private static short shortKeys[];
}
