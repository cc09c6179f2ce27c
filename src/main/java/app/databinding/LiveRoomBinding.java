/*
 * Holds the live call room's views as final fields: 48 primary fields filled from the
 * constructor's arguments, then many more names that point at the same objects. Each extra name is
 * a copied reference, not a new view. A change made through any name, such as visibility, text or
 * a listener, shows under every other name for that view. Two of the arguments are nested
 * bindings, ConnectingBinding and IncludedLayoutBinding, and they get extra names the same way.
 * mClick is the only non-final field, and each subclass supplies setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.live.view.EmojisView;
import com.galtavik.happy.module.live.view.GiftsView;
import com.galtavik.happy.module.live.view.RechargeView;
import com.galtavik.happy.module.live.view.StickerView;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.PrivateChatView;
import com.galtavik.happy.ui.widgets.RippleBackground;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class LiveRoomBinding extends ViewDataBinding {
    public final FrameLayout ripple;
    public final ImageView avatar;
    public final TextView avatarTxt;
    public final TextView back;
    public final FrameLayout bottomBar;
    /**
     * This is a nested binding, not a view; the same object is also exposed as headerBinding and
     * topOverlay.
     */
    public final ConnectingBinding connecting;
    public final CountDownView countDownView;
    public final RippleBackground emojiBack;
    public final EmojisView emojisView;
    public final FrameLayout editText;
    public final FrameLayout giftBack;
    public final FrameLayout giftBtnLayout;
    public final FloatLayout giftPreviewLayout;
    public final GiftsView giftsView;
    public final VideoChatInputView inputView;
    public final RoundedImageView ivAvatar;
    public final StateAnimatorImageView ivMicro;
    public final StateAnimatorImageView ivMinimize;
    public final StateAnimatorImageView ivMute;
    public final StateAnimatorImageView ivSpeaker;
    public final ImageView ivStart;
    public final StateAnimatorImageView iv_gift;
    public final StateAnimatorImageView iv_gift_txt;
    public final StateAnimatorImageView iv_sticker;
    public final ImageView iv_txt;
    public final StateAnimatorImageView iv_video_char_more;
    /**
     * This class never assigns this field, so it stays null until code outside the constructor
     * sets it.
     */
    public VideoChatFragment2 mClick;
    public final ImageView minimize;
    public final LinearLayout msgComposer;
    public final LinearLayout msgLayout;
    public final RechargeView rechargeView;
    public final MessageChatRecycleView recycleView;
    /**
     * This field is typed SwitchBox and is also exposed as switchBox. The message list is
     * recycleView, which is also named messageList and matchRecycler.
     */
    public final SwitchBox recyclerView;
    public final StickerView stickerView;
    public final TextView timeText;
    public final TextView tvBalance;
    public final TextView tvBalance1;
    public final TextView tvName;
    public final TextView tvName1;
    public final View videoBackgroundMask;
    /**
     * videoStubLoading and extraView are the only primary views that get no second name below.
     */
    public final FrameLayout videoStubIdentity;
    public final FrameLayout videoStubLoading;
    public final View extraView;
    public final FrameLayout extraContainer;
    public final Space space;
    public final ImageView extraImage;
    public final PrivateChatView viewChat;
    /**
     * This nested binding is also exposed as chatBinding.
     */
    public final IncludedLayoutBinding viewStub;
    public final LinearLayout extraLayout;
    // The same views under the names the room's animations read.
    public final LinearLayout topBar;
    public final FrameLayout videoLayout;
    public final TextView durationText;
    public final FrameLayout giftLayout;
    public final FloatLayout floatLayout;
    public final TextView nicknameText;
    public final ConnectingBinding headerBinding;
    public final LinearLayout inputLayout;
    // The same views under the names the call fragment (VideoChatFragment2) and the live layout's
    // binding read; the tagged buttons 3 to 10 each stand under both.
    public final TextView blurText;
    public final SwitchBox switchBox;
    public final LinearLayout topBarAction;
    public final ImageView vipTipView;
    public final TextView giftGuideText;
    public final MessageChatRecycleView messageList;
    public final RoundedImageView userAvatar;
    public final RippleBackground rippleView;
    public final FrameLayout bottomLayout;
    public final ImageView avatarImage;
    public final FrameLayout giftAnimLayout;
    public final ImageView giftAnimImage;
    public final FrameLayout lineView;
    public final ImageView backImage;
    public final View divider;
    public final IncludedLayoutBinding chatBinding;
    public final StateAnimatorImageView cameraSwitchButton;
    public final StateAnimatorImageView stickerButton;
    public final StateAnimatorImageView giftButton;
    public final StateAnimatorImageView emojiButton;
    public final StateAnimatorImageView reportButton;
    public final StateAnimatorImageView messageButton;
    public final StateAnimatorImageView cameraButton;
    public final StateAnimatorImageView moreButton;
    public final StateAnimatorImageView endCallButton;
    public final StateAnimatorImageView muteButton;
    public final StateAnimatorImageView speakerButton;
    public final FrameLayout emojiContainer;
    public final FrameLayout overlayLayout;
    public final Space spaceView;
    public final TextView nameText;
    // The same views under the names the quick match fragments (QuickMatchFragment2 and
    // QuickMatchFragment) read: the full-screen video frame (video_full) holds the preview and its
    // cached picture, the small frame (video_widget) the other side, fl_qm_container the match
    // layouts; the call's controls, top menu, side icon and shade hide while matching.
    public final FrameLayout backgroundFrame;
    public final FrameLayout previewGroup;
    public final FrameLayout remoteContainer;
    public final FrameLayout connectedView;
    public final FrameLayout localContainer;
    public final FrameLayout contentContainer;
    public final FrameLayout videoContainer;
    public final FloatLayout floatView;
    public final CountDownView countDown;
    public final LinearLayout callControls;
    public final LinearLayout toolbar;
    public final ImageView sideButtons;
    public final View overlay;
    public final GiftsView giftWidget;
    public final GiftsView giftPanel;
    public final StickerView propWidget;
    public final EmojisView emojiWidget;
    public final VideoChatInputView vipWidget;
    public final RechargeView coinWidget;
    public final ConnectingBinding topOverlay;
    public final PrivateChatView infoPanel;
    public final ImageView tipView;
    public final TextView guideText;
    // The gift-demand strip (ask_gift_view) and the room's chat list under the names the quick
    // match's reset reads (ResetStateRunnable); the sticker slider is the sticker panel itself.
    public final StickerView slider;
    public final TextView stickerText;
    public final ImageView stickerPanel;
    public final View stickerHint;
    public final ImageView stickerPreview;
    public final FrameLayout stickerContainer;
    public final MessageChatRecycleView matchRecycler;
    // The same views under the names the call fragments (VideoChatFragment, StarVideoCallFragment)
    // read: the top menu, the superstar badge (iv_star), the star call's price and level hints, the
    // mask hidden with the ripple, the emoji panel refreshed after a purchase, the prime banner slot.
    public final StateAnimatorImageView menuButton;
    public final ImageView superstarView;
    public final TextView priceText;
    public final TextView levelText;
    public final View rippleMask;
    public final EmojisView balanceView;
    public final FrameLayout bannerContainer;

    /**
     * Every final field must be assigned exactly once here, so a new name needs both a declaration
     * and an assignment below. Argument order matters: there are eight StateAnimatorImageView,
     * eight FrameLayout and seven TextView parameters, so swapping two of the same type still
     * compiles but wires the wrong view.
     */
    public LiveRoomBinding(Object objectLocalField, View view, FrameLayout ripple, ImageView avatar, TextView avatarTxt, TextView back, FrameLayout bottomBar, ConnectingBinding connecting, CountDownView countDownView, RippleBackground emojiBack, EmojisView emojisView, FrameLayout editText, FrameLayout giftBack, FrameLayout giftBtnLayout, FloatLayout giftPreviewLayout, GiftsView giftsView, VideoChatInputView inputView, RoundedImageView ivAvatar, StateAnimatorImageView ivMicro, StateAnimatorImageView ivMinimize, StateAnimatorImageView ivMute, StateAnimatorImageView ivSpeaker, ImageView ivStart, StateAnimatorImageView iv_gift, StateAnimatorImageView iv_gift_txt, StateAnimatorImageView iv_sticker, ImageView iv_txt, StateAnimatorImageView iv_video_char_more, ImageView minimize, LinearLayout msgComposer, LinearLayout msgLayout, RechargeView rechargeView, MessageChatRecycleView recycleView, SwitchBox recyclerView, StickerView stickerView, TextView timeText, TextView tvBalance, TextView tvBalance1, TextView tvName, TextView tvName1, View videoBackgroundMask, FrameLayout videoStubIdentity, FrameLayout videoStubLoading, View extraView, FrameLayout extraContainer, Space space, ImageView extraImage, PrivateChatView viewChat, IncludedLayoutBinding viewStub, LinearLayout extraLayout) {
        super(2, view, objectLocalField);
        this.ripple = ripple;
        this.avatar = avatar;
        this.avatarTxt = avatarTxt;
        this.back = back;
        this.bottomBar = bottomBar;
        this.connecting = connecting;
        this.countDownView = countDownView;
        this.emojiBack = emojiBack;
        this.emojisView = emojisView;
        this.editText = editText;
        this.giftBack = giftBack;
        this.giftBtnLayout = giftBtnLayout;
        this.giftPreviewLayout = giftPreviewLayout;
        this.giftsView = giftsView;
        this.inputView = inputView;
        this.ivAvatar = ivAvatar;
        this.ivMicro = ivMicro;
        this.ivMinimize = ivMinimize;
        this.ivMute = ivMute;
        this.ivSpeaker = ivSpeaker;
        this.ivStart = ivStart;
        this.iv_gift = iv_gift;
        this.iv_gift_txt = iv_gift_txt;
        this.iv_sticker = iv_sticker;
        this.iv_txt = iv_txt;
        this.iv_video_char_more = iv_video_char_more;
        this.minimize = minimize;
        this.msgComposer = msgComposer;
        this.msgLayout = msgLayout;
        this.rechargeView = rechargeView;
        this.recycleView = recycleView;
        this.recyclerView = recyclerView;
        this.stickerView = stickerView;
        this.timeText = timeText;
        this.tvBalance = tvBalance;
        this.tvBalance1 = tvBalance1;
        this.tvName = tvName;
        this.tvName1 = tvName1;
        this.videoBackgroundMask = videoBackgroundMask;
        this.videoStubIdentity = videoStubIdentity;
        this.videoStubLoading = videoStubLoading;
        this.extraView = extraView;
        this.extraContainer = extraContainer;
        this.space = space;
        this.extraImage = extraImage;
        this.viewChat = viewChat;
        this.viewStub = viewStub;
        this.extraLayout = extraLayout;
        // From here on each line copies a reference that is already stored above. extraContainer
        // gets three more names (videoLayout, connectedView, localContainer) and bottomBar gets
        // three (giftLayout, bottomLayout, stickerContainer), so hiding the view under one name
        // hides it under the others.
        this.topBar = msgLayout;
        this.videoLayout = extraContainer;
        this.durationText = tvBalance1;
        this.giftLayout = bottomBar;
        this.floatLayout = giftPreviewLayout;
        // tvName gets four names in all: nicknameText, giftGuideText, nameText and guideText. Text
        // set through any of them replaces what the others show.
        this.nicknameText = tvName;
        this.headerBinding = connecting;
        this.inputLayout = extraLayout;
        this.blurText = timeText;
        this.switchBox = recyclerView;
        this.topBarAction = msgComposer;
        // minimize is also tipView below, so vipTipView and tipView are the same ImageView.
        this.vipTipView = minimize;
        this.giftGuideText = tvName;
        this.messageList = recycleView;
        this.userAvatar = ivAvatar;
        // emojiBack, a RippleBackground, becomes rippleView. ripple, a FrameLayout, becomes
        // emojiContainer below. These two names point at different views.
        this.rippleView = emojiBack;
        this.bottomLayout = bottomBar;
        this.avatarImage = avatar;
        // editText, a FrameLayout, becomes giftAnimLayout, and ivStart becomes giftAnimImage.
        this.giftAnimLayout = editText;
        this.giftAnimImage = ivStart;
        // videoStubIdentity gets five names: lineView, overlayLayout, backgroundFrame,
        // previewGroup and remoteContainer. A child added through previewGroup is also a child of
        // remoteContainer.
        this.lineView = videoStubIdentity;
        this.backImage = extraImage;
        // videoBackgroundMask also becomes overlay and rippleMask below, so three names point at
        // one View.
        this.divider = videoBackgroundMask;
        this.chatBinding = viewStub;
        // Several buttons get two names. ivMicro is cameraSwitchButton and cameraButton;
        // iv_video_char_more is reportButton and moreButton; iv_gift_txt is messageButton and
        // endCallButton; ivSpeaker is speakerButton and, below, menuButton. A view holds one click
        // listener, so setting it through one name replaces the listener set through the other.
        this.cameraSwitchButton = ivMicro;
        this.stickerButton = iv_sticker;
        this.giftButton = iv_gift;
        this.emojiButton = ivMute;
        this.reportButton = iv_video_char_more;
        this.messageButton = iv_gift_txt;
        this.cameraButton = ivMicro;
        this.moreButton = iv_video_char_more;
        this.endCallButton = iv_gift_txt;
        this.muteButton = ivMinimize;
        this.speakerButton = ivSpeaker;
        this.emojiContainer = ripple;
        this.overlayLayout = videoStubIdentity;
        this.spaceView = space;
        this.nameText = tvName;
        this.backgroundFrame = videoStubIdentity;
        this.previewGroup = videoStubIdentity;
        this.remoteContainer = videoStubIdentity;
        this.connectedView = extraContainer;
        this.localContainer = extraContainer;
        // giftBtnLayout is both contentContainer and videoContainer.
        this.contentContainer = giftBtnLayout;
        this.videoContainer = giftBtnLayout;
        this.floatView = giftPreviewLayout;
        this.countDown = countDownView;
        this.callControls = extraLayout;
        this.toolbar = msgComposer;
        // extraImage is also backImage above.
        this.sideButtons = extraImage;
        this.overlay = videoBackgroundMask;
        // giftsView is both giftWidget and giftPanel. stickerView becomes propWidget and slider,
        // and emojisView becomes emojiWidget and balanceView.
        this.giftWidget = giftsView;
        this.giftPanel = giftsView;
        this.propWidget = stickerView;
        this.emojiWidget = emojisView;
        // inputView and rechargeView get their only second names here, vipWidget and coinWidget.
        this.vipWidget = inputView;
        this.coinWidget = rechargeView;
        this.topOverlay = connecting;
        this.infoPanel = viewChat;
        this.tipView = minimize;
        this.guideText = tvName;
        this.slider = stickerView;
        this.stickerText = back;
        // avatar gets three more names: avatarImage, stickerPanel and stickerPreview. stickerHint
        // holds avatarTxt but is declared as View, so code that uses that name sees only View
        // methods.
        this.stickerPanel = avatar;
        this.stickerHint = avatarTxt;
        this.stickerPreview = avatar;
        this.stickerContainer = bottomBar;
        this.matchRecycler = recycleView;
        this.menuButton = ivSpeaker;
        // iv_txt, an ImageView, gets its only second name here. tvBalance and tvName1 become
        // priceText and levelText.
        this.superstarView = iv_txt;
        this.priceText = tvBalance;
        this.levelText = tvName1;
        this.rippleMask = videoBackgroundMask;
        this.balanceView = emojisView;
        this.bannerContainer = giftBack;
    }

    /**
     * Each concrete subclass supplies this method. The constructor above never calls it and never
     * sets mClick.
     */
    public abstract void setFragment(VideoChatFragment2 videoChatfragment2);
}
