package app.chat.message2;

import updates.EventWrapper;

/**
 * Error consumer that swallows stream errors, and a mapper from an event to its message item.
 */
public final class MessageErrorHandler implements xg.f_2, xg.h_2 {
   @Override
   public final void accept(Object error) throws Exception {
      // Errors of the message stream are ignored.
   }

   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }
}
