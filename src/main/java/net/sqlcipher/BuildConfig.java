package net.sqlcipher;

import o.MediaBrowserCompat$CustomActionResultReceiver;

public final class BuildConfig {

    private static char encodedChars[];
    private static int state = 0;
    private static int sequence = 1;

    // Decodes a slice of encodedChars; arr holds offset, length, shift and rotation
    private static String decode(int arr[], byte[] delta, boolean flag)
    {
        String result = null;
        synchronized (MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer)

        {
            int offset = arr[0];
            int length = arr[1];
            int shift = arr[2];
            int rotation = arr[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (delta != null)
            {
                char[] decoded = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                char previous = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length)
                {
                    byte bit = delta[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    if (bit == 1)
                    {
                        int value = chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                        value = (value << 1) + 1 - previous;
                        decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) value;
                    } else
                    {
                        int value = chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                        value = (value << 1) - previous;
                        decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char) value;
                    }
                    previous = decoded[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1;
                }
                chars = decoded;
            }
            if (rotation > 0)
            {
                char copy[] = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (flag == true)
            {
                char[] reversed = new char[length];
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length)
                {
                    reversed[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = chars[length - MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default - 1];
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1;
                }
                chars = reversed;
            }
            if (shift > 0)
            {
                MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = 0;
                while (MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default < length)
                {
                    char current = chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default];
                    int amount = arr[2];
                    chars[MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default] = (char)(current - amount);
                    MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default = MediaBrowserCompat$CustomActionResultReceiver.INotificationSideChannel$Default + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    public static final String APPLICATION_ID;
    public static final String BUILD_TYPE;
    public static final String FLAVOR;
    public static final String VERSION_NAME;

    static
    {
        initEncodedChars();
        VERSION_NAME = decode(new int[] {}, new byte[] {}, false).intern();
        FLAVOR = "";
        BUILD_TYPE = decode(new int[] {}, new byte[] {}, false).intern();
        APPLICATION_ID = decode(new int[] {}, new byte[] {}, false).intern();
        int next = sequence + 115;
        state = next % 128;
        int parity = next % 2;
    }

    static void initEncodedChars() {
        encodedChars = new char[] {};
    }
}
