package app.chat.message2;

import image.ImageLoader;
import networkevents.EventType;
import networkevents.MessageEventFilter;
import networkevents.MessageEventOptions;

import java.util.ArrayList;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;

/**
 * Subscribes on creation to message-added events on the main thread; listeners are added later to
 * the list.
 */
public final class MessageEventObserver {
   public final ArrayList listeners = new ArrayList();

   public MessageEventObserver() {
      Observable source = androidx.activity.n_2.D().sourceOnMain();
      MessageEventFilter typeFilter = new MessageEventFilter(EventType.MessageAdded);
      // Adds flag 8 to the image loader's default flags.
      MessageEventOptions options = new MessageEventOptions(ImageLoader.defaultFlags | 8);
      (new ObservableFilter<>(new ObservableFilter<>(source, typeFilter), options)).n(new MessageAddedHandler(this), new MessageErrorHandler(), Functions.EMPTY_ACTION);
   }
}
