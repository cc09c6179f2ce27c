/*
 * Returns WebJumpItemBinder for every item, whatever its content; an item that is not a
 * WebJumpMessage fails the cast first.
 */
package app.chat.message3;

import app.message.WebJumpMessage;
import chat.webjump.WebJumpItemBinder;
import itemtype.BinderSelector;

/**
 * A web link message is only ever received.
 */
public final class WebJumpBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        WebJumpMessage message = (WebJumpMessage) item;
        return WebJumpItemBinder.class;
    }
}
