/*
 * Turns stored chat Message rows into typed MessageItem objects for display, and writes edited
 * items back. fromMessage picks an item class from the message's type code. It then builds the
 * item's conversation from the category id, fills type-specific fields from the message's
 * key-value store, and finishes with the sync flag, send status and read flag that all types
 * share. The helpers for price, sync and boolean values turn loose stored values into int or
 * boolean and fall back to 0 or false. updateMessage copies read, translation, path and pay fields
 * back to the Message and saves it; executeSend runs that save on an RxJava pipeline.
 */
package app.chat.message2;

import android.content.res.Resources;
import android.text.TextUtils;

import callbacks.ErrorCallback;
import callbacks.SuccessCallback;
import conversation.Conversation;
import chat.reply.ChoiceMessageState;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.types.AnchorVideoInfo;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.galtavik.happy.utility.ClipboardUtils;
import conversations.ChatConversation;
import ui.gift.ApiExecutor;
import app.message.BillingMessage;
import app.message.CallEvent;
import app.message.CategoryItem;
import app.message.ChatMessage;
import app.message.ChatMessageInfo;
import app.message.ContactInfo;
import app.message.ImageMessage;
import app.message.InviteVideoChatMessage;
import model.ManagerMessage;
import app.message.MessageInfo;
import app.message.ChatMessage2;
import app.message.ChatMessage3;
import app.message.StoryCallMessage;
import app.message.TranslateState;
import app.message.VideoCallMessage;
import app.message.WebJumpMessage;
import java.io.File;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import com.trello.rxlifecycle3.LifecycleTransformer;
import app.chat.message.MessageItem;
import app.chat.message.MessageMetadata;
import app.chat.message.MessageType;
import app.chat.message.SendStatus;

public final class MessageConverter {
    /**
     * Wraps the item in a one-element Observable and maps it through SaveMessageMapper, which
     * calls updateMessage and emits TRUE, or FALSE if the update threw. It then hands the
     * pipeline, the lifecycle transformer and both callbacks to ApiExecutor.execute.
     */
    public static void executeSend(MessageMetadata messageMetadata, LifecycleTransformer anchor, SuccessCallback successCallback, ErrorCallback errorCallback) {
        ApiExecutor.execute(new ObservableMap<>(Observable.just(messageMetadata), new SaveMessageMapper()), anchor, successCallback, errorCallback);
    }

