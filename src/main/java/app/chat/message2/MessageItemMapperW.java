/*
 * Maps an EventWrapper to a display item by converting its message with MessageConverter.
 */
package app.chat.message2;

import app.model.EventWrapper;
import io.reactivex.functions.Function;

public final class MessageItemMapperW implements Function {
   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }
}
