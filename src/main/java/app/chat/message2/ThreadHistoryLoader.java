/*
 * Backs an Observable that loads one page of a thread's message history, converts it to display
 * items sorted by MessageDateComparator and emits that single list before completing. The load
 * blocks the subscribing thread until the Single finishes, so it belongs on a background
 * scheduler.
 */
package app.chat.message2;

import app.chat.message.MessageItem;
import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class ThreadHistoryLoader implements ObservableOnSubscribe<List<MessageItem>> {
   public final MessageListHelper helper;
   public final Message message;
   public final co.weldania.core.dao.Thread thread;

   public ThreadHistoryLoader(MessageListHelper helper, co.weldania.core.dao.Thread thread) {
      this.helper = helper;
      // Always null here, so loadMoreMessagesForThread receives null as its message argument.
      this.message = null;
      this.thread = thread;
   }

   @Override
   public final void subscribe(ObservableEmitter<List<MessageItem>> source) {
      MessageListHelper helper = this.helper;

      try {
         // Waits for the next page of up to 30 messages of the thread.
         Single request = androidx.activity.n_2.Y().loadMoreMessagesForThread(this.message, 30, this.thread);
         // BlockingMultiObserver turns the Single into a blocking call; a failed request comes out
         // of blockingGet as an exception and lands in the catch.
         BlockingMultiObserver observer = new BlockingMultiObserver<>();
         request.subscribe(observer);
         List messages = (List) observer.blockingGet();
         ArrayList items = MessageListHelper.toItems(helper, messages);
         Collections.sort(items, new MessageDateComparator());
         ObservableEmitter emitter = (ObservableEmitter) source;
         emitter.onNext(items);
         emitter.onComplete();
      } catch (Exception e) {
         e.printStackTrace();
         ObservableEmitter emitter = (ObservableEmitter) source;
         emitter.onNext(new ArrayList());
         emitter.onComplete();
      }

   }
}
