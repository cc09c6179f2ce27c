/*
 * Acts as the error consumer of MessageEventObserver's subscription, which has ended once an error
 * arrives, and also maps an EventWrapper's message to a display item.
 */
package app.chat.message2;

import app.model.EventWrapper;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MessageErrorHandler implements Consumer, Function {
   @Override
   public final void accept(Object error) throws Exception {
      // Errors of the message stream are ignored.
   }

   @Override
   public final Object apply(Object event) throws Exception {
      return MessageConverter.fromMessage(((EventWrapper)event).message);
   }
}
