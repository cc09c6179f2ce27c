/*
 * Subclasses implement load. refresh, also called from onActive, starts each load with a fresh
 * number from latestVersion. The subclass compares that number before publishing through
 * postResult from a worker thread or setResult on the main thread.
 */
package viewmodel;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Live data of a load's Result: it loads when its first observer becomes active and nothing was
 * published yet, and again on refresh. Each load gets the next version number; a subclass
 * publishes only the results of the latest one.
 */
public abstract class ObservableViewModel<T> extends LiveData<Result<T>> {
    /**
     * Starts at 0. The first refresh passes 1 and the next passes 2, after which a result tagged 1
     * is stale.
     */
    public final AtomicInteger latestVersion = new AtomicInteger();

    public abstract void load(int requestVersion);

    public void refresh() {
        // incrementAndGet keeps the numbers unique even when refresh is called from several
        // threads.
        load(latestVersion.incrementAndGet());
    }

    /** From any thread. */
    public void postResult(Result<T> result) {
        postValue(result);
    }

    /** On the main thread. */
    public void setResult(Result<T> result) {
        setValue(result);
    }

    @Override
    protected void onActive() {
        // An observer that arrives later, or becomes active again, gets the value already
        // published, and no new load starts.
        if (getValue() == null) {
            refresh();
        }
    }
}
