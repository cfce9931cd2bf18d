package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class write {
    public static final Object INotificationSideChannel$Stub$Proxy = new Object();
    public static int INotificationSideChannel;
    public static int INotificationSideChannel$Stub;
    public static int RemoteActionCompatParcelizer;
}
