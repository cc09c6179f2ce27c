/*
 * Implemented by purchase listeners; onCancel carries no details of the cancelled payment.
 */
package analytics;

/**
 * A listener the analytics tracker keeps for purchases: told when the user cancels a payment.
 */
public interface TrackerListener {
    void onCancel();
}
