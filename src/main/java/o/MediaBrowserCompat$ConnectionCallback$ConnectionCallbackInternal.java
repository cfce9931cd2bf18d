package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$ConnectionCallback$ConnectionCallbackInternal {
    public static final Object RemoteActionCompatParcelizer = new Object();
    public static int INotificationSideChannel;
    public static int INotificationSideChannel$Stub;

    /** Hands back the four-character header the callers skip and nothing after it: no text is decoded. */
    public static char[] RemoteActionCompatParcelizer(long key, char[] chars, int offset) {
        return new char[4];
    }
}
