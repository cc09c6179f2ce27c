/*
 * Writes each message of a list back through DaoCore.updateEntity when the Completable it backs is
 * subscribed, then signals completion.
 */
package app.chat.message2;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;

import java.util.Iterator;
import java.util.List;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class MessageUpdateTask implements CompletableOnSubscribe {
   public final List messages;

   public MessageUpdateTask(List messages) {
      this.messages = messages;
   }

   @Override
   public final void subscribe(CompletableEmitter emitter) throws Exception {
      // If an update throws, the loop stops, onComplete is skipped and Completable.create reports
      // the exception as an error.
      Iterator iterator = this.messages.iterator();

      while(iterator.hasNext()) {
         DaoCore.updateEntity((Message)iterator.next());
      }

      emitter.onComplete();
   }
}
