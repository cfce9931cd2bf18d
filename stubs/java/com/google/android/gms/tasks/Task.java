// Stand-in for Google Play services Tasks' Task: the result of an asynchronous call. Here every
// Task is already complete when it is handed out, so listeners are called back at once, on the
// calling thread.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that has completed successfully with the given result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        // In the real library these factories are Tasks.forResult and Tasks.forException, not
        // members of Task.
        return new Task<>(result, null);
    }

    /** A task that has completed with the given failure. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** No task here is ever cancelled. */
    public boolean isCanceled() {
        return false;
    }

    public TResult getResult() {
        if (exception != null) {
            // The real Task throws a RuntimeExecutionException that wraps the failure here
            // instead.
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /**
     * Adds a listener for success (addOnSuccessListener).
     * It is called at once if the task succeeded, and never otherwise.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }
}
