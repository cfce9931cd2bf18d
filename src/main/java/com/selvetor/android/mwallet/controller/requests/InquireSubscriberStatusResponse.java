/*
 * Holds the integer status from a subscriber-status reply and converts it to and from a JSON
 * object under one key. That key string is built once, when the class loads, by decode from a
 * fixed character table. Both JSON methods pass any thrown exception, including checked
 * JSONException, up unchanged through rethrow.
 */
package com.selvetor.android.mwallet.controller.requests;

import com.selvetor.android.mwallet.model.JSONable;

import java.io.Serializable;

import o.MediaBrowserCompat$CustomActionResultReceiver;

import org.json.JSONObject;

public class InquireSubscriberStatusResponse implements Serializable, JSONable {

    private static final long serialVersionUID = 5327166287513189941L;
    /**
     * Filled by initDecodeTable in the static block; decode reads from it.
     */
    private static char[] decodeTable;
    private static final String KEY_STATUS;

    private int status;

    static {
        // Must run before decode, or decodeTable is still null and the first arraycopy in decode
        // throws NullPointerException.
        initDecodeTable();
        // Offset 0 and length 16 cover the whole table, and shift and rotation are 0, so only the
        // bit pass and the reversal change the characters.
        KEY_STATUS = decode(new int[]{0, 16, 0, 0}, new byte[]{1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0}, true).intern();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public JSONObject toJSON() {
        try {
            JSONObject obj = new JSONObject();
            // JSONObject.put declares JSONException; the catch passes it on unchecked.
            obj.put(KEY_STATUS, getStatus());
            return obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void fromJSON(JSONObject resultObj)
    {
        try {
            // A null argument leaves status unchanged (0 on a new object). getInt throws
            // JSONException when the key is missing or not numeric.
            if (resultObj != null) {
                setStatus(resultObj.getInt(KEY_STATUS));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rebuilds an encoded string from a slice of the decode table
    private static String decode(int[] params, byte[] bits, boolean reverse) {
        String str;
        // The loop index is a static field of another class, so concurrent decodes would share it;
        // holding this lock keeps each call's loops from moving that index for another call.
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] buffer = decodeTable;
            char[] chars = new char[length];
            // offset plus length must not exceed the table length, or this throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(buffer, offset, chars, 0, length);
            if (bits != null) {
                char previous = '\0';
                buffer = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    // Each output char is twice the input char, plus the bit, minus the previous
                    // output char. For example, input 10 with bit 1 after an output of 3 gives 20
                    // + 1 - 3 = 18.
                    if (bits[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] == 1) {
                        buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) + 1 - previous);
                    } else {
                        buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) ((chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] << 1) - previous);
                    }
                    previous = buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                chars = buffer;
            }
            if (rotation > 0) {
                buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                // Rotates left by rotation. For example, with length 5 and rotation 2, abcde
                // becomes cdeab. rotation must not exceed length.
                int remaining = length - rotation;
                System.arraycopy(buffer, 0, chars, remaining, rotation);
                System.arraycopy(buffer, rotation, chars, 0, remaining);
            }
            if (reverse) {
                buffer = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    // Reverses the order, so index i takes the char from length - 1 - i.
                    buffer[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[(length - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default) - 1];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
                chars = buffer;
            }
            if (shift > 0) {
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length) {
                    // Subtracts params[2], the same value as shift, from every char.
                    chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) (chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] - params[2]);
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    static void initDecodeTable() {
        decodeTable = new char[]{'9', 't', 't', 'j', 'j', 'c', 'b', 'k', 'c', 'e', 'm', 'j', 'k', 'j', 'k', 't'};
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown without being
        // declared. The method never returns; its return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
