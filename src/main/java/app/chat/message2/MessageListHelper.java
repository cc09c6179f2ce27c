/*
 * Static helpers used by the thread history loaders. One converts stored messages to display
 * items, and the other marks a sender's items still sending as failed and writes the messages back
 * through a Completable.
 */
package app.chat.message2;

import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import app.editor.IgnoreErrorConsumer;
import co.weldania.core.dao.Message;
import ui.gift.ApiExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Completable;

public final class MessageListHelper {
   /**
    * Gives one item per message in the same order; an empty list yields an empty result.
    */
   public static ArrayList toItems(MessageListHelper helper, List messages) {
      ArrayList items = new ArrayList();
      Iterator iterator = messages.iterator();

      while(iterator.hasNext()) {
         items.add(MessageConverter.fromMessage((Message)iterator.next()));
      }

      return items;
   }

   // Marks the given sender's messages still in sending state as failed and stores them.
   public static void markSendFailures(MessageListHelper helper, ArrayList items, List messages, String senderEntityId) {
      // Nothing happens for an empty message list or a null sender ID.
      if(messages.size() > 0 && senderEntityId != null) {
         boolean changed = false;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            MessageItem item = (MessageItem)iterator.next();
            // Items with a null item, message or sender are skipped; a match gets SendFailed on
            // the item and status 3 on its message.
            if(item != null && item.getMessage() != null && item.getMessage().getSender() != null && senderEntityId.equals(item.getMessage().getSender().getEntityID()) && item.status == SendStatus.Sending) {
               item.status = SendStatus.SendFailed;
               item.getMessage().setStatus(3);
               changed = true;
            }
         }

         // The write runs only if at least one item changed, and then covers every message in the
         // list, not just the changed ones; completion runs MessageConvertAction's empty run and
         // errors go to IgnoreErrorConsumer.
         if(changed) {
            ApiExecutor.execute(Completable.create(new MessageUpdateTask(messages)), new MessageConvertAction(), new IgnoreErrorConsumer());
         }
      }

   }
}
