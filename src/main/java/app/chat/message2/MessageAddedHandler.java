/*
 * Handles each message-added event from MessageEventObserver. It drops incomplete events and type
 * 46, filters some messages by sender and sync origin, converts the message to a display item once
 * and gives it with its thread to every registered listener. Received text items then go out for
 * translation when translation is on and the sender is not the current user, and the item's
 * translate state is set before the request. Billing items are finally passed to BillingHelper.
 */
package app.chat.message2;

import android.text.TextUtils;

import app.chat.message.MessageItem;
import app.chat.message.MessageType;
import app.message.BillingMessage;
import app.message.MessageInfo;
import app.message.TranslateState;
import co.weldania.core.dao.Message;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.billing.util.BillingHelper;
import events.Event;
import ui.gift.ApiExecutor;

import java.util.Iterator;
import io.reactivex.functions.Consumer;

/**
 * Consumer attached to the owning observer's filtered event stream.
 */
public final class MessageAddedHandler implements Consumer {
   /**
    * Observer whose listeners list receives the converted items.
    */
   public final MessageEventObserver owner;

   public MessageAddedHandler(MessageEventObserver owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(Object value) throws Exception {
      Event event = (Event)value;
      // Events lacking a thread or message are ignored, as are messages of type 46, before any
      // conversion or listener call.
      if(event != null && event.thread != null && event.message != null && event.message.getType().intValue() != 46) {
         boolean syncedFromServer = MessageConverter.isSyncFromServer(event.message);
         // True when the current user sent the message or it came from a server sync; a message
         // that is neither, or both, skips the type check below.
         boolean mineOrSynced;
         if(!event.message.getSender().isMe() && !syncedFromServer) {
            mineOrSynced = false;
         } else {
            mineOrSynced = true;
         }

         MessageEventObserver owner = this.owner;
         // When the message is either own or synced from the server, but not both, only types 10 to 12 go on.
         if(mineOrSynced && (!event.message.getSender().isMe() || !syncedFromServer)) {
            Message message = event.message;
            boolean specialType;
            if(message.getType().intValue() == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12) {
               specialType = true;
            } else {
               specialType = false;
            }

            if(!specialType) {
               return;
            }
         }

         // One item is built and shared: every listener and the translation and billing steps get
         // the same instance, so a translate state set on it later is seen through listeners'
         // references.
         MessageItem item = MessageConverter.fromMessage(event.message);
         co.weldania.core.dao.Thread thread = event.thread;
         // Listeners are called one after another in list order; each entry is cast to
         // MessageActionCallback.
         Iterator iterator = owner.listeners.iterator();

         while(iterator.hasNext()) {
            Object listener = iterator.next();
            ((MessageActionCallback)listener).onMessageForward(thread, item);
         }

         // Only received text items are candidates for translation.
         if(item instanceof MessageInfo && item.type == MessageType.ReceivedText) {
            TranslationSettings settings = TranslationSettings.getInstance();
            MessageInfo info = (MessageInfo)item;
            // No request is made for empty text or while the 'is_open_translate' preference is
            // off.
            if(!TextUtils.isEmpty(info.text) && settings.translation) {
               boolean ownMessage;
               // Without a message or sender the item counts as not own and is translated;
               // otherwise it is own when the sender entity ID equals the user ID captured when
               // the settings were created.
               if(info.getMessage() != null && info.getMessage().getSender() != null) {
                  senderCheck: {
                     if(!TextUtils.equals(settings.userId, info.getMessage().getSender().getEntityID())) {
                        String userId = settings.userId;
                        String senderId = info.getMessage().getSender().getEntityID();
                        if(!TextUtils.equals(userId, senderId)) {
                           ownMessage = false;
                           break senderCheck;
                        }
                     }

                     ownMessage = true;
                  }
               } else {
                  ownMessage = false;
               }

               if(!ownMessage) {
                  // Marking Translating first lets listeners see the pending state before any
                  // result or error arrives.
                  TranslationSettings.applyTranslationStatus(info, TranslateState.Translating);
                  RequestParams params = RequestParams.create();
                  String sourceText = info.text;
                  RequestParams request = params.put("sourceText", sourceText);
                  // The error handler sets TranslateFailed on the same item; the response handler
                  // gets the settings and the item.
                  TranslateResponseHandler onResult = new TranslateResponseHandler(settings, info);
                  TranslateErrorHandler onError = new TranslateErrorHandler(settings, info);
                  ApiExecutor.executeWithCallbacks(ApiProvider.requestTranslate(request), onResult, onError);
               }
            }
         }

         // Billing items are handed to BillingHelper after listeners and translation.
         if(item instanceof BillingMessage) {
            BillingHelper.getInstance();
            BillingHelper.handleFortumoPayment(item);
         }
      }
   }
}
