/*
 * RxJava error callback for the update check: it logs the throwable through Timber and does
 * nothing else.
 */
package upgradehelper;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A failed update check: logged; the next start checks again.
 */
public final class UpdateErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable);
    }
}
