/*
 * Binds a manager message to its chat row. It wires the click and long-click listeners, loads the
 * avatar, and shows an action label and flag chosen by the message's action code.
 * ManagerClickListener switches on the same codes, so the label and the tap behaviour must be kept
 * in step.
 */
package chat.manager;

import android.text.TextUtils;
import android.view.View;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.ContactCardBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import model.ManagerMessage;

/**
 * 视图提供者
 */

public final class ManagerMessageProvider extends BaseChatViewHolder<ManagerMessage, ContactCardBinding> {

    public ManagerMessageProvider(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_manager;
    }

    @Override
    public final int getVariableId() {
        return 47;
    }

    @Override
    public final void bind(BindingViewHolder<ContactCardBinding> holder, ManagerMessage message) {
        super.bind(holder, message);
        final ContactCardBinding binding = holder.binding;

        // Clears any avatar click listener left over from an earlier binding of this row.
        binding.avatarView.setOnClickListener(null);
        // Fresh listeners are made on each bind so that they capture the current message and
        // holder, not ones from a recycled row.
        binding.contentView.setOnLongClickListener(new ManagerLongClickListener(this, message));

        ManagerClickListener listener = new ManagerClickListener(message, holder);
        binding.contentView.setOnClickListener(listener);
        BaseChatViewHolder.loadAvatarForView(binding.avatarView);

        if (TextUtils.equals(message.action, "a2")) {
            binding.actionText.setText(R.string.manager_message_edit);
            binding.mFlag.setVisibility(View.VISIBLE);
            binding.actionLine.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(message.action, "a3")) {
            binding.actionText.setText(R.string.manager_message_resign_in);

            binding.mFlag.setVisibility(View.VISIBLE);
            binding.actionLine.setVisibility(View.VISIBLE);
        } else {
            // For any other action code the flag and the action divider are hidden, so the row
            // shows no action.
            binding.mFlag.setVisibility(View.GONE);
            binding.actionLine.setVisibility(View.GONE);
        }

        // The icon is hidden when avatarUrl is null, empty, or the text "null" in any letter case.
        // isEmpty handles null first, so toLowerCase is never reached with a null value.
        if (TextUtils.isEmpty(message.avatarUrl) || "null".equals(message.avatarUrl.toLowerCase())) {
            binding.iconView.setVisibility(View.GONE);
        } else {
            binding.iconView.setVisibility(View.VISIBLE);
        }
    }
}
