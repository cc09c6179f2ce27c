/*
 * Exposes events as an Observable through sourceOnMain and as a Subject, which callers can also
 * push events into.
 */
package app.chat.api;

import events.Event;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

public interface EventSource {

    Observable<Event> sourceOnMain();

    Subject<Event> source();

}
