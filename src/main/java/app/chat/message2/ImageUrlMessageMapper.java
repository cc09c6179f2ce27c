/*
 * Used as an RxJava map step, it turns the message carried by an EventWrapper into a MessageItem
 * through MessageConverter.fromMessage.
 */
package app.chat.message2;

import app.model.EventWrapper;
import io.reactivex.functions.Function;

public final class ImageUrlMessageMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageConverter.fromMessage(((EventWrapper) obj).message);
    }
}
