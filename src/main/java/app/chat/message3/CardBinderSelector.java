/*
 * Always resolves manager messages to ManagerMessageProvider. The cast still throws for any item
 * that is not a ManagerMessage.
 */
package app.chat.message3;

import chat.manager.ManagerMessageProvider;
import itemtype.BinderSelector;
import model.ManagerMessage;

public final class CardBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ManagerMessage message = (ManagerMessage) item;
        return ManagerMessageProvider.class;
    }
}
