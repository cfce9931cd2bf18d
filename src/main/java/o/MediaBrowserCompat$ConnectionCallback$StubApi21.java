package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$ConnectionCallback$StubApi21 {
    public static final Object INotificationSideChannel = new Object();
    public static int RemoteActionCompatParcelizer;
    public static char INotificationSideChannel$Stub$Proxy;
}
