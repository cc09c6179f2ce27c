/*
 * A single callback run when the user dismisses by cancelling.
 */
package handlers;

/**
 * Told when the user cancels a bound dialog or row (the bottom option sheet's outside area and
 * cancel row).
 */
public interface CancelHandler {
    void onCancel();
}
