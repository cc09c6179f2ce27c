/*
 * A single click listener class that serves two callers through untyped fields, whose meaning
 * depends on actionType. Type 0 handles the auto-message toggle from BaseChatViewHolder. Any other
 * type forwards all four fields and the clicked view to AgentAnswerAdapter.d.
 */
package app.chat.message3;

import android.view.View;
import android.widget.TextView;

import app.chat.message.MessageItem;
import chat.reply.ChoiceMessageState;

import net.aihelp.core.ui.adapter.ViewHolder;
import net.aihelp.data.model.rpa.BotMessage;
import net.aihelp.data.model.rpa.bot.Faq;
import net.aihelp.ui.adapter.cs.agent.AgentAnswerAdapter;

public final class ClickActionListener implements View.OnClickListener {

    public final int actionType;

    /**
     * onClick casts these fields to types chosen by actionType. Passing the wrong objects for a
     * type fails with ClassCastException only when the view is clicked.
     */
    public final Object host, data, target, item;

    public ClickActionListener(Object host, Object data, Object target, Object item, int type) {
        this.actionType = type;
        this.host = host;
        this.data = data;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                BaseChatViewHolder holder = (BaseChatViewHolder) host;
                ChoiceMessageState state = (ChoiceMessageState) data;
                TextView toggle = (TextView) target;
                MessageItem message = (MessageItem) item;
                // 仅在首次点击时打开自动消息并刷新提示
                if (!state.enabled) {
                    state.enabled = true;
                    // Rebinding attaches a new listener. Later clicks see enabled as true and do
                    // nothing.
                    holder.bindAutoMessageToggle(toggle, message);
                }
                break;
            }
            default:
                // The field order is host, data, target, item, which maps to adapter, view holder,
                // bot message and FAQ data.
                AgentAnswerAdapter.d((AgentAnswerAdapter) host, (ViewHolder) data, (BotMessage) target, (Faq.FaqData) item, v);
                break;
        }
    }
}
