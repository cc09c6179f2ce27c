/*
 * Maps an EventWrapper to a MessageItem by converting the Message it carries; GreetMessageMapper
 * applies it to GreetMessageCreator's output.
 */
package app.greet;

import app.chat.message.MessageItem;
import app.chat.message2.MessageConverter;

import co.weldania.core.dao.Message;

import app.model.EventWrapper;

import io.reactivex.functions.Function;
public final class MessageExtractor implements Function<EventWrapper, MessageItem> {
    @Override
    public final MessageItem apply(EventWrapper wrapper) throws Exception {
        Message msg = wrapper.message;
        return MessageConverter.fromMessage(msg);
    }
}
