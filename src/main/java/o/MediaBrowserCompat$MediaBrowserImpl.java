package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$MediaBrowserImpl {
    public static final Object INotificationSideChannel$Stub = new Object();
    public static int INotificationSideChannel$Stub$Proxy;
}
