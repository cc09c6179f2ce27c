package rxoperator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

/**
 * The source's items, each first handed to onNext (RxJava's doOnNext, under the name the callers
 * build it by): an error onNext throws ends the stream with that error.
 */
public final class ObservableTransform<T> extends Observable<T> {
    public final ObservableSource<T> source;
    public final Consumer<? super T> onNext;

    public ObservableTransform(ObservableSource<T> source, Consumer<? super T> onNext) {
        this.source = source;
        this.onNext = onNext;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableDoOnEach<>(source, onNext, Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION).subscribe(observer);
    }
}
