/*
 * Click handler for the two answer buttons of a reply panel. It picks the answer that matches the
 * clicked view's id and hides the panel on every click. Only for a non-empty answer does it build
 * a ReplyPayload from the identity, the choice state and the callback, and hand it to the
 * listener.
 */
package chat.reply;

import android.text.TextUtils;
import android.view.View;

import app.chat.ReplyHost;

import choices.ChoiceState;

import com.galtavik.happy.R;

import replies.ReplyPayload;

public final class ReplyClickListener implements View.OnClickListener {
    public final String answer1;
    public final String answer2;
    public final ChoiceState choiceData;
    public final String identifyName;
    public final ReplyCallback replyCallback;
    public final ReplyActionHandler listener;
    public final ReplyPanel panel;

    public ReplyClickListener(String answer1, String answer2,
                              ReplyPanelDismisser panel, ReplyActionHandler listener,
                              String identifyName, ChoiceState choiceData,
                              ReplyHost.Callback replyCallback) {
        this.answer1 = answer1;
        this.answer2 = answer2;
        // The panel is stored as a ReplyPanel, but onClick casts it back to ReplyPanelDismisser to
        // call hidePanel.
        this.panel = panel;
        this.listener = listener;
        this.identifyName = identifyName;
        this.choiceData = choiceData;
        // The host callback is kept as a ReplyCallback and goes into the payload.
        this.replyCallback = replyCallback;
    }

    @Override
    public void onClick(View view) {
        String responseText = null;
        // Any other view id leaves the text null, so the click only closes the panel.
        switch (view.getId()) {
            case R.id.answer_1:
                responseText = answer1;
                break;
            case R.id.answer_2:
                responseText = answer2;
                break;
        }

        ((ReplyPanelDismisser) panel).hidePanel();

        // Empty answer text, for example an unset second answer, sends nothing to the listener.
        if (!TextUtils.isEmpty(responseText)) {
            ReplyPayload payload = new ReplyPayload(identifyName, responseText,
                    choiceData, replyCallback);
            listener.onReplyChosen(responseText, identifyName, payload);
        }
    }
}
