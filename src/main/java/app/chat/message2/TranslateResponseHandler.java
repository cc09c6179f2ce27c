/*
 * Applies one translation response to a text message. On status 1 it stores the translated text on
 * the item and on its backing Message and marks success through TranslationSettings; otherwise it
 * marks the translation failed.
 */
package app.chat.message2;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import io.reactivex.functions.Consumer;
import app.message.MessageInfo;
import app.message.TranslateState;

public final class TranslateResponseHandler implements Consumer {
    public final MessageInfo textMessage;
    public final TranslationSettings listener;

    public TranslateResponseHandler(TranslationSettings translationSettings, MessageInfo messageInfo) {
        this.listener = translationSettings;
        this.textMessage = messageInfo;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        VCProto.TranslateResponse translateResponse = (VCProto.TranslateResponse) obj;
        MessageInfo messageInfo = this.textMessage;
        // A null response and any status other than 1 both end in TranslateFailed and leave the
        // existing translated text unchanged.
        if (translateResponse == null || translateResponse.status != 1) {
            TranslationSettings.applyTranslationStatus(messageInfo, TranslateState.TranslateFailed);
            return;
        }
        messageInfo.translatedText = translateResponse.translatedText;
        // This only sets the field on the Message in memory; the handler itself never writes to
        // the database.
        messageInfo.getMessage().setTranslateText_sns(translateResponse.translatedText);
        TranslationSettings.applyTranslationStatus(messageInfo, TranslateState.TranslateSuccess);
    }
}
