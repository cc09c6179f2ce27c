/*
 * Builds the RxJava pipelines that send chat content through the shared MessageApi. Each send
 * method passes the thread and content fields to a MessageApi method and wraps the returned stream
 * in an ObservableMap with a mapper that turns events into items. resend picks the send method
 * that fits an existing item. The resend paths pass the stored message's entity id, while
 * sendImageByUrl and sendTextMessage pass null in that position.
 */
package app.chat.message2;

import co.weldania.core.dao.Thread;
import com.galtavik.happy.module.api.ApiListFunction;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import conversation.ConversationModel;
import app.message.CategoryItem;
import app.message.ChatMessageInfo;
import app.message.ImageMessage;
import app.message.MessageInfo;
import app.chat.message.MessageItem;
import app.message.ChatMessage3;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;

public final class MessageSenderFactory {
    /**
     * Nothing runs until the Single is subscribed. Then the UserLoader built with the user id and
     * 0 produces a result, which is flat-mapped through ApiListFunction(1).
     */
    public static io.reactivex.internal.operators.single.SingleFlatMap createLoader(String userId) {
        return new io.reactivex.internal.operators.single.SingleFlatMap<>(new SingleCreate<>(new UserLoader(userId, 0)), new ApiListFunction(1));
    }

    /**
     * Passes whether the prop's obtainMethod equals 1 as a flag, together with its id and
     * gemsPrice. Emitted events become items through ContentMessageMapper.
     */
    public static ObservableMap sendGift(ConversationModel conversationModel, VCProto.VPBProp prop, boolean askFor, long forMessageId, String giftSource, String sessionId, int mode) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithGift(forMessageId, askFor, prop.obtainMethod == 1, prop.id, prop.gemsPrice, conversationModel.getThread(), null, giftSource, sessionId, mode), new ContentMessageMapper());
    }

    /**
     * copyAndCompress runs at once on the calling thread, before any subscription. The first two
     * entries of its result are the two paths given to sendMessageWithImage.
     */
    public static ObservableMap sendImage(final ConversationModel conversationModel, final ImageMessage imageMessage) {
        String[] resolveLocalPath = MessageModule.getInstance().getStickerCache().copyAndCompress(imageMessage.resourcesPath);
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithImage(resolveLocalPath[0], resolveLocalPath[1], conversationModel.getThread(), null, imageMessage.needPay, imageMessage.payPrice, imageMessage.getMessage().getEntityID()), new ImageMessageMapper());
    }

    /**
     * Same as sendImage, but the file comes from a raw path and there is no stored message, so the
     * entity id passed is null.
     */
    public static ObservableMap sendImageByUrl(final ConversationModel conversationModel, final String path, boolean needPay, int payPrice) {
        String[] resolveLocalPath = MessageModule.getInstance().getStickerCache().copyAndCompress(path);
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithImage(resolveLocalPath[0], resolveLocalPath[1], conversationModel.getThread(), null, needPay, payPrice, null), new ImageUrlMessageMapper());
    }

    /**
     * Sends the stored audio file and its recorded length again under the item's existing entity
     * id.
     */
    public static ObservableMap sendRecord(final ConversationModel conversationModel, final ChatMessageInfo chatMessageInfo) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithRecord(chatMessageInfo.resourcesPath, chatMessageInfo.audioLength, conversationModel.getThread(), null, chatMessageInfo.getMessage().getEntityID()), new MessageContentMapper());
    }

    public static ObservableMap sendSticker(final ConversationModel conversationModel, final CategoryItem categoryItem) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithSticker(categoryItem.iconUrl, categoryItem.resourceId, categoryItem.text, conversationModel.getThread(), categoryItem.getMessage().getEntityID(), 0), new MessageItemMapperQ());
    }

    public static ObservableMap sendTextMessage(Thread thread, String text, int mode) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithText(false, false, text, thread, null, mode), new MessageItemMapperR());
    }

    /**
     * Unlike the image paths, the video and thumbnail paths are passed as they are, without
     * copyAndCompress. MessageErrorHandler maps the results.
     */
    public static ObservableMap sendVideo(final ConversationModel conversationModel, final ChatMessage3 shortVideoMessage) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithVideo(shortVideoMessage.thumbnailResourcesPath, shortVideoMessage.resourcesPath, conversationModel.getThread(), null, shortVideoMessage.needPay, shortVideoMessage.payPrice, shortVideoMessage.getMessage().getEntityID()), new MessageErrorHandler());
    }

    /**
     * Forwards the item's containSensitive flag and true, where sendTextMessage passes false for
     * both. It also reuses the item's entity id.
     */
    public static ObservableMap sendText(Thread thread, MessageInfo messageInfo) {
        return new ObservableMap<>(androidx.activity.MessageApi.getInstance().sendMessageWithText(messageInfo.containSensitive, true, messageInfo.text, thread, messageInfo.getMessage().getEntityID(), 0), new MessageItemMapperS());
    }

    /** The send again of a stored message by its kind (text, voice, picture, sticker, short video); null for another kind. */
    public static ObservableMap resend(ConversationModel conversationModel, MessageItem item) {
        // The first matching instanceof branch wins. A null item matches none of the branches and
        // returns null, just like an unsupported kind.
        if (item instanceof MessageInfo) {
            return sendText(conversationModel.getThread(), (MessageInfo) item);
        } else if (item instanceof ChatMessageInfo) {
            return sendRecord(conversationModel, (ChatMessageInfo) item);
        } else if (item instanceof ImageMessage) {
            return sendImage(conversationModel, (ImageMessage) item);
        } else if (item instanceof CategoryItem) {
            return sendSticker(conversationModel, (CategoryItem) item);
        } else if (item instanceof ChatMessage3) {
            return sendVideo(conversationModel, (ChatMessage3) item);
        }
        return null;
    }
}
