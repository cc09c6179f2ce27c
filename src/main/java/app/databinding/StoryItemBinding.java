/*
 * Binds a story row whose name TextView is shown only when the selected flag is true. setSelected
 * (variable 32) stores the flag and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings snapshots and clears the bits, then sets the name's visibility on either bit.
 * The picture, tip, avatar and content views are handed to the superclass or cast as locals, but
 * none of them is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class StoryItemBinding extends AvatarBinding4 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.pic_frame, 4);
        sViewsWithIds.put(R.id.receiver_picture, 5);
        sViewsWithIds.put(R.id.story_tip, 6);
    }

    /**
     * Starts with every bit set, so the row counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public StoryItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MultiLayerImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (RoundedImageView) bindings[3]
        );
        LinearLayout contentLayout = (LinearLayout) bindings[2];
        FrameLayout picFrame = (FrameLayout) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reads the inherited selected field once, so the whole pass uses one value.
        boolean highlighted = selected;
        int nameViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 are recorded only in the local copy and never reach
                // mDirtyFlags.
                dirtyFlags |= highlighted ? 0x8L : 0x4L;
            }
            // the name is hidden unless highlighted
            if (!highlighted) {
                // Example: selected false gives GONE, while selected true leaves 0, which is
                // View.VISIBLE.
                nameViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameView.setVisibility(nameViewVisibility);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 32 :
                // A null value fails when the Boolean is unboxed for setSelected.
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setSelected(boolean Highlighted) {
        this.selected = Highlighted;
        // Bit 0x1 falls inside the 0x3 mask, so the next pass reapplies the name's visibility.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
