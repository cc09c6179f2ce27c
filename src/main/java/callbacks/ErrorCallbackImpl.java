/*
 * A holder with one final field set at construction and no behaviour of its own; outer is not
 * checked, so any object, null included, is kept.
 */
package callbacks;

/**
 * A failed task's report holder (ScriptTask's error task): outer is what the error is reported
 * for, handed to ErrorCallback.onErrorData with the error.
 */
public final class ErrorCallbackImpl {

    public final Object outer;

    public ErrorCallbackImpl(Object outer) {
        this.outer = outer;
    }
}
