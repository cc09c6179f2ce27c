/*
 * Failures are typed Exception, so a Throwable that is not an Exception can't be passed to
 * onFailure.
 */
package callback;

/** The outcome of an asynchronous step: its result, or the exception it failed with. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
