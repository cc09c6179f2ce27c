/*
 * An RxJava mapping function whose id chooses the step, with target being the object that step
 * acts on, cast for each id. Case 7 never returns null, because an RxJava 2 map may not emit null;
 * an empty MessageItem stands in for "nothing to show". Any other id throws.
 */
package mapping;

import app.chat.message.MessageItem;
import app.chat.message2.MessageConverter;

import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import events.Event;

import io.reactivex.functions.Function;

/**
 * Mapping steps of the chat screen's streams, one per id. 7: a chat event to the item of its
 * message when the message is in the screen's thread, else to an empty item that no row matches.
 */
public final class FragmentFunction implements Function<Object, Object> {
    public final Object target;
    public final int id;

    public FragmentFunction(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public Object apply(Object value) {
        switch (id) {
            case 7:
                Event event = (Event) value;
                MiAbsMessageFragment fragment = (MiAbsMessageFragment) target;
                // A missing message returns null before isCurrentThread is reached, so the thread
                // check only runs when there is a message.
                MessageItem item = event.message == null || !fragment.isCurrentThread(event.thread)
                        ? null : MessageConverter.fromMessage(event.message);
                // A null from fromMessage also falls back to the empty item.
                return item == null ? new MessageItem() : item;
            default:
                throw new IllegalStateException("FragmentFunction " + id);
        }
    }
}
