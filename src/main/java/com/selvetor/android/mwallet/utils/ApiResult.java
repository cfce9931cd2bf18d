/*
 * Wraps either a successful value or a failure for the UI. The constructor is private, so only
 * success and error create instances, and the status always matches which field is set: SUCCESS
 * carries a null exception and ERROR carries null data.
 */
package com.selvetor.android.mwallet.utils;

/**
 * The outcome of a data-layer call handed to the UI: the data on success, the exception on error.
 */
public class ApiResult<T> {

    public enum Status {
        SUCCESS,
        ERROR
    }

    private final Status status;
    private final T data;
    private final Exception exception;

    private ApiResult(Status status, T data, Exception exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    /**
     * The data may itself be null, so check getStatus, not getData, to tell success from error.
     */
    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(Status.SUCCESS, data, null);
    }

    public static <T> ApiResult<T> error(Exception exception) {
        return new ApiResult<>(Status.ERROR, null, exception);
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Exception getException() {
        return exception;
    }
}
