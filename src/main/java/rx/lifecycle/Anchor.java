/*
 * Ties a stream's lifetime to a lifecycle observable. Once that observable emits, a bound
 * Observable completes, and a bound Completable or Single fails with CancellationException. Two
 * anchors are equal when they wrap equal observables.
 */
package rx.lifecycle;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableTakeUntil;

public final class Anchor<T> implements ObservableTransformer<T, T>, CompletableTransformer {

    public final Observable<?> observable;

    public Anchor(ObservableFilter observable) {
        this.observable = observable;
    }

    @Override
    public Completable apply(Completable upstream) {
        // Races upstream against a source that errors on the lifecycle's first item; whichever
        // signals first wins.
        return Completable.ambArray(upstream,
                observable.flatMapCompletable(RxPredicates.cancellationErrorSource));
    }

    @Override
    public ObservableTakeUntil apply(Observable upstream) {
        if (observable == null) {
            throw new NullPointerException("other is null");
        }
        return new ObservableTakeUntil<>(upstream, observable);
    }

    public Single bindLifecycle(Single task){
        // If the lifecycle completes without emitting, firstOrError fails with
        // NoSuchElementException, and that error ends the task too.
        return task.takeUntil(observable.firstOrError());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Anchor<?> that = (Anchor<?>) o;

        return observable.equals(that.observable);
    }

    @Override
    public int hashCode() {
        return observable.hashCode();
    }

    @Override
    public String toString() {
        return "LifecycleTransformer{" +
                "observable=" + observable +
                '}';
    }
}
