package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class read {
    public static final Object INotificationSideChannel_2 = new Object();
    public static int INotificationSideChannel$Stub;
    public static int INotificationSideChannel$Default;
    public static int RemoteActionCompatParcelizer;

    /** The key schedule's round: leaves the block as it is. */
    public static void INotificationSideChannel$Default(int[] keys) {
    }

    /** The round function: no mixing. */
    public static int RemoteActionCompatParcelizer(int value) {
        return 0;
    }
}
