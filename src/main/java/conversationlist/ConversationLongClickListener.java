/*
 * Handles a long press on a conversation profile card by passing the card's root view and the
 * conversation to the shared listener.
 */
package conversationlist;

import app.binding.BindingViewHolder;
import conversation.ConversationModel;
import app.databinding.ProfileCardBinding;

import android.view.View;

public final class ConversationLongClickListener implements View.OnLongClickListener {

    public final ConversationModel item;
    public final ConversationItem owner;
    public final BindingViewHolder holder;

    public ConversationLongClickListener(ConversationItem owner, ConversationModel item, BindingViewHolder holder) {
        super();
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        // Forwards only when a listener exists, the conversation has a thread, and
        // ConversationItem.isSameEntity returns false for it and the owner's current user id.
        if (owner.listener != null && (this.item).getThread() != null && !ConversationItem.isSameEntity((ConversationModel) this.item, owner.currentUserId)) {
            View root = ((ProfileCardBinding) this.holder.binding).getRoot();
            owner.listener.onItemLongClick(root, (ConversationModel) this.item);
        }
        // Returning false reports the long press as not consumed, even after the listener was
        // called.
        return false;
    }
}
