/*
 * Maps an EventWrapper's message to a display item via MessageConverter; its empty run serves as
 * the completion callback of MessageListHelper's store task.
 */
package app.chat.message2;

import app.model.EventWrapper;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public final class MessageConvertAction implements Action, Function {
   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }

   @Override
   public final void run() throws Exception {
   }
}
