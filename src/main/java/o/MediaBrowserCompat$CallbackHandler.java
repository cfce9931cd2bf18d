package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$CallbackHandler {
    public static final Object INotificationSideChannel$Default = new Object();
    public static int INotificationSideChannel$Stub;
}
