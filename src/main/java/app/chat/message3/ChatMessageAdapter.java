/*
 * Chat message list adapter that maps each message model class to the item binders that render it.
 * Simple types are registered with a single binder. The others use typeBuilder with a binders
 * array and a selector whose resolveClass returns the binder class for a given item, usually the
 * Send variant for a sent type and the Receiver variant otherwise. A few binders get a
 * GuardedChatEventListener that wraps the fragment; the rest receive the fragment directly.
 */
package app.chat.message3;


import app.chat.message.MessageItem;
import app.chat.sticker.ReceiverStickerProvider;
import app.chat.sticker.SendStickerProvider;
import chatbinder.ReceiverGiftItemBinder;
import chatbinder.ReceiverTextItemBinder;
import chatbinder.SendGiftItemBinder;
import chatbinder.SendTextItemBinder;
import chat.holder.ReceiverStoryQaHolder;
import chat.holder.ReceiverVideoCallHolder;
import chat.item.ReceiverGiftPicHolder;
import chat.item.ReceiverPictureHolder;
import chat.item.SendPictureHolder;
import chat.manager.ManagerMessageProvider;
import chat.video.ReceiverVideoBinder;
import chat.video.SendVideoBinder;
import chat.voice.ReceiverVoiceItem;
import chat.voice.SenderVoiceItem;
import chat.webjump.WebJumpItemBinder;
import invite.ReceiverInviteVideoChatItem;
import invite.SendInviteVideoChatItem;
import invite.StarInviteItem;
import tip.ChatTipItem;
import app.message.CallEvent;
import app.message.CategoryItem;
import app.message.ChatMessage;
import app.message.ChatMessage2;
import app.message.ChatMessage3;
import app.message.ChatMessageInfo;
import app.message.ContactInfo;
import app.message.DateDividerMessage;
import app.message.FreeMessageTip;
import chatmessage.ChatTipMessage;
import app.message.ImageMessage;
import app.message.InviteVideoChatMessage;
import model.ManagerMessage;
import app.message.MessageInfo;
import app.message.StarInviteMessage;
import app.message.StoryCallMessage;
import app.message.VideoCallMessage;
import app.message.WebJumpMessage;
import messageinfo.ReceiverMessageInfoItem;
import messageinfo.SendMessageInfoItem;
import videocall.ReceiverVideoCallItem;
import videocall.SendVideoCallItem;
import itemtype.ItemBinder;
import itemtype.ItemTypeBuilder;
import adapter.MatchAdapter;
import ui.consume.ConsumeFreeMessageItem;
import app.chat.item.DeviceMessageItem;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import java.util.ArrayList;

/**
 * 聊天消息列表的Adapter
 */

public final class ChatMessageAdapter extends MatchAdapter {
    /**
     * Conversation ID that GuardedChatEventListener passes to AnchorFilter before forwarding
     * clicks and dismissals.
     */
    public final String sessionId;

