package app.chat.message2;

import updates.EventWrapper;

/**
 * Maps an event to the message item built from its message.
 */
public final class MessageItemMapperQ implements xg.h_2 {
   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }
}
