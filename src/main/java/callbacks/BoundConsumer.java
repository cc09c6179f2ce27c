package callbacks;

import chat.thread.ThreadEventObserver;
import chat.thread.ThreadListener;

import conversation.ConversationModel;

import io.reactivex.functions.Consumer;

/** A lambda group of the app: a consumer bound to its owner, its job picked by the caller's id. */
public final class BoundConsumer implements Consumer<Object> {
    public final Object owner;
    public final int id;

    public BoundConsumer(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 18:
                // ThreadEventObserver: a thread's details changed; every registered screen is told.
                for (ThreadListener listener : ((ThreadEventObserver) owner).listeners) {
                    listener.onThreadUpdated((ConversationModel) value);
                }
                break;
            default:
                throw new IllegalStateException("BoundConsumer " + id);
        }
    }
}
