/*
 * Picks the gift row's binder from the item's outgoing flag.
 */
package helpers;

import app.message.CallEvent;
import itemtype.BinderSelector;
import ui.gift.VideoReceivedGiftAdapter;
import ui.gift.VideoSentGiftAdapter;

/** Shows a gift of the call as sent (the user's own) or received. */
public final class LifecycleProvider implements BinderSelector {

    @Override
    public Class resolveClass(Object item) {
        // The item must be a CallEvent; anything else throws ClassCastException.
        return ((CallEvent) item).outgoing ? VideoSentGiftAdapter.class : VideoReceivedGiftAdapter.class;
    }
}
