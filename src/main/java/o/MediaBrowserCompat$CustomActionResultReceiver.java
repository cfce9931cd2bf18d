package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class MediaBrowserCompat$CustomActionResultReceiver {
    public static final Object RemoteActionCompatParcelizer = new Object();
    public static int INotificationSideChannel$Default;
}
