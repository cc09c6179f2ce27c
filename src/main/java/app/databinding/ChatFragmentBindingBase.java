/*
 * Holds the views of a chat screen as public final fields, so callers and subclasses reach them
 * directly. The constructor takes an Object, the root view and nineteen further objects, and
 * stores each one. It then exposes seven of them a second time under other field names. Both names
 * of a pair hold the same reference for the life of the binding, so work done through one name
 * shows through the other. The constructor passes 1 as the base class's first argument, where the
 * list and two-button bases pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatAnchorFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;

public abstract class ChatFragmentBindingBase extends ViewDataBinding
{
    public final MessageChatAnchorFooter anchorFooter;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader chatHeader;
    public final EmojisView emojisView;
    public final RelativeLayout relativeContainer;
    public final TextView titleText;
    public final LinearLayout footerContainer;
    public final FloatLayout floatLayout;
    public final LinearLayout bottomBar;
    public final FrameLayout frameContainer;
    /**
     * Typed ChatFooterCallback rather than a view type; it is stored as passed and has no alias.
     */
    public final ChatFooterCallback contentHolder;
    public final ImageView closeIcon;
    public final TextView countText;
    public final FrameLayout inputFrame;
    public final MessageChatRecycleView messageList;
    public final FrameLayout giftFrame;
    public final FrameLayout stickerFrame;
    public final TextView sendText;
    public final ImageView emojiIcon;
    /** The same views under the names the footer gives them. */
    public final MessageChatAnchorFooter chatFooter;
    public final EmojisView stickerPanel;
    public final MessageGiftsView giftPanel;
    /**
     * The record fields reuse input and bottom-bar objects: recordingView is inputFrame,
     * recordIdleView is bottomBar, recordIcon is closeIcon and recordTip is countText. Showing or
     * hiding a record view therefore changes the input frame or bottom bar as well.
     */
    public final FrameLayout recordingView;
    public final LinearLayout recordIdleView;
    public final ImageView recordIcon;
    public final TextView recordTip;
    
    public ChatFragmentBindingBase(final Object o, final View view, final MessageChatAnchorFooter anchorFooter, final MessageGiftsView giftsView, final MessageChatHeader chatHeader, final EmojisView emojisView, final RelativeLayout relativeContainer, final TextView titleText, final LinearLayout footerContainer, final FloatLayout floatLayout, final LinearLayout bottomBar, final FrameLayout frameContainer, final ChatFooterCallback contentHolder, final ImageView closeIcon, final TextView countText, final FrameLayout inputFrame, final MessageChatRecycleView messageList, final FrameLayout giftFrame, final FrameLayout stickerFrame, final TextView sendText, final ImageView emojiIcon) {
        super(1, view, o);
        this.anchorFooter = anchorFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.relativeContainer = relativeContainer;
        this.titleText = titleText;
        this.footerContainer = footerContainer;
        this.floatLayout = floatLayout;
        this.bottomBar = bottomBar;
        this.frameContainer = frameContainer;
        this.contentHolder = contentHolder;
        this.closeIcon = closeIcon;
        this.countText = countText;
        this.inputFrame = inputFrame;
        this.messageList = messageList;
        this.giftFrame = giftFrame;
        this.stickerFrame = stickerFrame;
        this.sendText = sendText;
        this.emojiIcon = emojiIcon;
        // Each alias copies the constructor parameter, so an alias and its primary field always
        // hold the same reference; assigning a different parameter here would split a pair.
        this.chatFooter = anchorFooter;
        this.stickerPanel = emojisView;
        this.giftPanel = giftsView;
        this.recordingView = inputFrame;
        this.recordIdleView = bottomBar;
        this.recordIcon = closeIcon;
        this.recordTip = countText;
    }
}
