/*
 * Holds the four credentials of an activation-code request (MSISDN, PIN, secret key and user name)
 * and converts them to and from a JSONObject. Each JSON key is rebuilt at run time by
 * keyDecryption from static tables that initKeys fills, so the static initializer must run
 * initKeys before any key is produced. Every accessor also advances two shared static counters,
 * writeCounter and callbackCounter, modulo 128. toJSON writes only non-null fields. fromJSON
 * copies only the keys present in the object. Failures in either method escape unchecked through
 * sneakyThrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import android.graphics.Color;
import android.graphics.PointF;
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

import org.json.JSONObject;

/**
 * A mutable bean that can be serialized both with Java serialization and as JSON; the four string
 * fields are its whole instance state.
 */
public class RequestActivationCodeRequest implements Serializable, JSONable {

    /**
     * indexBase, charBase and offsetBase are fixed offsets that initKeys sets and keyDecryption
     * adds to its arguments, so each call's numbers only mean something alongside these bases.
     */
    private static int indexBase;
    /**
     * byteKeys is the character-delta table. When it is null, keyDecryption reads shortKeys
     * instead, and nothing shown assigns shortKeys.
     */
    private static byte[] byteKeys;
    private static int charBase;
    private static int offsetBase;
    private static short[] shortKeys;
    private static final long serialVersionUID = 5401582989579070027L;
    /**
     * writeCounter and callbackCounter are static, so all instances and threads share them.
     * Accessors update them without a lock, and each step sets one counter from the other plus a
     * constant, modulo 128.
     */
    private static int writeCounter = 1;
    /**
     * The four KEY_ constants are built once in the static block and interned, so equal key
     * strings share one instance.
     */
    private static final String KEY_USER_NAME;
    private static final String KEY_SECRET_KEY;
    private static final String KEY_PIN;
    private static final String KEY_MSISDN;
    private static int callbackCounter;
    /**
     * Fields stay null until a setter or fromJSON assigns them, and null fields are left out of
     * toJSON.
     */
    private String msisdn;
    private String pin;
    private String secretKey;
    private String userName;

