package app.chat.message2;

import app.chat.message.MessageItem;
import co.weldania.core.dao.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the oldest page of a thread's history (message is always null here) and emits it sorted by
 * date.
 */
public final class ThreadHistoryLoader implements sg.r_2<List<MessageItem>> {
   public final MessageListHelper helper;
   public final Message message;
   public final co.weldania.core.dao.Thread thread;

   public ThreadHistoryLoader(MessageListHelper helper, co.weldania.core.dao.Thread thread) {
      this.helper = helper;
      this.message = null;
      this.thread = thread;
   }

   @Override
   public final void subscribe(sg.q_2<List<MessageItem>> source) {
      MessageListHelper helper = this.helper;

      try {
         // Waits for the next page of up to 30 messages of the thread.
         sg.w_2 request = androidx.activity.n_2.Y().loadMoreMessagesForThread(this.message, 30, this.thread);
         bh.e_2 observer = new bh.e_2<>();
         request.b(observer);
         List messages = (List) observer.a();
         ArrayList items = MessageListHelper.toItems(helper, messages);
         Collections.sort(items, new MessageDateComparator());
         gh.d_2.a_2 emitter = (gh.d_2.a_2) source;
         emitter.d(items);
         emitter.a();
      } catch (Exception e) {
         e.printStackTrace();
         gh.d_2.a_2 emitter = (gh.d_2.a_2) source;
         emitter.d(new ArrayList());
         emitter.a();
      }

   }
}
