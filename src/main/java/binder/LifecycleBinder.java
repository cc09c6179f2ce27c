package binder;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFilter;
import rx.lifecycle.Anchor;
import rx.lifecycle.EqualsPredicate;

/**
 * Builds the Anchor that ends a stream when a lifecycle source emits a given event.
 */
public final class LifecycleBinder {

    private LifecycleBinder() {
    }

    /**
     * The stream ends at the first event of lifecycle that equals event.
     */
    public static <T, R> Anchor<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        if (lifecycle == null) {
            throw new NullPointerException("lifecycle == null");
        }
        if (event == null) {
            throw new NullPointerException("event == null");
        }
        return new Anchor<>(new ObservableFilter<>(lifecycle, new EqualsPredicate(event)));
    }

    /**
     * As bindUntilEvent, on the lifecycle of provider (an activity or fragment).
     */
    public static <T, R> Anchor<T> bindUntil(LifecycleProvider<R> provider, R event) {
        return bindUntilEvent(provider.lifecycle(), event);
    }
}
