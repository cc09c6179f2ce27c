/*
 * Binds an incoming story Q&A chat row. bind sends avatar taps to the peer profile and container
 * long presses to the fragment's item listener. It also loads the avatar and sets the title
 * colour. The subtitle is shown as an auto-message toggle only in one narrow case and is hidden
 * otherwise.
 */
package chat.holder;

import android.view.View;

import account.SessionManager;
import app.binding.BindingViewHolder;
import app.databinding.RoundedAvatarItemBinding;

import app.chat.message3.BaseChatViewHolder;
import app.message.ContactInfo;
import chat.reply.ChoiceMessageState;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

public final class ReceiverStoryQaHolder extends BaseChatViewHolder<ContactInfo, RoundedAvatarItemBinding> {
   @Override
   public final int getLayoutRes() {
      return R.layout.chat_item_receiver_story_qa;
   }

   @Override
   public final int getVariableId() {
      return 47;
   }

   @Override
   public final void bind(BindingViewHolder<RoundedAvatarItemBinding> holder, ContactInfo message) {
      super.bind(holder, message);
      RoundedAvatarItemBinding viewBinding = holder.binding;
      // New listeners are created on every bind, so they capture the message being bound now.
      viewBinding.avatarView.setOnClickListener(new StoryQaClickListener(this));
      viewBinding.container.setOnLongClickListener(new StoryQaLongClickListener(this, message));
      BaseChatViewHolder.loadAvatarForView(viewBinding.avatarView);
      viewBinding.titleView.setTextColor(MiApp.instance.getResources().getColor(R.color.black_alpha_80));

      // All three must hold: the session flag is on, lastUpdated equals exactly 1, and the thread
      // is a ChoiceMessageState. Otherwise the subtitle is set to GONE.
      if (SessionManager.isStoryMsgTipEnabled() && message.lastUpdated == 1L && message.thread instanceof ChoiceMessageState) {
         bindAutoMessageToggle(viewBinding.subtitleView, message);
      } else {
         viewBinding.subtitleView.setVisibility(View.GONE);
      }

   }

   public ReceiverStoryQaHolder(MiAbsMessageFragment fragment) {
      super(fragment);
   }
}
