/*
 * Subscribes once, at construction, to the event source. Only MessageAdded events that pass the
 * thread-type options reach a MessageAddedHandler, which delivers converted items to the objects
 * in listeners.
 */
package app.chat.message2;

import events.EventType;
import events.MessageEventFilter;
import events.MessageEventOptions;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;

public final class MessageEventObserver {
   /**
    * Each entry is cast to MessageActionCallback when an event is delivered, so only such objects
    * may be added.
    */
   public final ArrayList listeners = new ArrayList();

   public MessageEventObserver() {
      Observable source = androidx.activity.n_2.D().sourceOnMain();
      MessageEventFilter typeFilter = new MessageEventFilter(EventType.MessageAdded);
      // Adds flag 8 to the default thread types.
      MessageEventOptions options = new MessageEventOptions(MessageEventOptions.DEFAULT | 8);
      (new ObservableFilter<>(new ObservableFilter<>(source, typeFilter), options)).subscribe(new MessageAddedHandler(this), new MessageErrorHandler(), Functions.EMPTY_ACTION);
   }
}
