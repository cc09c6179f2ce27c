/*
 * Sets up a MatchAdapter with an empty list and registers row types on it. The listener
 * constructor maps HeaderItem and ConversationModel to row items that are given the click
 * listener. The no-argument constructor gives message, call-event and category items two binders
 * each, plus a linker object for each type.
 */
package ui.gift;

import listener.OnMessageClickActionListener;

import itemtype.ItemTypeBuilder;
import itemtype.ItemBinder;
import adapter.MatchAdapter;

import app.items.VideoReceivedTextAdapter;
import app.items.VideoSentTextAdapter;

import app.message.CallEvent;
import app.message.CategoryItem;
import app.message.MessageInfo;

import conversation.ConversationModel;
import shop.catalog.HeaderItem;

import conversationlist.ConversationItem;
import conversationlist.RecentPayItem;

import helpers.LifecycleProvider;

import java.util.ArrayList;

import logging.ErrorLogger;

public final class GiftAdapterRegistry extends MatchAdapter {

  public GiftAdapterRegistry(OnMessageClickActionListener listener) {
    super(new ArrayList());
    register(HeaderItem.class, new RecentPayItem(listener));
    register(ConversationModel.class, new ConversationItem(listener));
  }

  public GiftAdapterRegistry() {
    super(new ArrayList());
    ItemTypeBuilder messageType = addType(MessageInfo.class);
    messageType.binders = new ItemBinder[]{new VideoSentTextAdapter(), new VideoReceivedTextAdapter()};
    messageType.withLinker(new ErrorLogger());

    ItemTypeBuilder giftType = addType(CallEvent.class);
    // Call events get the sent and received gift rows, which both show the picture found by the
    // event's gift id.
    giftType.binders = new ItemBinder[]{new VideoSentGiftAdapter(), new VideoReceivedGiftAdapter()};
    giftType.withLinker(new LifecycleProvider());

    ItemTypeBuilder emojiType = addType(CategoryItem.class);
    // Category items get the sent and received emoji rows, which both load the item's icon url.
    emojiType.binders = new ItemBinder[]{new VideoSentEmojiAdapter(), new VideoReceivedEmojiAdapter()};
    emojiType.withLinker(new EmojiBinderSelector());
  }
}
