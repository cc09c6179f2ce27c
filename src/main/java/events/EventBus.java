/*
 * Relays the events put into one serialized subject to every subscriber, with a main-thread view
 * for UI code.
 */
package events;

import app.chat.api.EventSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event source: what is put into source() reaches every subscriber, on the main thread
 * through sourceOnMain().
 */
public final class EventBus implements EventSource {
    /**
     * A PublishSubject gives each subscriber only what is emitted after it subscribed;
     * toSerialized lets several threads call onNext.
     */
    public final Subject<Event> source = PublishSubject.<Event>create().toSerialized();

    @Override
    public Observable<Event> sourceOnMain() {
        // Each call builds a new observeOn chain over the same subject.
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Subject<Event> source() {
        return source;
    }
}
