package o;

/** The callback type that the run-time protection hands its findings to. */
public class b {
    public interface INotificationSideChannel {
        void INotificationSideChannel$Default(int check, int value);
    }
}
