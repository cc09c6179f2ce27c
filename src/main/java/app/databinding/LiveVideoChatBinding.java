/*
 * Concrete binding for the live video chat screen, with two included layouts and one bound
 * variable, a VideoChatFragment2. The constructor casts 49 slots into the superclass fields and
 * links both included bindings back to this one. dirtyFlags gathers pending work under the
 * instance lock: bits 1 and 2 come from the included bindings' change callbacks, bit 4 from
 * setFragment and bit 8 from d0. e takes and clears those bits, resizes views on a full refresh,
 * points the back image at a shared ClickHandler that forwards to the fragment, then calls h on
 * both included bindings.
 */
package app.databinding;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.legacy.widget.Space;

import app.analytics.AnalyticsEvents;
import app.common.ChatDialogs;
import app.databinding.TagKeys;

import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.module.live.fragment.VipChatCallback;
import com.galtavik.happy.module.live.view.CountDownView;
import com.galtavik.happy.module.live.view.EmojisView;
import com.galtavik.happy.module.live.view.GiftsView;
import com.galtavik.happy.module.live.view.RechargeView;
import com.galtavik.happy.module.live.view.StickerView;
import com.galtavik.happy.module.live.view.VideoChatInputView;
import com.galtavik.happy.support.mvvm.bindingadapter.ViewBindingAdapter;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.PrivateChatView;
import com.galtavik.happy.ui.widgets.RippleBackground;
import com.galtavik.happy.ui.widgets.SwitchBox;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;
import com.galtavik.happy.utility.UIHelper;

