/*
 * Acts as either an RxJava Consumer or a Predicate, and the number given at construction chooses
 * the behaviour. accept knows only 12 and test knows only 20, so each number works with only one
 * of the two interfaces and any other call throws.
 */
package lambdas;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class TypeFunction<T> implements Consumer<T>, Predicate<T> {
    public final int type;

    public TypeFunction(int type) {
        this.type = type;
    }

    @Override
    public void accept(T value) {
        switch (type) {
            case 12:
                // The ":webview" process's handler of errors no subscriber took: logged.
                Timber.e((Throwable) value);
                break;
            default:
                throw new IllegalStateException("TypeFunction accept " + type);
        }
    }

    @Override
    public boolean test(T value) {
        switch (type) {
            case 20:
                // The first stage on the chat event source: events only.
                return value != null;
            default:
                throw new IllegalStateException("TypeFunction test " + type);
        }
    }
}
