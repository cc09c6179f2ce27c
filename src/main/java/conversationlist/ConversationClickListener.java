/*
 * Handles a tap on a conversation profile card by passing the conversation to the shared listener,
 * then clearing the card's VIP marker.
 */
package conversationlist;

import app.binding.BindingViewHolder;
import conversation.ConversationModel;
import app.databinding.ProfileCardBinding;

import android.view.View;

public final class ConversationClickListener implements View.OnClickListener {

    public final ConversationModel item;
    public final ConversationItem owner;
    public final BindingViewHolder holder;

    public ConversationClickListener(ConversationItem owner, ConversationModel item, BindingViewHolder holder) {
        super();
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the tap does nothing and the marker stays visible.
        if (owner.listener != null) {
            owner.listener.onItemClick(this.item);
            // INVISIBLE hides the VIP text but keeps its layout space, and the view model's flags
            // are also reset to 0.
            final ProfileCardBinding binding = (ProfileCardBinding) holder.binding;
            (binding).vipText.setVisibility(View.INVISIBLE);
            (binding).mViewModel.flags = 0;
        }
    }
}