    /**
     * Returns null for a null message. The type code is tested twice, once to construct the item
     * and once to fill it, and each fill branch casts to the class chosen in the first pass. A new
     * code therefore needs a branch in both chains. If it has one only in the first chain, it
     * falls through to the MessageInfo cast at the end of the second chain and throws
     * ClassCastException.
     */
    public static MessageItem fromMessage(Message message) {
        MessageItem messageItem;
        Conversation conversation;
        if (message == null) {
            return null;
        }
        // Type 0 becomes a BillingMessage only when the pay-type value is non-blank, and a
        // MessageInfo otherwise. The filling pass repeats the same pay-type test, so the cast
        // there always matches the class built here.
        if (message.getType().intValue() == 0) {
            if (ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                messageItem = new BillingMessage();
            } else {
                messageItem = new MessageInfo();
            }
        } else if (message.getType().intValue() == 6) {
            messageItem = new CategoryItem();
        } else if (message.getType().intValue() == 3) {
            messageItem = new ChatMessageInfo();
        } else if (message.getType().intValue() == 2) {
            messageItem = new ImageMessage();
        } else if (message.getType().intValue() == 16) {
            messageItem = new ChatMessage3();
        } else if (message.getType().intValue() == 10 || message.getType().intValue() == 11 || message.getType().intValue() == 12) {
            messageItem = new VideoCallMessage();
        } else if (message.getType().intValue() == 13) {
            messageItem = new CallEvent();
        } else if (message.getType().intValue() == 17) {
            messageItem = new InviteVideoChatMessage();
        } else if (message.getType().intValue() == 18) {
            messageItem = new ManagerMessage();
        } else if (message.getType().intValue() == 19) {
            messageItem = new ChatMessage();
        } else if (message.getType().intValue() == 23) {
            // Code 23 and every unlisted code become MessageInfo. Both are later filled as text
            // with a translation state, but without the extra text fields that type 0 reads.
            messageItem = new MessageInfo();
        } else if (message.getType().intValue() == 20) {
            messageItem = new ChatMessage2();
        } else if (message.getType().intValue() == 36) {
            messageItem = new ContactInfo();
        } else if (message.getType().intValue() == 46) {
            messageItem = new StoryCallMessage();
        } else if (message.getType().intValue() == 302) {
            messageItem = new WebJumpMessage();
        } else {
            messageItem = new MessageInfo();
        }
        // Without a sender the item is returned unfilled.
        if (message.getSender() == null) {
            return messageItem;
        }
        // The category id is copied into lastUpdated as a long. If getCategoryID throws, the id
        // resets to 0 and lastUpdated keeps whatever value the item started with.
        int categoryId = 0;
        try {
            categoryId = message.getCategoryID();
            long categoryValue = categoryId;
            try {
                messageItem.lastUpdated = categoryValue;
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            categoryId = 0;
        }
        // The category id decides which conversation data is read from the message.
        if (categoryId == 1) {
            conversation = new ChoiceMessageState();
        } else if (categoryId != 100) {
            conversation = new ChatConversation(categoryId);
        } else {
            conversation = new ChatConversation(0);
        }
        conversation.readFromMessage(message);
        messageItem.thread = conversation;
        // The sender is non-null here because of the early return above. isMe decides each Sent or
        // Received message type below.
        boolean isMe = message.getSender().isMe();
        // Same pay-type test as when the item was constructed, so a non-blank pay-type here means
        // the item really is a BillingMessage.
        if (message.getType().intValue() == 0) {
            if (ClipboardUtils.isNotBlank((String) message.valueForKey("pay-type"))) {
                BillingMessage billingMessage = (BillingMessage) messageItem;
                billingMessage.type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                billingMessage.text = (String) message.valueForKey("text");
                billingMessage.payType = (String) message.valueForKey("pay-type");
                billingMessage.payInfo = (String) message.valueForKey("pay-info");
            } else {
                MessageInfo textMessage = (MessageInfo) messageItem;
                textMessage.type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                textMessage.text = (String) message.valueForKey("text");
                String translateText = message.getTranslateText_sns();
                textMessage.translatedText = translateText;
                // Any non-blank stored translation marks the text as already translated. A null or
                // blank one leaves it as NoTranslate.
                if (ClipboardUtils.isNotBlank(translateText)) {
                    textMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    textMessage.translateState = TranslateState.NoTranslate;
                }
                textMessage.textAction = (String) message.valueForKey("text-action");
                // getBooleanProperty accepts either a stored Boolean or a string such as "true". A
                // missing key gives false.
                textMessage.containSensitive = getBooleanProperty("contain-sensitive", message);
                textMessage.textJid = (String) message.valueForKey("text-jid");
            }
        } else if (message.getType().intValue() == 6) {
            CategoryItem categoryItem = (CategoryItem) messageItem;
            categoryItem.iconUrl = (String) message.valueForKey("sticker-url");
            categoryItem.resourceId = (String) message.valueForKey("res-id");
            categoryItem.type = isMe ? MessageType.SentSticker : MessageType.ReceivedSticker;
            categoryItem.text = (String) message.valueForKey("text");
        } else if (message.getType().intValue() == 3) {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) messageItem;
            chatMessageInfo.type = isMe ? MessageType.SentVoice : MessageType.ReceivedVoice;
            // audio-length must be a numeric string. When it is missing or non-numeric,
            // Long.parseLong throws and the exception leaves fromMessage, because nothing here
            // catches it.
            chatMessageInfo.audioLength = Long.parseLong((String) message.valueForKey("audio-length"));
            chatMessageInfo.played = false;
            chatMessageInfo.resourcesPath = message.getResourcesPath();
            // String concatenation turns a missing audio-url into the literal text "null" rather
            // than a null field. The other "" + value reads behave the same way.
            chatMessageInfo.audioUrl = "" + message.valueForKey("audio-url");
        } else if (message.getType().intValue() == 2) {
            ImageMessage imageMessage = (ImageMessage) messageItem;
            imageMessage.type = isMe ? MessageType.SentPicture : MessageType.ReceivedPicture;
            imageMessage.thumbnailResourcesPath = message.getThumbnailResourcesPath();
            imageMessage.thumbnailUrl = "" + message.valueForKey("thumbnail-url");
            imageMessage.resourcesPath = message.getResourcesPath();
            imageMessage.mediaUrl = "" + message.valueForKey("image-url");
            imageMessage.needPay = message.isNeedPay();
            // getPayPrice returns 0 when pay-price is missing or not a number.
            imageMessage.payPrice = getPayPrice(message);
        } else if (message.getType().intValue() == 16) {
            ChatMessage3 shortVideoMessage = (ChatMessage3) messageItem;
            shortVideoMessage.type = isMe ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
            shortVideoMessage.thumbnailResourcesPath = message.getThumbnailResourcesPath();
            shortVideoMessage.thumbnailUrl = "" + message.valueForKey("thumbnail-url");
            shortVideoMessage.resourcesPath = message.getResourcesPath();
            shortVideoMessage.mediaUrl = "" + message.valueForKey("video-url");
            shortVideoMessage.needPay = message.isNeedPay();
            shortVideoMessage.payPrice = getPayPrice(message);
        } else if (message.getType().intValue() != 10 && message.getType().intValue() != 11 && message.getType().intValue() != 12) {
            if (message.getType().intValue() == 13) {
                CallEvent callEvent = (CallEvent) messageItem;
                callEvent.giftId = (String) message.valueForKey("gift-id");
                // Gift price and vip are read only for the user's own gifts; received gifts keep 0
                // and false. For a sent gift, a missing gift-price or gift-vip makes the unboxing
                // throw a NullPointerException, which is not caught.
                callEvent.giftPrice = isMe ? ((Integer) message.valueForKey("gift-price")).intValue() : 0;
                callEvent.vip = isMe ? ((Boolean) message.valueForKey("gift-vip")).booleanValue() : false;
                // askFor is set only when the stored value is an actual Boolean; any other value
                // leaves the field's default in place.
                if (message.valueForKey("message-gift-isaskfor") instanceof Boolean) {
                    callEvent.askFor = (Boolean) message.valueForKey("message-gift-isaskfor");
                }
                callEvent.giftSource = (String) message.valueForKey("gift_source");
                callEvent.sessionId = (String) message.valueForKey("sid");
                callEvent.type = isMe ? MessageType.SentGift : MessageType.ReceivedGift;
                try {
                    // for-msg-id may be stored as a Long or as text. A Long is used directly and
                    // text is parsed. A missing or unparsable value becomes -1; for example, "42"
                    // gives 42 and "abc" gives -1.
                    Object valueForKey = message.valueForKey("for-msg-id");
                    if (valueForKey instanceof Long) {
                        callEvent.forMessageId = ((Long) valueForKey).longValue();
                    } else if (valueForKey != null) {
                        callEvent.forMessageId = Long.parseLong(valueForKey.toString());
                    } else {
                        callEvent.forMessageId = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callEvent.forMessageId = -1;
                }
            } else if (message.getType().intValue() == 17) {
                InviteVideoChatMessage inviteVideoChatMessage = (InviteVideoChatMessage) messageItem;
                Resources resources = MiApp.instance.getResources();
                String displayUserName = TextHelper.getDisplayUserName(message.getSender());
                // The sent-side text is a fixed resource string. The received side formats its
                // resource with the sender's display name from TextHelper.
                if (isMe) {
                    inviteVideoChatMessage.text = resources.getString(R.string.invite_video_chat_sent_text);
                } else {
                    inviteVideoChatMessage.text = resources.getString(R.string.invite_video_chat_received_text, displayUserName);
                }
                inviteVideoChatMessage.type = isMe ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
            } else if (message.getType().intValue() == 18) {
                ManagerMessage managerMessage = (ManagerMessage) messageItem;
                // Manager messages get the same type whichever side sent them.
                managerMessage.type = MessageType.ManagerMsg;
                managerMessage.text = (String) message.valueForKey("text");
                managerMessage.title = (String) message.valueForKey("message-title");
                managerMessage.action = (String) message.valueForKey("text-action");
                if (message.valueForKey("message-pop") instanceof Boolean) {
                    managerMessage.popup = (Boolean) message.valueForKey("message-pop");
                }
            } else if (message.getType().intValue() == 19) {
                ChatMessage chatMessage = (ChatMessage) messageItem;
                chatMessage.text = message.getTextString();
                chatMessage.giftId = (String) message.valueForKey("gift-id");
                chatMessage.type = isMe ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                chatMessage.reply = getBooleanProperty("message-reply", message);
                // Here gift-price is expected as a string, unlike the Integer read for code 13. A
                // missing, non-numeric or non-string value is swallowed and giftPrice keeps its
                // default.
                try {
                    chatMessage.giftPrice = Integer.parseInt((String) message.valueForKey("gift-price"));
                } catch (Exception e) {
                }
            } else if (message.getType().intValue() == 23) {
                MessageInfo textMessage = (MessageInfo) messageItem;
                textMessage.type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                textMessage.text = (String) message.valueForKey("text");
                String translateText = message.getTranslateText_sns();
                textMessage.translatedText = translateText;
                if (ClipboardUtils.isNotBlank(translateText)) {
                    textMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    textMessage.translateState = TranslateState.NoTranslate;
                }
            } else if (message.getType().intValue() == 20) {
                ChatMessage2 pictureGiftRequestMessage = (ChatMessage2) messageItem;
                message.getTextString();
                // The type is always ReceivedPicAskforGift, even when isMe is true.
                pictureGiftRequestMessage.type = MessageType.ReceivedPicAskforGift;
                pictureGiftRequestMessage.thumbnailResourcesPath = message.getThumbnailResourcesPath();
                pictureGiftRequestMessage.thumbnailUrl = "" + message.valueForKey("thumbnail-url");
                pictureGiftRequestMessage.resourcesPath = message.getResourcesPath();
                pictureGiftRequestMessage.reply = getBooleanProperty("message-reply", message);
                pictureGiftRequestMessage.mediaUrl = "" + message.valueForKey("image-url");
                pictureGiftRequestMessage.giftId = "" + message.valueForKey("gift-id");
            } else if (message.getType().intValue() == 36) {
                ContactInfo contactInfo = (ContactInfo) messageItem;
                contactInfo.type = MessageType.StoryQuestion;
                contactInfo.text = (String) message.valueForKey("text");
            } else if (message.getType().intValue() == 46) {
                ((StoryCallMessage) messageItem).type = MessageType.StoryCall;
            } else if (message.getType().intValue() == 302) {
                WebJumpMessage webJumpMessage = (WebJumpMessage) messageItem;
                webJumpMessage.type = MessageType.WebJumpMsg;
                // String.valueOf turns a missing key into the text "null", so none of these four
                // fields ends up null.
                webJumpMessage.webUrl = String.valueOf(message.valueForKey("webUrl"));
                webJumpMessage.imageUrl = String.valueOf(message.valueForKey("imageUrl"));
                webJumpMessage.messageTitle = String.valueOf(message.valueForKey("messageTitle"));
                webJumpMessage.messageText = String.valueOf(message.valueForKey("messageText"));
            } else {
                MessageInfo textMessage = (MessageInfo) messageItem;
                textMessage.type = isMe ? MessageType.SentText : MessageType.ReceivedText;
                textMessage.text = (String) message.valueForKey("text");
                String translateText = message.getTranslateText_sns();
                textMessage.translatedText = translateText;
                if (ClipboardUtils.isNotBlank(translateText)) {
                    textMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    textMessage.translateState = TranslateState.NoTranslate;
                }
            }
        } else {
            VideoCallMessage videoCallMessage = (VideoCallMessage) messageItem;
            videoCallMessage.type = isMe ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
            // Code 10 sets status 0 and parses the duration from the message text. A blank text
            // keeps the default duration, and a non-numeric text sets it to 0. Code 11 sets 1.
            // Code 12 sets 3 when rejected parses as true and 2 otherwise, and getPreviewText
            // shows the missed-call string for status 2.
            if (message.getType().intValue() == 10) {
                videoCallMessage.callStatus = 0;
                try {
                    String text = message.getText();
                    if (ClipboardUtils.isNotBlank(text)) {
                        videoCallMessage.duration = Long.parseLong(text);
                    }
                } catch (Exception e) {
                    videoCallMessage.duration = 0;
                }
            } else if (message.getType().intValue() == 11) {
                videoCallMessage.callStatus = 1;
            } else if (message.getType().intValue() == 12) {
                if (Boolean.parseBoolean((String) message.valueForKey("rejected"))) {
                    videoCallMessage.callStatus = 3;
                } else {
                    videoCallMessage.callStatus = 2;
                }
            }
        }
        // sent comes from the message-sync-from-Server value through isSyncFromServer and is
        // independent of the send status set below.
        messageItem.sent = isSyncFromServer(message);
        messageItem.entityId = message.getEntityID();
        messageItem.cachedMessage = message;
        messageItem.sequence = (long) message.getDate().a;
        messageItem.sequence = (long) message.getDate().a;
        // For the user's own messages, stored status 0 or 2 gives SendSuccess, 1 gives Sending, 3
        // gives SendFailed and any other value stays Nil. Messages from others always get
        // ReceiveSuccess.
        if (isMe) {
            int statusOrNull = message.getStatusOrNull();
            SendStatus sendStatus = SendStatus.Nil;
            if (statusOrNull != 0) {
                if (statusOrNull != 1) {
                    if (statusOrNull != 2) {
                        if (statusOrNull == 3) {
                            sendStatus = SendStatus.SendFailed;
                        }
                    } else {
                        sendStatus = SendStatus.SendSuccess;
                    }
                } else {
                    sendStatus = SendStatus.Sending;
                }
            } else {
                sendStatus = SendStatus.SendSuccess;
            }
            messageItem.status = sendStatus;
        } else {
            messageItem.status = SendStatus.ReceiveSuccess;
        }
        // read mirrors the stored played flag, and updateMessage writes it back through
        // setIsPlayed_sns.
        messageItem.read = message.wasPlayed_sns();
        return messageItem;
    }

    // Prefers local files and falls back to the remote urls.
    public static AnchorVideoInfo buildAnchorVideoInfo(ChatMessage3 shortVideoMessage) {
        // TextUtils.isEmpty rejects null and empty paths before a File is built. A local path is
        // used only if the file still exists, so a deleted thumbnail falls back to thumbnailUrl.
        String thumbnail = (TextUtils.isEmpty(shortVideoMessage.thumbnailResourcesPath) || !new File(shortVideoMessage.thumbnailResourcesPath).exists()) ? shortVideoMessage.thumbnailUrl : shortVideoMessage.thumbnailResourcesPath;
        String video = (TextUtils.isEmpty(shortVideoMessage.resourcesPath) || !new File(shortVideoMessage.resourcesPath).exists()) ? shortVideoMessage.mediaUrl : shortVideoMessage.resourcesPath;
        return new AnchorVideoInfo(thumbnail, video, null, 0);
    }

    /**
     * Only received types and the typeless kinds StoryCall, ManagerMsg, StoryQuestion and
     * WebJumpMsg produce text. A null item, any sent type or any unlisted type gives an empty
     * string. Each cast relies on the type-to-class pairing set in fromMessage.
     */
    public static String getPreviewText(MessageItem messageItem) {
        if (messageItem != null) {
            switch (messageItem.type) {
                case ReceivedText:
                    return ((MessageInfo) messageItem).text;
                case ReceivedDemandGift:
                    return ((ChatMessage) messageItem).text;
                case ReceivedPicture:
                case ReceivedPicAskforGift:
                    return MiApp.instance.getResources().getString(R.string.image_message);
                case ReceivedVoice:
                    return MiApp.instance.getResources().getString(R.string.voice_message);
                case ReceivedSticker:
                    return MiApp.instance.getResources().getString(R.string.sticker_message);
                case ReceivedShortVideo:
                    return MiApp.instance.getResources().getString(R.string.short_video_message);
                case ReceivedGift:
                    return MiApp.instance.getResources().getString(R.string.gift_message);
                case ReceivedVideoCall:
                    // A VideoCallMessage with callStatus 2 shows the missed-call string. Any other
                    // status shows the generic video string.
                    return messageItem instanceof VideoCallMessage && ((VideoCallMessage) messageItem).callStatus == 2 ? MiApp.instance.getResources().getString(R.string.notify_anchor_missed_call) : MiApp.instance.getResources().getString(R.string.video_message);
                case StoryCall:
                    return MiApp.instance.getResources().getString(R.string.notify_anchor_missed_call);
                case ManagerMsg:
                    return ((ManagerMessage) messageItem).text;
                case ReceivedInviteVideoChat:
                    return MiApp.instance.getResources().getString(R.string.invite_video_chat_message);
                case StoryQuestion:
                    return ((ContactInfo) messageItem).text;
                case WebJumpMsg:
                    return ((WebJumpMessage) messageItem).messageText;
            }
        }
        return "";
    }

    /**
     * Returns an Integer value as it is, or parses the value's text; for example, "30" gives 30. A
     * missing key throws on toString, and non-numeric text throws on parseInt. Both cases print
     * the stack trace and return 0.
     */
    public static int getPayPrice(Message message) {
        int price;
        try {
            Object valueForKey = message.valueForKey("pay-price");
            if (valueForKey instanceof Integer) {
                return ((Integer) valueForKey).intValue();
            }
            price = Integer.parseInt(valueForKey.toString());
        } catch (Exception e) {
            e.printStackTrace();
            price = 0;
        }
        return price;
    }

    /**
     * A Boolean value is returned as it is; any other value is parsed from its text, so "TRUE"
     * gives true. A missing key throws on toString, which is caught and returns false.
     */
    public static boolean isSyncFromServer(Message message) {
        boolean synced = false;
        try {
            Object valueForKey = message.valueForKey("message-sync-from-Server");
            if (valueForKey instanceof Boolean) {
                return ((Boolean) valueForKey).booleanValue();
            }
            synced = Boolean.parseBoolean(valueForKey.toString());
            return synced;
        } catch (Exception e) {
            e.printStackTrace();
            return synced;
        }
    }

    /**
     * Works like JsonFieldReader.getBoolean but reads from a Message. A null value gives false
     * without an exception, and "yes" parses as false.
     */
    public static boolean getBooleanProperty(String key, Message message) {
        try {
            Object valueForKey = message.valueForKey(key);
            if (valueForKey instanceof Boolean) {
                return ((Boolean) valueForKey).booleanValue();
            }
            if (valueForKey != null) {
                return Boolean.parseBoolean(valueForKey.toString());
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * When getMessage returns null, nothing is copied or saved. Otherwise the fields are copied by
     * runtime type, and an item that passes several instanceof tests gets each matching copy. The
     * Message is then written with the DAO's update call. Any exception from the setters or the
     * update reaches the caller, and SaveMessageMapper turns it into FALSE.
     */
    public static void updateMessage(MessageItem messageItem) {
        Message message = messageItem.getMessage();
        if (message != null) {
            message.setIsPlayed_sns(messageItem.read);
            if (messageItem instanceof MessageInfo) {
                message.setTranslateText_sns(((MessageInfo) messageItem).translatedText);
            }
            if (messageItem instanceof MessageMetadata) {
                MessageMetadata messageMetadata = (MessageMetadata) messageItem;
                message.setResourcesPath(messageMetadata.resourcesPath);
                message.setThumbnailResourcesPath(messageMetadata.thumbnailResourcesPath);
            }
            if (messageItem instanceof ImageMessage) {
                message.setNeedPay(((ImageMessage) messageItem).needPay);
            }
            if (messageItem instanceof ChatMessage3) {
                message.setNeedPay(((ChatMessage3) messageItem).needPay);
            }
        }
        if (message != null) {
            DaoCore.daoSession.getMessageDao().update(message);
        }
    }
}