    @SuppressWarnings("unchecked")
    public ChatMessageAdapter(MiAbsMessageFragment chatFragment, String sessionId, String warningGift) {
        // The list starts empty. getItem, indexOf and getMessageCount all read this shared items
        // list.
        super(new ArrayList<>());
        this.sessionId = sessionId;
        // One guarded listener is shared by StarInviteItem, SendVideoCallItem and
        // ReceiverInviteVideoChatItem. All other binders take the fragment unguarded, so their
        // clicks bypass the session check.
        GuardedChatEventListener actionListener = new GuardedChatEventListener(this, chatFragment);
        register(DateDividerMessage.class, new DeviceMessageItem());
        register(ChatTipMessage.class, new ChatTipItem());
        register(FreeMessageTip.class, new ConsumeFreeMessageItem(warningGift));
        register(StarInviteMessage.class, new StarInviteItem(actionListener));
        ItemTypeBuilder val = typeBuilder(MessageInfo.class);
        // Each selector names a binder by class, so the classes it can return are the ones listed
        // in the array beside it.
        val.binders = new ItemBinder[]{new SendMessageInfoItem(chatFragment), new ReceiverMessageInfoItem(chatFragment)};
        val.setSelector(new selector.MessageInfoBinderSelector());

        // Voice messages go through ChatMessageInfo and are split by VoiceBinderSelector on the
        // SentVoice type.
        val = typeBuilder(ChatMessageInfo.class);//语音消息
        val.binders = new ItemBinder[]{new SenderVoiceItem(chatFragment), new ReceiverVoiceItem(chatFragment)};
        val.setSelector(new VoiceBinderSelector());

        val = typeBuilder(ImageMessage.class);//图片消息
        val.binders = new ItemBinder[]{new SendPictureHolder(chatFragment), new ReceiverPictureHolder(chatFragment)};
        val.setSelector(new PictureBinderSelector());

        val = typeBuilder(CategoryItem.class);//贴纸消息
        val.binders = new ItemBinder[]{new SendStickerProvider(chatFragment), new ReceiverStickerProvider(chatFragment)};
        val.setSelector(new StickerBinderSelector());

        // The send and receive video call binders take different listeners: the sender gets the
        // guarded one and the receiver gets the fragment.
        val = typeBuilder(VideoCallMessage.class);//视频通话
        val.binders = new ItemBinder[]{new SendVideoCallItem(actionListener), new ReceiverVideoCallItem(chatFragment)};
        val.setSelector(new VideoCallBinderSelector());

        val = typeBuilder(CallEvent.class);//礼物消息
        val.binders = new ItemBinder[]{new SendGiftItemBinder(chatFragment), new ReceiverGiftItemBinder(chatFragment)};
        val.setSelector(new GiftBinderSelector());

        // Text messages are split between the send and receive text binders by
        // DemandGiftBinderSelector.
        val = typeBuilder(ChatMessage.class);
        val.binders = new ItemBinder[]{new SendTextItemBinder(chatFragment), new ReceiverTextItemBinder(chatFragment)};
        val.setSelector(new DemandGiftBinderSelector());

        // Here the guarding is reversed from video calls: the receiver side gets the guarded
        // listener and the sender gets the fragment.
        val = typeBuilder(InviteVideoChatMessage.class);//视频邀请
        val.binders = new ItemBinder[]{new SendInviteVideoChatItem(chatFragment), new ReceiverInviteVideoChatItem(actionListener)};
        val.setSelector(new InviteVideoChatBinderSelector());

        val = typeBuilder(ChatMessage3.class);//小视频
        val.binders = new ItemBinder[]{new SendVideoBinder(chatFragment), new ReceiverVideoBinder(chatFragment)};
        val.setSelector(new ShortVideoBinderSelector());

        // Manager messages have a single binder, and CardBinderSelector always returns that
        // binder's class.
        val = typeBuilder(ManagerMessage.class);
        val.binders = new ItemBinder[]{new ManagerMessageProvider(chatFragment)};
        val.setSelector(new CardBinderSelector());

        // This type and the ones after it register only one receiver-side binder each, so every
        // item of these classes renders through that binder.
        val = typeBuilder(ChatMessage2.class);
        val.binders = new ItemBinder[]{new ReceiverGiftPicHolder(chatFragment)};
        val.setSelector(new GiftPicBinderSelector());

        val = typeBuilder(StoryCallMessage.class);
        val.binders = new ItemBinder[]{new ReceiverVideoCallHolder(chatFragment)};
        val.setSelector(new VideoCallInfoBinderSelector());

        val = typeBuilder(ContactInfo.class);
        val.binders = new ItemBinder[]{new ReceiverStoryQaHolder(chatFragment)};
        val.setSelector(new com.galtavik.happy.StoryQaBinderSelector());

        val = typeBuilder(WebJumpMessage.class);
        val.binders = new ItemBinder[]{new WebJumpItemBinder(chatFragment)};
        val.setSelector(new WebJumpBinderSelector());
    }

    /**
     * Throws ClassCastException if the entry at this position is not a MessageItem, and
     * IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public final MessageItem getItem(int position) {
        return (MessageItem) items.get(position);
    }

    /**
     * Matches by equals and returns the first match, or -1 if the item is absent.
     */
    public final int indexOf(MessageItem item) {
        return items.indexOf(item);
    }

    /**
     * Counts every entry in the list, whatever its model class.
     */
    public final int getMessageCount() {
        return items.size();
    }
}
