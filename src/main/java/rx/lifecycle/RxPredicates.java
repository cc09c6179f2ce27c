/*
 * Shared Rx callbacks for lifecycle binding: unboxing a Boolean item, turning any item into a
 * cancellation error, and tolerating the end-of-lifecycle error.
 */
package rx.lifecycle;

import java.util.concurrent.CancellationException;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.util.ExceptionHelper;

import com.trello.rxlifecycle3.OutsideLifecycleException;

public final class RxPredicates {

    public static final Predicate<Object> booleanUnboxer = new Predicate<Object>() {
        @Override
        public boolean test(Object result) throws Exception {
            // Items must be Booleans; any other type fails the cast.
            return (Boolean) result;
        }
    };

    public static final Function<Object, Completable> cancellationErrorSource =
            new Function<Object, Completable>() {
                @Override
                public Completable apply(Object e) throws Exception {
                    // Ignores its input, so every lifecycle item maps to the same kind of error.
                    return Completable.error(new CancellationException());
                }
            };

    // Turns the end-of-lifecycle error into a value, rethrows anything else.
    public static final Function<Throwable, Object> ignoreOutsideLifecycle = new Function<Throwable, Object>() {
        @Override
        public Object apply(Throwable throwable) throws Exception {
            if (throwable instanceof OutsideLifecycleException) {
                return true;
            }
            // Checked exceptions come back wrapped in a RuntimeException, so callers may see a
            // wrapper instead of the original.
            throw ExceptionHelper.wrapOrThrow(throwable);
        }
    };
}
