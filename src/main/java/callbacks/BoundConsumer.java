/*
 * A Consumer that switches on the id fixed at construction and casts owner and the emitted value
 * to the types that id implies. Case 16 puts a loaded prop effect's drawable on a call fragment's
 * gift image. Case 18 hands an updated conversation to every listener a thread observer holds, in
 * list order. Any other id throws IllegalStateException naming it.
 */
package callbacks;

import chat.thread.ThreadEventObserver;
import chat.thread.ThreadListener;

import com.galtavik.happy.module.live.fragment.VideoChatFragment2;

import conversation.ConversationModel;
import effects.PropEffectLoader;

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
            case 16:
                // BaseLivePresenter: a loaded prop effect goes on the call's gift layer; it starts
                // once the loader hands it to the ripple listener.
                ((VideoChatFragment2) owner).binding.giftAnimImage
                        .setImageDrawable(((PropEffectLoader.PropEffect) value).drawable);
                break;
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
