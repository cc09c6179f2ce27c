package app.chat.message2;

import ui.gift.ApiExecutor;
import app.chat.message.MessageItem;

/**
 * Returns Boolean results instead of throwing, so a failed save still reaches the success path as
 * FALSE.
 */
public final class SaveMessageMapper extends ApiExecutor {
    // Writes the item back to the database and reports whether that worked.
    @Override
    public final Object apply(Object obj) throws Exception {
        MessageItem messageItem = (MessageItem) obj;
        try {
            MessageConverter.updateMessage(messageItem);
            return Boolean.TRUE;
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
