/*
 * Binds the chat screen layout across nineteen view slots, one of which is a nested binding for an
 * included layout inside the RelativeLayout at slot 1. The constructor maps the views, hands them
 * to the base class, links the nested binding back to this one and marks both dirty. Pending
 * state, invalidation and execution all cascade to that nested binding, so the pair rebinds
 * together. A change reported for local field 0 with id 0 sets dirty bit 1, while setVariable
 * stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MessageChatRecycleView;
import com.galtavik.happy.module.chat.footer.MessageChatAnchorFooter;
import com.galtavik.happy.module.chat.footer.gift.MessageGiftsView;
import com.galtavik.happy.module.chat.footer.sticker.EmojisView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.FloatLayout;

public final class ChatFragmentBinding extends ChatFragmentBindingBase {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        // Sized for 19 slots, the same count later passed to mapBindings, so indices 0 to 18 all
        // fit.
        includedLayouts = new IncludedLayouts(19);
        String[] includedLayoutNames = new String[]{"layout_anchor_sms_status"};
        includedLayouts.a(1, new int[]{2}, new int[]{R.layout.layout_anchor_sms_status}, includedLayoutNames);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.root_content, 3);
        viewIds.put(R.id.recycle_view, 4);
        viewIds.put(R.id.chat_footer, 5);
        viewIds.put(R.id.text_coin_count_anim, 6);
        viewIds.put(R.id.float_layout, 7);
        viewIds.put(R.id.chat_header, 8);
        viewIds.put(R.id.gift_sticker_content, 9);
        viewIds.put(R.id.chat_gift, 10);
        viewIds.put(R.id.chat_sticker, 11);
        viewIds.put(R.id.recording_state_view, 12);
        viewIds.put(R.id.gesture_view, 13);
        viewIds.put(R.id.recordIconIv, 14);
        viewIds.put(R.id.recordPromptTv, 15);
        viewIds.put(R.id.count_down_view, 16);
        viewIds.put(R.id.count_down_time, 17);
        viewIds.put(R.id.webp_anim_view, 18);
    }

    /**
     * Starts with all bits set, so the binding is pending before its first pass.
     */
    public long dirtyFlags = -1L;


    public ChatFragmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private ChatFragmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        // The arguments follow the base constructor's order, not slot order: slot 5 (chat_footer)
        // comes first, and the root FrameLayout at slot 0 comes near the end.
        super(bindingComponent, root,
                (MessageChatAnchorFooter) bindings[5],
                (MessageGiftsView) bindings[10],
                (MessageChatHeader) bindings[8],
                (EmojisView) bindings[11],
                (RelativeLayout) bindings[1],
                (TextView) bindings[17],
                (LinearLayout) bindings[16],
                (FloatLayout) bindings[7],
                (LinearLayout) bindings[13],
                (FrameLayout) bindings[9],
                (ChatFooterCallback) bindings[2],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (FrameLayout) bindings[12],
                (MessageChatRecycleView) bindings[4],
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[0],
                (TextView) bindings[6],
                (ImageView) bindings[18]);

        this.relativeContainer.setTag(null);
        // Records this binding as the container of the nested binding so the two stay tied; the
        // null check skips the link when there is no nested binding.
        ViewDataBinding binding = this.contentHolder;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        stickerFrame.setTag(null);

        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts as pending when the nested binding still has work, even if this binding's
        // own flags are clear.
        if (contentHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidate and stays distinct from bit 1, which onChangeHandler
            // sets.
            dirtyFlags = 2;
        }
        // Invalidates the nested binding as well, so one requestRebind refreshes both.
        contentHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        // Only local field 0 is handled; any other field returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHandler((ChatFooterCallback) changeObject, id);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        contentHolder.h();
    }

    private boolean onChangeHandler(ChatFooterCallback handler, int fieldId) {
        // Only field id 0 sets bit 1 and returns true. For example, id 0 turns flags 0 into 1,
        // while id 5 leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

}
