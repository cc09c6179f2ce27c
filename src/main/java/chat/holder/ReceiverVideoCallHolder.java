/*
 * Binds an incoming video-call chat row that always shows a missed-calls label. Tapping the avatar
 * opens the peer profile. A tap or long press on the container passes the bound message to the
 * holder's item listener.
 */
package chat.holder;

import app.binding.BindingViewHolder;
import app.databinding.RoundAvatarBinding;

import app.chat.message3.BaseChatViewHolder;
import app.message.StoryCallMessage;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

public final class ReceiverVideoCallHolder extends BaseChatViewHolder<StoryCallMessage, RoundAvatarBinding> {
   @Override
   public final int getLayoutRes() {
      return R.layout.chat_item_receiver_video_call;
   }

   @Override
   public final int getVariableId() {
      return 47;
   }

   @Override
   public final void bind(BindingViewHolder<RoundAvatarBinding> holder, StoryCallMessage message) {
      super.bind(holder, message);
      RoundAvatarBinding binding = holder.binding;
      // The label comes from resources, not from the message, so every row shows the same text.
      binding.nameText.setText(holder.itemView.getContext().getResources().getString(R.string.missed_calls));
      binding.avatar.setOnClickListener(new MissedCallsClickListener(this));
      // These listeners capture this bind's message, which is why they are recreated on every
      // bind.
      binding.container.setOnClickListener(new VideoCallClickListener(this, message));
      VideoCallLongClickListener longClickListener = new VideoCallLongClickListener(this, message);
      binding.container.setOnLongClickListener(longClickListener);
   }

   public ReceiverVideoCallHolder(MiAbsMessageFragment fragment) {
      super(fragment);
   }
}
