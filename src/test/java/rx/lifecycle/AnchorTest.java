package rx.lifecycle;

import binder.LifecycleBinder;

import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.concurrent.CancellationException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

public class AnchorTest {

    @Test
    public void observableRunsUntilTheBoundEventOnly() {
        BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
        PublishSubject<Integer> source = PublishSubject.create();
        Anchor<Integer> anchor = LifecycleBinder.bindUntilEvent(lifecycle, FragmentEvent.DESTROY);
        TestObserver<Integer> observer = Observable.wrap(anchor.apply(source)).test();

        source.onNext(1);
        lifecycle.onNext(FragmentEvent.PAUSE);
        source.onNext(2);
        lifecycle.onNext(FragmentEvent.DESTROY);
        source.onNext(3);

        observer.assertValues(1, 2).assertComplete();
    }

    @Test
    public void singleAndCompletableFailWithCancellationAtTheEvent() {
        BehaviorSubject<FragmentEvent> lifecycle = BehaviorSubject.create();
        Anchor<Object> anchor = LifecycleBinder.bindUntilEvent(lifecycle, FragmentEvent.DESTROY);
        TestObserver<Object> single = anchor.bindLifecycle(Single.never()).test();
        TestObserver<Void> completable = Completable.wrap(anchor.apply(Completable.never())).test();

        lifecycle.onNext(FragmentEvent.STOP);
        single.assertNotTerminated();
        completable.assertNotTerminated();

        lifecycle.onNext(FragmentEvent.DESTROY);
        single.assertError(CancellationException.class);
        completable.assertError(CancellationException.class);
    }
}
