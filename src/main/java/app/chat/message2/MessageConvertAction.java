package app.chat.message2;

import updates.EventWrapper;

/**
 * Maps an event to its message item; the action part does nothing.
 */
public final class MessageConvertAction implements xg.a_2, xg.h_2 {
   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }

   @Override
   public final void run() throws Exception {
   }
}
