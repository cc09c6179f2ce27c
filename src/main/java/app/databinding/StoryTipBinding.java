/*
 * Binds a story tip item to one variable, a ContactInfo model whose text is shown in the title
 * view over a receiver bubble background. Bit 1 of mDirtyFlags marks a new model and bit 2 a full
 * invalidation; executeBindings snapshots the flags and tests masks to decide what to redraw. The
 * background drawable depends on layout direction and is set only on a full invalidation, while
 * the text is refreshed on either bit.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.TagKeys;
import app.message.ContactInfo;
import androidx.appcompat.content.res.AppCompatResources;

public final class StoryTipBinding extends RoundedAvatarItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids cover slots 3 to 6; slots 1 and 2, the container and a text view, come from layout
        // tags.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.story_tip, 6);
    }

    public long mDirtyFlags = -1L;

    public StoryTipBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root ConstraintLayout at 0 and the six bound views at 1 to 6.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StoryTipBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root,
                (LinearLayout) binding[1], (TextView) binding[2], (TextView) binding[6], (RoundedImageView) binding[4]);
        // not kept as fields, but their view types are still checked
        LinearLayout contentLayout = (LinearLayout) binding[3];
        Space space = (Space) binding[5];
        this.container.setTag(null);
        ((ConstraintLayout) binding[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 so the first pass sets both the background and the title text.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;
        // Only id 47 is handled: it stores the model, marks bit 1 and requests a rebind, and other
        // ids return false.
        if (47 == variableId) {
            this.model = (ContactInfo) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(47);
            this.requestRebind();
        } else {
            isHandled = false;
        }

        return isHandled;
    }

    @Override
    public final void executeBindings() {
        // Reads and clears the flags under the lock before reading the model, so a setVariable
        // that lands mid-pass marks work for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactInfo currentModel = this.model;
        String strModelName = null;

        // records which background variant the layout direction selects
        if ((dirtyFlags & 0x2L) != 0) {
            if ((dirtyFlags & 0x2L) != 0) {
                if(DeviceUtils.isRtl()) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the text null for setTextIfChanged.
            if (currentModel != null) {
                strModelName = currentModel.text;
            }
        }

        // For example, a snapshot of 1 after setVariable skips this block and keeps the existing
        // background.
        if ((dirtyFlags & 0x2L) != 0) {
            LinearLayout container = this.container;
            Context context;
            int drawableId;
            if (DeviceUtils.isRtl()) {
                context = this.container.getContext();
                drawableId = R.drawable.bubble_receiver_rtl;
            } else {
                context = this.container.getContext();
                drawableId = R.drawable.bubble_receiver;
            }
            ViewBindingAdapter.setBackground(container, AppCompatResources.getDrawable(context, drawableId));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 3 fires on a new model or a full invalidation, so the first pass and each
            // setVariable(47, ...) refresh the title.
            TextViewUtils.setTextIfChanged(this.titleView, strModelName);
        }
    }

}
