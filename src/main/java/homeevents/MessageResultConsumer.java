/*
 * Given a jid, reads a choice step and name from the stored event's message. Depending on notify,
 * it then either posts a call status or requests anchor info. Conversion errors are swallowed, and
 * the follow-up sits in finally, so it runs on every call with whatever values were found.
 */
package homeevents;

import chat.reply.ChoiceMessageState;

import app.common.AppHelper;

import app.chat.message2.MessageConverter;

import com.galtavik.happy.module.home.CallRecordManager;

import events.Event;

import io.reactivex.functions.Consumer;

import app.chat.message.MessageItem;

import app.message.ContactInfo;

public final class MessageResultConsumer implements Consumer<String> {
    public final Event message;
    public final boolean notify;
    public final CallRecordManager home;

    public MessageResultConsumer(CallRecordManager callRecordManager, Event event, boolean notify) {
        home = callRecordManager;
        message = event;
        this.notify = notify;
    }

    @Override
    public final void accept(String jid) {
        // These defaults stay when the item is not a ContactInfo, is not in the expected state, or
        // fails to convert.
        int choiceIndex = -1;
        String choiceName = "UnKnown Id";
        try {
            MessageItem messageItem = MessageConverter.fromMessage(message.message);
            if (messageItem instanceof ContactInfo) {
                // Only an item whose lastUpdated is 1 and whose thread is a ChoiceMessageState
                // supplies the step and name.
                if (messageItem.lastUpdated == 1 && (messageItem.thread instanceof ChoiceMessageState)) {
                    choiceIndex = ((ChoiceMessageState) messageItem.thread).step;
                    choiceName = ((ChoiceMessageState) messageItem.thread).identifyName;
                }
            }
        } catch (Exception e) {
            // an unreadable message keeps the default choice values
        } finally {
            // With notify set, posts status 6 with the choice values. Otherwise it requests anchor
            // info, and LiveStoryFallbackCallback handles the reply with the same values.
            if (notify) CallRecordManager.postCallStatus(6, choiceIndex, jid, choiceName);
            else AppHelper.requestAnchorInfo(jid, null, new LiveStoryFallbackCallback(jid, choiceName, choiceIndex));
        }
    }
}
