package com.selvetor.android.mwallet;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.MediaBrowserCompat$ItemCallback$StubApi23;

public final class BuildConfig {
    private static byte[] encodedBytes;
    private static int keyOffset;
    public static final String f_k;
    private static int seed;
    public static final String VERSION_NAME;
    public static final String c_k;
    public static final String g_m_k;
    public static final String BUILD_TYPE;
    public static final String APPLICATION_ID;
    private static short[] shortEncoded;
    public static final String FLAVOR;
    private static int nextIndex;
    private static int counter;
    private static int charOffset;

    static {
        BuildConfig.counter = 1;
        initEncodedBytes();
        final int indexValue1 = TextUtils.indexOf((CharSequence)"", '0') - 52;
        final int indexValue2 = TextUtils.indexOf((CharSequence)"", '0', 0, 0);
        final byte b = (byte)(-118 - indexValue2);
        final int indexValue3 = TextUtils.indexOf((CharSequence)"", '0');
        final int value2 = 349728148 - indexValue3;
        final float length = PointF.length(0.0f, 0.0f);
        final short n = (short)(((length > 0.0f) ? 1 : ((length == 0.0f) ? 0 : -1)) + 96);
        final int indexValue4 = 1079814812 - TextUtils.indexOf((CharSequence)"", '0');
        g_m_k = decode(indexValue1, b, value2, n, indexValue4).intern();
        final int n2 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 80;
        final int red = Color.red(0);
        final byte b2 = (byte)(-110 - red);
        final int blue = Color.blue(0);
        final int n3 = 349728187 - blue;
        final int indexValue5 = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        final int lastIndex = TextUtils.lastIndexOf((CharSequence)"", '0');
        f_k = decode(n2, b2, n3, (short)indexValue5, 1079814817 + lastIndex).intern();
        final int n4 = -80 - TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0, 0);
        final int keyCodeFromString = KeyEvent.keyCodeFromString("");
        final byte b3 = (byte)(-110 - keyCodeFromString);
        final int value = 349728188;
        final long value3 = ViewConfiguration.getGlobalActionKeyTimeout();
        final int n5 = value - ((value3 < 0L) ? -1 : ((value3 == 0L) ? 0 : 1));
        final short n6 = (short)(1 - TextUtils.indexOf((CharSequence)"", (CharSequence)""));
        final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        c_k = decode(n4, b3, n5, n6, 1079814817 - ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1))).intern();
        final int axisFromString = MotionEvent.axisFromString("");
        final int n7 = -86 - axisFromString;
        final byte b4 = (byte)(-30 - MotionEvent.axisFromString(""));
        final int indexValue6 = TextUtils.getOffsetBefore("", 0);
        final int n8 = 349728198 + indexValue6;
        final int gidForName = android.os.Process.getGidForName("");
        final short n9 = (short)(-92 - gidForName);
        final int combineMeasuredStates = View.combineMeasuredStates(0, 0);
        VERSION_NAME = decode(n7, b4, n8, n9, 1079814797 + combineMeasuredStates).intern();
        final int scrollDefaultDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 77;
        final int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
        final byte b5 = (byte)(6 - bitsPerPixel);
        final int n10 = 366505420 + Color.rgb(0, 0, 0);
        final short n11 = (short)(-25 - ExpandableListView.getPackedPositionGroup(0L));
        final int indexValue7 = TextUtils.indexOf((CharSequence)"", '0');
        FLAVOR = decode(scrollDefaultDelay, b5, n10, n11, 1079814816 + indexValue7).intern();
        final int n12 = -85 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        final int n13 = (ViewConfiguration.getTouchSlop() >> 8) - 5;
        final int offsetAfter = TextUtils.getOffsetAfter("", 0);
        final int value4 = 349728218;
        final int rgb = Color.rgb(0, 0, 0);
        final int value5 = 16777287 + rgb;
        final int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
        BUILD_TYPE = decode(n12, (byte)n13, offsetAfter + value4, (short)value5, 1079814862 - edgeSlop).intern();
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        APPLICATION_ID = decode(KeyEvent.keyCodeFromString("") - 54, (byte)(111 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), 349728224 + TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0), (short)(Color.argb(0, 0, 0, 0) - 118), 1079814848 - ((scrollFriction > 0.0f) ? 1 : ((scrollFriction == 0.0f) ? 0 : -1))).intern();
        final int n14 = BuildConfig.counter + 85;
        BuildConfig.nextIndex = n14 % 128;
        if (n14 % 2 != 0) {
            final int n15 = 51 / 0;
        }
    }

    // Rebuilds a string from the encoded table, walking it backwards from the given index.
    private static String decode(final int n, final byte b, final int b2, final short n2, final int n3) {
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {
            final StringBuilder sb = new StringBuilder();
            final int seed = n + BuildConfig.seed;
            final boolean b3 = seed == -1;
            int i;
            if (b3) {
                if (BuildConfig.encodedBytes != null) {
                    i = (byte)(BuildConfig.encodedBytes[b2 + BuildConfig.keyOffset] + BuildConfig.seed);
                }
                else {
                    i = (short)(BuildConfig.shortEncoded[b2 + BuildConfig.keyOffset] + BuildConfig.seed);
                }
            }
            else {
                i = seed;
            }
            if (i > 0) {
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = b2 + i - 2 + BuildConfig.keyOffset + (b3 ? 1 : 0);
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char)(n3 + BuildConfig.charOffset);
                sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
                while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < i) {
                    if (BuildConfig.encodedBytes != null) {
                        final byte b4 = BuildConfig.encodedBytes[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char)(MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((byte)(b4 + n2) ^ b));
                    }
                    else {
                        final short n4 = BuildConfig.shortEncoded[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char)(MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub + ((short)(n4 + n2) ^ b));
                    }
                    sb.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                    ++MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy;
                }
            }
            return sb.toString();
        }
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[] { -28, 68, -26, 40, 46, 61, 26, 60, 28, 1, 37, 10, 90, 34, 39, -45, 77, -16, 37, 41, 63, 45, 34, -16, 69, 25, -14, 107, -23, 54, 62, 29, -31, 77, 25, 12, 90, 35, -113, -111, -79, 108, 96, 72, 95, 108, -48, 114, 107, 70, 119, 59, 120, 60, 121, 33, 23, 32, 37, 38, -3, 30, 47, 12, 54, 12, 51, 23, 26, -62, -94, -64, -69, -75, -63, -42, 12, -27, -38, -5, -30, -29, -12, 17, 11, -96, 75, -42, 12, -27, -38, -5, -37, -58, 27, 10, 11, 8, -41, 15, -40, -46, 75, -33, -32, -31, 13, -35, -50, 36, 7, -39, 0, 0, 0, 0, 0, 0 };
        BuildConfig.seed = 92;
        BuildConfig.charOffset = -1079814748;
        BuildConfig.keyOffset = -349728149;
    }
}
