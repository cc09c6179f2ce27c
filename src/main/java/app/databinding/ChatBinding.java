/*
 * Binds the chat screen. mapBindings fills 23 slots: slot 0 is a FrameLayout, slot 1 is a
 * FrameLayout that includes the feedback_tips layout at slot 2, and slots 3 to 22 are found
 * through the id table. The constructor hands nineteen of these views to the superclass, among
 * them the chat header, footer, message list, gift and sticker views, the recording and count-down
 * views, and a guide label. No expressions are bound. executeBindings only clears the flag and
 * flushes the nested inputBar binding, which hasPendingBindings also consults and invalidateAll
 * also invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.BR;
import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatUserFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;
import com.galtavik.happy.ui.widgets.HollowLayout;

public final class ChatBinding extends MessageChatBinding {

    /**
     * Sized 23 to match the bindings array; only slot 1 declares an include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"feedback_tips"}, new int[]{2}, new int[]{R.layout.feedback_tips});
        sViewsWithIds = new SparseIntArray();
        // This content id comes from a library's R class rather than the app's own, and it maps
        // the RelativeLayout at slot 3.
        sViewsWithIds.put(net.aihelp.R.id.content, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.chat_footer, 5);
        sViewsWithIds.put(R.id.float_layout, 6);
        sViewsWithIds.put(R.id.chat_header, 7);
        sViewsWithIds.put(R.id.gift_sticker_content, 8);
        sViewsWithIds.put(R.id.chat_gift, 9);
        sViewsWithIds.put(R.id.chat_sticker, 10);

        // Slots 11 to 17 hold the recording-state, gesture, count-down and animation views, and
        // slots 18 to 22 hold the hollow layout, two anchor spaces and the two guide views.
        sViewsWithIds.put(R.id.recording_state_view, 11);
        sViewsWithIds.put(R.id.gesture_view, 12);
        sViewsWithIds.put(R.id.recordIconIv, 13);
        sViewsWithIds.put(R.id.recordPromptTv, 14);
        sViewsWithIds.put(R.id.count_down_view, 15);
        sViewsWithIds.put(R.id.count_down_time, 16);
        sViewsWithIds.put(R.id.webp_anim_view, 17);
        sViewsWithIds.put(R.id.hollow_layout1, 18);
        sViewsWithIds.put(R.id.anchor_point_video, 19);
        sViewsWithIds.put(R.id.anchor_point_gift, 20);
        sViewsWithIds.put(R.id.guide_gift, 21);
        sViewsWithIds.put(R.id.guide_video, 22);
    }

    public long mDirtyFlags = -1;

    public ChatBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MessageChatUserFooter) bindings[5]
                , (MessageGiftsView) bindings[9]
                , (MessageChatHeader) bindings[7]
                , (EmojisView) bindings[10]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[15]
                , (FloatLayout) bindings[6]
                , (LinearLayout) bindings[12]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[21]
                , (HollowLayout) bindings[18]
                , (LinearTextBinding) bindings[2]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (FrameLayout) bindings[11]
                , (MessageChatRecycleView) bindings[4]
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[17]
        );
        Space space = (Space) bindings[20];
        Space space1 = (Space) bindings[19];

        LinearLayout guideVideoLl = (LinearLayout) bindings[22];

        // Links the nested inputBar back to this binding so its rebind requests go through this
        // one.
        if (this.inputBar != null) {
            this.inputBar.mContainingBinding = this;
        }
        ((FrameLayout) bindings[1]).setTag(null);
        this.frameLayoutThree.setTag(null);
        root.setTag(TagKeys.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so a flush from this binding
        // reaches it.
        if (inputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        inputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested binding is flushed on every pass, after this binding's own flag is cleared.
        inputBar.executePendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFeedbackTipsBinding((LinearTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) from the included LinearTextBinding sets bit 0x1. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeFeedbackTipsBinding(LinearTextBinding libMyAddressLlAddRecipientAddressBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
