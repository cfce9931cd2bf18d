/*
 * Exception for a cursor position outside the valid range. The index-and-size constructor builds
 * its message from two text pieces produced by unscramble, joined with the index and the size, and
 * the other constructor takes the message as given. unscramble reads the four static key fields
 * and uses a static counter held by another class, so its calls are serialized on a shared lock.
 */
package net.sqlcipher;

import android.view.View;
import android.view.ViewConfiguration;

import o.MediaBrowserCompat$MediaBrowserImpl;

public class CursorIndexOutOfBoundsException extends IndexOutOfBoundsException {


     public CursorIndexOutOfBoundsException(int index, int size) {
         // View.MeasureSpec.getMode(0) is 0, so the first piece keeps 6 chars; shifting the fading
         // edge length right by 16 gives 0 for any length below 65536, which leaves 27.
         super(unscramble(new char[] {}, 6 - View.MeasureSpec.getMode(0)).intern() + index + unscramble(new char[] {}, 27 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern() + size);
     }

    public CursorIndexOutOfBoundsException(String message) {
        super(message);
    }

    // Decrypts char pairs with a 16-round TEA-style cipher and keeps the first length chars
    private static String unscramble(char[] encrypted, int length) {
        String result = null;
        synchronized (MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub) {
            char[] decrypted = new char[encrypted.length];
            MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy = 0;
            char pair[] = new char[2];
            // The encrypted array needs an even length, since each step also reads the char after
            // the counter, and length must not exceed it or the String constructor throws.
            while(MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy < encrypted.length) {
                pair[0] = encrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy];
                pair[1] = encrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1];
                int sum = 58224;
                for (int j=0; j<16; ++j) {
                    // Char arithmetic wraps modulo 65536. Each round undoes the second char first
                    // and then the first, using sum as it stands before it steps down.
                    pair[1] -= (pair[0]+sum) ^ ((pair[0]<<4)+key1) ^ ((pair[0]>>>5)+key4);
                    pair[0] -= (pair[1]+sum) ^ ((pair[1]<<4)+key2) ^ ((pair[1]>>>5)+key3);
                    sum -= 40503;
                }
                decrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy] = pair[0];
                decrypted[MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy + 1] = pair[1];
                MediaBrowserCompat$MediaBrowserImpl.INotificationSideChannel$Stub$Proxy += 2;
            }
            result = new String(decrypted, 0, length);
        }
       return result;
    }

    /**
     * These keys are assigned during class initialization, which finishes before any constructor
     * can call unscramble.
     */
    private static char key1 = '\uadae';
    private static char key2 = '\u71e8';
    private static char key3 = '\u2792';
    private static char key4 = '\u37c8';

}
