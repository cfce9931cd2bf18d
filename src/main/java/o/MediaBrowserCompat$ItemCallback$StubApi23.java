package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$ItemCallback$StubApi23 {
    public static final Object INotificationSideChannel$Default = new Object();
    public static int INotificationSideChannel;
    public static int INotificationSideChannel$Stub$Proxy;
    public static char INotificationSideChannel$Stub;
    public static char RemoteActionCompatParcelizer;
}
