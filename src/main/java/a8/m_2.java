/*
 * Handles an RxJava error for the caller chosen by id. Id 17 logs the throwable through Timber and
 * does nothing else; any other id throws IllegalStateException naming the class and the id.
 */
package a8;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class m_2 implements Consumer<Throwable> {
    /**
     * Fixed at construction; accept switches on it on every call.
     */
    public final int id;

    public m_2(int id) {
        this.id = id;
    }

    @Override
    public void accept(Throwable error) {
        switch (id) {
            case 17:
                // NotifyManager: the online anchor's user could not be loaded; no notification.
                Timber.e(error);
                break;
            default:
                throw new IllegalStateException("a8.m_2 accept " + id);
        }
    }
}
