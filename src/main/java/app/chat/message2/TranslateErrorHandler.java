/*
 * Error callback of a translation request: for any error it sets the item's translate state to
 * TranslateFailed, which notifies listeners and stores the message.
 */
package app.chat.message2;

import app.message.MessageInfo;
import app.message.TranslateState;
import io.reactivex.functions.Consumer;

public final class TranslateErrorHandler implements Consumer {
   public final TranslationSettings translator;
   public final MessageInfo message;

   public TranslateErrorHandler(TranslationSettings translator, MessageInfo message) {
      this.translator = translator;
      this.message = message;
   }

   @Override
   public final void accept(Object error) throws Exception {
      TranslationSettings.applyTranslationStatus(this.message, TranslateState.TranslateFailed);
   }
}
