/*
 * A Consumer of Throwable switching on the id fixed at construction. Any id but 16 throws
 * IllegalStateException naming it, so a wrongly built callback fails on its first error instead of
 * logging.
 */
package callbacks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/** A lambda group of the app: what a failed report does, picked by the caller's id. */
public final class ReportCallback implements Consumer<Throwable> {
    public final int id;

    public ReportCallback(int id) {
        this.id = id;
    }

    @Override
    public void accept(Throwable error) {
        switch (id) {
            case 16:
                // PurchaseTracker: a payment report that didn't reach the server is only logged.
                Timber.e(error);
                break;
            default:
                throw new IllegalStateException("ReportCallback " + id);
        }
    }
}
