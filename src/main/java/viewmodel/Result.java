/*
 * Immutable holder. data and message may each be null, since nothing checks them against the
 * status.
 */
package viewmodel;

/**
 * A load's outcome as a view model publishes it: its status, the data on success, the message on
 * error.
 */
public final class Result<T> {
    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final T data;
    public final String message;

    public Result(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
}