public final class LiveVideoChatBinding extends LiveRoomBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in e and then reused; only its fragment field is swapped, so the listener set
     * on backImage stays the same object across rebinds.
     */
    public ClickHandler clickHandler;
    /**
     * Bits: 1 header binding changed, 2 chat binding changed, 4 fragment set, 8 full refresh. The
     * initial -1 has every bit set until the constructor's d0 call.
     */
    public long dirtyFlags = -1L;

    public LiveVideoChatBinding(View view, DataBindingComponent bindingComponent) {
        // The same 49 is given to IncludedLayouts in the static block; the private constructor
        // reads slots 0 to 48.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 49, sIncludes, sViewsWithIds));
    }

    private LiveVideoChatBinding(View view, DataBindingComponent bindingComponent, Object[] obj) {
        // Each index must match the static tables: for example recycle_view maps to 23, cast to
        // MessageChatRecycleView, and slots 13 and 14 hold the waiting and connecting includes,
        // cast to IncludedLayoutBinding and ConnectingBinding.
        super(bindingComponent, view, (FrameLayout) obj[34], (ImageView) obj[22], (TextView) obj[21], (TextView) obj[20], (FrameLayout) obj[19], (ConnectingBinding) obj[14], (CountDownView) obj[36], (RippleBackground) obj[44], (EmojisView) obj[40], (FrameLayout) obj[42], (FrameLayout) obj[25], (FrameLayout) obj[48], (FloatLayout) obj[35], (GiftsView) obj[37], (VideoChatInputView) obj[39], (RoundedImageView) obj[45], (StateAnimatorImageView) obj[3], (StateAnimatorImageView) obj[5], (StateAnimatorImageView) obj[7], (StateAnimatorImageView) obj[10], (ImageView) obj[43], (StateAnimatorImageView) obj[6], (StateAnimatorImageView) obj[9], (StateAnimatorImageView) obj[4], (ImageView) obj[46], (StateAnimatorImageView) obj[8], (ImageView) obj[47], (LinearLayout) obj[27], (LinearLayout) obj[1], (RechargeView) obj[41], (MessageChatRecycleView) obj[23], (SwitchBox) obj[29], (StickerView) obj[38], (TextView) obj[28], (TextView) obj[30], (TextView) obj[26], (TextView) obj[12], (TextView) obj[32], (View) obj[2], (FrameLayout) obj[15], (FrameLayout) obj[18], (View) obj[17], (FrameLayout) obj[24], (Space) obj[31], (ImageView) obj[11], (PrivateChatView) obj[16], (IncludedLayoutBinding) obj[13], (LinearLayout) obj[33]);
        // Included bindings may be null, so each is checked before its m field is pointed back at
        // this binding.
        if (headerBinding != null) {
            headerBinding.m = this;
        }
        // Tags are cleared on every view that e writes to, plus the root at slot 0.
        muteButton.setTag(null);
        cameraButton.setTag(null);
        endCallButton.setTag(null);
        speakerButton.setTag(null);
        giftButton.setTag(null);
        emojiButton.setTag(null);
        stickerButton.setTag(null);
        moreButton.setTag(null);
        topBar.setTag(null);
        ((ConstraintLayout) obj[0]).setTag(null);
        nicknameText.setTag(null);
        divider.setTag(null);
        backImage.setTag(null);
        if (chatBinding != null) {
            chatBinding.m = this;
        }
        view.setTag(TagKeys.dataBinding, this);
        // Replaces the initial -1 with 8 and calls d0 on both included bindings before o0.
        d0();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Slots 13 and 14 under index 0 are registered with fragment_waiting and
        // fragment_connecting, in the same order the constructor casts them.
        sIncludes.a(0, new int[]{13, 14}, new int[]{com.galtavik.happy.R.layout.fragment_waiting, com.galtavik.happy.R.layout.fragment_connecting}, new String[]{"fragment_waiting", "fragment_connecting"});
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots 15 to 48; each value is the index the private
        // constructor casts for that view.
        sViewsWithIds.put(com.galtavik.happy.R.id.video_full, 15);
        sViewsWithIds.put(com.galtavik.happy.R.id.vip_chat_view, 16);
        sViewsWithIds.put(com.galtavik.happy.R.id.video_full_mask, 17);
        sViewsWithIds.put(com.galtavik.happy.R.id.video_full_blur, 18);
        sViewsWithIds.put(com.galtavik.happy.R.id.ask_gift_view, 19);
        sViewsWithIds.put(com.galtavik.happy.R.id.ask_gift_text_view, 20);
        sViewsWithIds.put(com.galtavik.happy.R.id.ask_gift_send_view, 21);
        sViewsWithIds.put(com.galtavik.happy.R.id.ask_gift_image_view, 22);
        sViewsWithIds.put(com.galtavik.happy.R.id.recycle_view, 23);
        sViewsWithIds.put(com.galtavik.happy.R.id.video_widget, 24);
        sViewsWithIds.put(com.galtavik.happy.R.id.fl_prime, 25);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_current_time, 26);
        sViewsWithIds.put(com.galtavik.happy.R.id.ll_live_top_menu, 27);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_blur, 28);
        sViewsWithIds.put(com.galtavik.happy.R.id.sb_blur, 29);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_blur_hint, 30);
        sViewsWithIds.put(com.galtavik.happy.R.id.view_space, 31);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_report_hint, 32);
        sViewsWithIds.put(com.galtavik.happy.R.id.widgets_content, 33);
        sViewsWithIds.put(com.galtavik.happy.R.id.anim_container, 34);
        sViewsWithIds.put(com.galtavik.happy.R.id.float_layout, 35);
        sViewsWithIds.put(com.galtavik.happy.R.id.count_down_view, 36);
        sViewsWithIds.put(com.galtavik.happy.R.id.gifts_view, 37);
        sViewsWithIds.put(com.galtavik.happy.R.id.sticker_view, 38);
        sViewsWithIds.put(com.galtavik.happy.R.id.input_view, 39);
        sViewsWithIds.put(com.galtavik.happy.R.id.emoji_view, 40);
        sViewsWithIds.put(com.galtavik.happy.R.id.recharge_view, 41);
        sViewsWithIds.put(com.galtavik.happy.R.id.fl_gift_animator, 42);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_gift_animator, 43);
        sViewsWithIds.put(com.galtavik.happy.R.id.cv_avatar, 44);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_avatar, 45);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_star, 46);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_vip, 47);
        sViewsWithIds.put(com.galtavik.happy.R.id.fl_qm_container, 48);
    }


    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Own flags decide first; otherwise chatBinding is asked, then headerBinding, stopping at
        // the first true.
        return chatBinding.Y() || headerBinding.Y();
    }

    @Override
    public final void d0() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping pending bits 1, 2 or 4; bit 8 alone still
            // drives every branch of e, because mask 12 includes 8.
            dirtyFlags = 8L;
        }
        chatBinding.d0();
        headerBinding.d0();
        o0();
    }

    @Override
    public final void e() {
        ClickHandler clickHandler;
        long j;
        synchronized (this) {
            // Read and cleared under the lock, so changes arriving during the rest of e set fresh
            // bits for the next pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        VideoChatFragment2 liveChatFragment = mClick;
        // Mask 12 is bits 4 and 8, a new fragment or a full refresh. Example: after setFragment
        // only, j is 4, so the handler gets the new fragment; after an included-binding change
        // only, j is 1 or 2, and the click wiring is skipped.
        if ((j & 12L) == 0 || liveChatFragment == null) {
            clickHandler = null;
        } else {
            // Reuses the single handler, changing only its target fragment.
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            clickHandler = this.clickHandler;
            clickHandler.fragment = liveChatFragment;
        }
        // Animator resets and sizing run only on a full refresh, not when the fragment alone
        // changes.
        if ((j & 8L) != 0) {
            muteButton.setStateListAnimatorCompat(null);
            cameraButton.setStateListAnimatorCompat(null);
            endCallButton.setStateListAnimatorCompat(null);
            speakerButton.setStateListAnimatorCompat(null);
            giftButton.setStateListAnimatorCompat(null);
            emojiButton.setStateListAnimatorCompat(null);
            stickerButton.setStateListAnimatorCompat(null);
            moreButton.setStateListAnimatorCompat(null);
            // Sizes are recomputed from UIHelper on each full refresh: the top bar with factors
            // 0.3f for height and 0.8f for width, the nickname width from getScreenHalfWidth and
            // the divider height from getVideoBottomMaskHeight.
            ViewBindingAdapter.setLayoutHeight(topBar, UIHelper.getScreenHeight(0.3f));
            ViewBindingAdapter.setLayoutWidth(topBar, UIHelper.getScreenWidth(0.8f));
            nicknameText.setMaxWidth(UIHelper.getScreenHalfWidth());
            ViewBindingAdapter.setLayoutHeight(divider, UIHelper.getVideoBottomMaskHeight());
        }
        if ((j & 12L) != 0) {
            // When bit 4 or 8 is set but no fragment is bound, clickHandler is null here, so any
            // earlier listener is removed.
            backImage.setOnClickListener(clickHandler);
        }
        // Both included bindings get h on every pass, whatever bits were set.
        chatBinding.h();
        headerBinding.h();
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        // Local field 0 goes to the header handler and 1 to the chat handler; other ids report no
        // change.
        switch (i) {
            case 0:
                return onHeaderBindingChange(i2, (ConnectingBinding) obj);
            case 1:
                return onChatBindingChange(i2);
            default:
                return false;
        }
    }

    private boolean onHeaderBindingChange(int i, ConnectingBinding userCardBinding) {
        // Only field id 0 counts as a change; it sets bit 1.
        if (i != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    public final boolean onChatBindingChange(int i) {
        // Only field id 0 counts as a change; it sets bit 2.
        if (i != 0) return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public final boolean p0(int i, Object obj) {
        // Only variable id 8 is accepted; a value that is not a VideoChatFragment2 throws
        // ClassCastException, while null passes the cast.
        if (8 != i) return false;
        setFragment((VideoChatFragment2) obj);
        return true;
    }

    @Override
    public final void setFragment(VideoChatFragment2 liveChatFragment) {
        // The fragment is stored before bit 4 is marked, so the next e reads the new value;
        // notifyPropertyChanged uses 8, the same id p0 accepts.
        mClick = liveChatFragment;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        o0();
    }

    /**
     * One reusable listener whose fragment field e reassigns instead of creating a new handler.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public VideoChatFragment2 fragment;


        // Opens the VIP chat invite dialog, creating it on first use.
        @Override
        public void onClick(View v) {
            // e installs this handler only after giving it a non-null fragment.
            VideoChatFragment2 fragment = this.fragment;
            // Nothing happens when the call sid is null or empty, which TextUtils.isEmpty treats
            // alike.
            if (!TextUtils.isEmpty(fragment.getCallSid())) {
                AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_click", fragment.contactId, fragment.sourceTag);
                if (fragment.mainDialog == null) {
                    FragmentActivity activity = fragment.getActivity();
                    ChatDialogs.InviteType info = fragment.createRejectDialogCallback();
                    String source = fragment.sourceTag;
                    // Passes the activity, the result of createRejectDialogCallback, the source
                    // tag, contact id, a VipChatCallback wrapping the fragment and vipPrice; the
                    // dialog is stored in mainDialog, which the check above tests.
                    fragment.mainDialog = ChatDialogs.showInviteDialog(activity, info, source, fragment.contactId, new VipChatCallback(fragment), fragment.vipPrice);
                }
                Dialog dialog = fragment.mainDialog;
                // If mainDialog is still null here, no dialog is shown and the show event is not
                // tracked.
                if (dialog != null) {
                    dialog.show();
                    AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_invite_dialog_show", fragment.contactId, fragment.sourceTag);
                }
            }
        }
    }
}
