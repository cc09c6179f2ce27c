package app.chat.message2;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import java.util.Iterator;
import java.util.List;

/**
 * Stores each message of the list back to the database; an empty list stores nothing.
 */
public final class MessageUpdateTask implements sg.f_2 {
   public final List messages;

   public MessageUpdateTask(List messages) {
      this.messages = messages;
   }

   @Override
   public final void subscribe(sg.d_2 emitter) throws Exception {
      Iterator iterator = this.messages.iterator();

      while(iterator.hasNext()) {
         DaoCore.updateEntity((Message)iterator.next());
      }

   }
}
