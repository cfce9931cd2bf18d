package o;

// Shared state of the string decoders: a plain holder (lock, counters) with no cipher in it.
public class DecoderState {
    public static final Object LOCK = new Object();
    public static int position;
}