    static {
        // Must come first, because keyDecryption reads offsetBase, charBase, indexBase and
        // byteKeys, and they are unset until initKeys runs.
        initKeys();
        // Each keyDecryption argument joins a fixed constant with a small term taken from a
        // platform call. The ternaries reduce a value to -1, 0 or 1, and the shifts drop low bits.
        int i = -81 - Drawable.resolveOpacity(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        KEY_USER_NAME = keyDecryption(i,
                (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                -1401770909 - (ViewConfiguration.getTouchSlop() >> 8), (short) (View.MeasureSpec.getMode(0) - 103),
                -316402916 - TextUtils.getCapsMode("", 0, 0)).intern();
        int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 81;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float length = PointF.length(0.0F, 0.0F);
        KEY_SECRET_KEY = keyDecryption(i1,
                (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1401770924,
                (short) (-111 - (android.os.Process.myTid() >> 22)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 316402918).intern();
        float length1 = PointF.length(0.0F, 0.0F);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i2 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) - 81;
        byte b = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        int i3 = TextUtils.indexOf("", '0', 0, 0) - 1401770926;
        short s = (short) (ExpandableListView.getPackedPositionGroup(0L) + 37);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        KEY_PIN = keyDecryption(i2, b, i3, s,
                (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 316402922).intern();
        int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) - 81;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float minVolume = AudioTrack.getMinVolume();
        KEY_MSISDN = keyDecryption(i4,
                (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                -1401770915 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 66),
                -316402924 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        // Seeds callbackCounter from writeCounter. Since writeCounter starts at 1, this gives 2.
        int i5 = writeCounter + 1;
        callbackCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((RequestActivationCodeRequest) null).superHashCode();
        }
    }

    /**
     * Returns the stored MSISDN after advancing callbackCounter from writeCounter. For example,
     * writeCounter 1 gives (1 + 19) % 128 = 20.
     */
    public String getMsisdn() {
        int i2 = writeCounter + 19;
        callbackCounter = i2 % 128;
        String str = this.msisdn;
        if (i2 % 2 != 0) {
            int i3 = 57 / 0;
        }
        return str;
    }

    /**
     * The value is stored on both parity branches, so the assignment happens regardless of the
     * counter.
     */
    public void setMsisdn(String str) {
        int i2 = callbackCounter + 117;
        writeCounter = i2 % 128;
        if (!(i2 % 2 == 0)) {
            this.msisdn = str;
        } else {
            this.msisdn = str;
            Object obj = null;
            obj.toString();
        }
        int i3 = writeCounter + 31;
        callbackCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A plain getter. The two counter updates around the read do not affect the returned value.
     */
    public String getPin() {
        int i2 = writeCounter + 59;
        callbackCounter = i2 % 128;
        i2 %= 2;
        String str = this.pin;
        int i = writeCounter + 115;
        callbackCounter = i % 128;
        int i3 = i % 2;
        return str;
    }

    /**
     * The PIN is assigned on both branches before the second counter step.
     */
    public void setPin(String str) {
        int i2 = writeCounter + 113;
        callbackCounter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            this.pin = str;
        } else {
            this.pin = str;
            int i4 = 28 / 0;
        }
        int i3 = writeCounter + 47;
        callbackCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 'Q' : '8') != 'Q') {
            return;
        }
        Object obj2 = null;
        obj2.toString();
    }

    /**
     * A plain setter wrapped in counter updates, with writeCounter taken from callbackCounter this
     * time.
     */
    public void setSecretKey(String str) {
        int i2 = callbackCounter + 61;
        writeCounter = i2 % 128;
        i2 %= 2;
        this.secretKey = str;
        int i3 = writeCounter + 29;
        callbackCounter = i3 % 128;
        i3 %= 2;
    }

    /**
     * The field is read before any counter checks, so the returned value is the one held at entry.
     */
    public String getSecretKey() {
        int i2 = callbackCounter + 121;
        writeCounter = i2 % 128;
        String str = this.secretKey;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i3 = writeCounter + 93;
        callbackCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        ((RequestActivationCodeRequest) null).superHashCode();
        return str;
    }

    /**
     * A plain getter. Both counter updates only overwrite callbackCounter, so the second one wins.
     */
    public String getUserName() {
        int i2 = writeCounter + 89;
        callbackCounter = i2 % 128;
        i2 %= 2;
        String str = this.userName;
        int i = writeCounter + 37;
        callbackCounter = i % 128;
        int i3 = i % 2;
        return str;
    }

    /**
     * Stores the name first, then advances callbackCounter from the new writeCounter.
     */
    public void setUserName(String str) {
        int i2 = callbackCounter + 11;
        writeCounter = i2 % 128;
        i2 %= 2;
        this.userName = str;
        int i3 = writeCounter + 105;
        callbackCounter = i3 % 128;
        if ((i3 % 2 != 0 ? '*' : 26) != 26) {
            int i4 = 97 / 0;
        }
    }

    /**
     * Builds a fresh JSONObject holding only the non-null fields. Each key is recomputed through
     * keyDecryption and interned, not taken from the KEY_ constants.
     */
    @Override
    public JSONObject toJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            // Null checks go through the getters, so each check also advances the shared counters.
            if (getPin() != null) {
                jSONObject.put(keyDecryption(-81 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.indexOf("", "") - 1401770927,
                        (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 37),
                        (ViewConfiguration.getPressedStateDuration() >> 16) - 316402921).intern(), getPin());
                int i2 = callbackCounter + 97;
                writeCounter = i2 % 128;
                i2 %= 2;
            }
            // A null secret key is simply omitted, so it never appears as a JSON null.
            if (getSecretKey() != null) {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                jSONObject.put(keyDecryption(-80
                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (byte) (ViewConfiguration.getTapTimeout() >> 16),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1401770924,
                        (short) (-111 - TextUtils.indexOf("", "")), TextUtils.indexOf("", '0', 0, 0) - 316402917)
                        .intern(), getSecretKey());
            }
            // The counter step here runs before the key is built and does not feed into the key
            // arguments.
            if (getMsisdn() != null) {
                int i2 = writeCounter + 107;
                callbackCounter = i2 % 128;
                i2 %= 2;
                int length = -82 - TextUtils.lastIndexOf("", '0', 0, 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                jSONObject.put(keyDecryption(length,
                        (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                        -1401770915 - TextUtils.indexOf("", "", 0, 0),
                        (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 66),
                        Color.argb(0, 0, 0, 0) - 316402924).intern(), getMsisdn());
            }
            // These locals are the five keyDecryption arguments in order: length, xorKey,
            // keyOffset, addend and firstChar.
            if (getUserName() != null) {
                int i2 = writeCounter + 61;
                callbackCounter = i2 % 128;
                i2 %= 2;
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 81;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte xorKey = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int keyOffset = View.getDefaultSize(0, 0) - 1401770909;
                short addend = (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 103);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                jSONObject.put(keyDecryption(length, xorKey, keyOffset, addend,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 316402917)
                        .intern(), getUserName());
            }
            // Returns the object, which is empty when all four fields are null.
            return jSONObject;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable, such as a JSONException from put,
            // without wrapping it. The throw keyword only satisfies the compiler's flow analysis.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Overwrites only the fields whose keys exist in the object and keeps the rest. A null
     * argument changes no field.
     */
    @Override
    public void fromJSON(JSONObject jSONObject) {
        try {
            // Every has check and getString call below rebuilds its key with keyDecryption, so the
            // lookup depends on the same tables as toJSON.
            if (jSONObject != null) {
                int i2 = callbackCounter + 125;
                writeCounter = i2 % 128;
                i2 %= 2;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long uptimeMillis = SystemClock.uptimeMillis();
                // Each field uses has before getString, because getString throws when the key is
                // absent.
                if (jSONObject.has(keyDecryption((scrollFriction > 0.0F ? 1
                        : scrollFriction == 0.0F ? 0 : -1) - 82,
                        (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), -1401770927 - Color.blue(0),
                        (short) (TextUtils.indexOf("", "", 0, 0) + 37),
                        (ViewConfiguration.getTapTimeout() >> 16) - 316402921).intern())) {
                    int length = (ViewConfiguration.getTouchSlop() >> 8) - 81;
                    byte xorKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // setPin receives whatever getString returns for the key, and a failure there
                    // exits through the catch block.
                    setPin(jSONObject.getString(keyDecryption(length, xorKey,
                            -1401770926 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (short) (TextUtils.indexOf("", "") + 37), -316402921 - TextUtils.indexOf("", "", 0))
                            .intern()));
                }
                float complexToFloat = TypedValue.complexToFloat(0);
                // The has check and the getString that follows build the secret-key name from
                // different expressions that are meant to give the same string.
                if (jSONObject.has(keyDecryption(-81
                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (byte) View.resolveSize(0, 0),
                        -1401770924 - KeyEvent.getDeadChar(0, 0), (short) (TextUtils.getCapsMode("", 0, 0) - 111),
                        -316402919 - TextUtils.indexOf("", '0')).intern())) {
                    setSecretKey(jSONObject.getString(keyDecryption(ExpandableListView.getPackedPositionGroup(0L)
                            - 81, (byte) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            (KeyEvent.getMaxKeyCode() >> 16) - 1401770924,
                            (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 111),
                            -316402918 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()));
                    int i3 = callbackCounter + 83;
                    writeCounter = i3 % 128;
                    i3 %= 2;
                }
                int msisdnLength = -81 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte msisdnXorKey = (byte) TextUtils.indexOf("", "");
                int msisdnOffset = -1401770915 - Color.red(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The MSISDN key is built from precomputed locals plus a priority term. Getting a
                // thread priority of 0 through 20 and shifting right by 6 gives 0.
                if (jSONObject.has(keyDecryption(msisdnLength, msisdnXorKey, msisdnOffset,
                        (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 316402924).intern())) {
                    int i4 = callbackCounter + 21;
                    writeCounter = i4 % 128;
                    i4 %= 2;
                    int length = -81 - (ViewConfiguration.getScrollBarSize() >> 8);
                    byte xorKey = (byte) KeyEvent.getDeadChar(0, 0);
                    int keyOffset = -1401770915 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    short addend = (short) (TextUtils.getTrimmedLength("") + 66);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    setMsisdn(jSONObject.getString(keyDecryption(length, xorKey, keyOffset, addend,
                            -316402924
                            - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))
                            .intern()));
                    int i5 = writeCounter + 1;
                    callbackCounter = i5 % 128;
                    i5 %= 2;
                }
                int userNameLength = -81 - (ViewConfiguration.getScrollBarSize() >> 8);
                byte userNameXorKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Missing keys leave the current field value untouched, so a partial object only
                // updates some fields.
                if (jSONObject.has(keyDecryption(userNameLength, userNameXorKey,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1401770910,
                        (short) (-103 - TextUtils.getTrimmedLength("")), -316402916 - Color.alpha(0)).intern())) {
                    int length = -81 - (KeyEvent.getMaxKeyCode() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    setUserName(jSONObject.getString(keyDecryption(length,
                            (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            -1401770909
                            - (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1),
                            (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 103),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) - 316402916).intern()));
                }
            }
            // This counter step runs even when jSONObject is null.
            int i2 = callbackCounter + 85;
            writeCounter = i2 % 128;
            i2 %= 2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets the tables and bases that keyDecryption needs. The static block calls it before
     * building any key.
     */
    static void initKeys() {
        byteKeys = new byte[]{};
        offsetBase = 81;
        charBase = 316403033;
        indexBase = 1401770927;
    }

    // Rebuilds a string from the key tables: each char is the previous one plus a key entry mixed with addend and xorKey.
    private static String keyDecryption(int length, byte xorKey, int keyOffset, short addend, int firstChar) {
        String result;
        // The loop below keeps its cursor, previous character and position counter in static
        // fields of MediaBrowserCompat$ItemCallback$StubApi23. Locking on that class's field stops
        // two callers from mixing their state.
        synchronized (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Default) {
            StringBuilder stringBuilder = new StringBuilder();
            // count is the number of characters to produce. For example, a length of -78 with
            // offsetBase 81 gives count 3: one character from firstChar and two from the table.
            int count = length + offsetBase;
            // A sum of exactly -1 means the count itself is stored in the table at indexBase +
            // keyOffset. The stored value is narrowed to byte or short after offsetBase is added.
            boolean countFromTable = count == -1;
            if (countFromTable) {
                if (byteKeys != null) {
                    count = (byte) (byteKeys[indexBase + keyOffset] + offsetBase);
                } else {
                    count = (short) (shortKeys[indexBase + keyOffset] + offsetBase);
                }
            }

            // A count of zero or less skips the loop and returns an empty string.
            if (count > 0) {
                // The cursor starts at the highest entry and is decremented on each read. For
                // count 3 without the table flag, it reads indexBase + keyOffset + 1 and then
                // indexBase + keyOffset.
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel = keyOffset + count - 2
                        + indexBase + (countFromTable ? 1 : 0);
                // The first character comes directly from firstChar plus charBase, truncated to 16
                // bits.
                MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (firstChar + charBase);
                stringBuilder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy = 1;
                // Adds count - 1 further characters, each found relative to the previous one.
                while (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy < count) {
                    if (byteKeys != null) {
                        // The delta is (key + addend), narrowed back to the table's width, then
                        // XORed with xorKey. It is added to the previous character, and the cast
                        // to char wraps the sum modulo 65536.
                        byte key = byteKeys[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((byte) (key + addend) ^ xorKey));
                    } else {
                        short key = shortKeys[MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel--];
                        MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer = (char) (MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub
                                + ((short) (key + addend) ^ xorKey));
                    }
                    stringBuilder.append(MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer);
                    // Stores the new character as the base for the next delta, so an error in one
                    // entry shifts every later character.
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub = MediaBrowserCompat$ItemCallback$StubApi23.RemoteActionCompatParcelizer;
                    MediaBrowserCompat$ItemCallback$StubApi23.INotificationSideChannel$Stub$Proxy++;
                }
            }
            // The result is built while the lock is held, and callers intern it.
            result = stringBuilder.toString();
        }

        return result;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, bypassing any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
