/*
 * A Consumer of Throwable that switches on its id. Ids 13 and 14 share one branch through
 * fall-through and log the error with Timber, and any other id throws IllegalStateException.
 * onErrorData ignores the id and logs the error with the source formatted into its message.
 */
package callbacks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final int id;

    public ErrorCallback(int id) {
        this.id = id;
    }

    @Override
    public void accept(Throwable error) {
        switch (id) {
            case 13:
                // AttributionTracker's event stream failed: logged.
            case 14:
                // A message's changed state was not saved (MessageConverter.executeSend): logged.
                Timber.e(error);
                break;
            default:
                throw new IllegalStateException("ErrorCallback accept " + id);
        }
    }

    /** An error reported for source (ScriptTask's error task): logged as this group's errors are. */
    public void onErrorData(Object source, Throwable error) {
        Timber.e(error, "error for %s", source);
    }
}
