/*
 * Voice messages whose type is SentVoice use SenderVoiceItem. Any other type value uses
 * ReceiverVoiceItem.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import chat.voice.ReceiverVoiceItem;
import chat.voice.SenderVoiceItem;
import itemtype.BinderSelector;
import app.message.ChatMessageInfo;

public final class VoiceBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ChatMessageInfo message = (ChatMessageInfo) item;
        return message.type == MessageType.SentVoice ?
                SenderVoiceItem.class : ReceiverVoiceItem.class;
    }
}
