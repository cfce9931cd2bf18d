package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$CustomActionCallback {
    public static final Object MediaBrowserCompat = new Object();
    public static int INotificationSideChannel$Stub;
    public static int INotificationSideChannel$Stub$Proxy;
    public static int INotificationSideChannel$Default;
    public static int IconCompatParcelizer;
    public static int write;
    public static char INotificationSideChannel;
    public static char RemoteActionCompatParcelizer;
}
