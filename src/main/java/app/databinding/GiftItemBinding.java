/*
 * Binds a gift item row: a round avatar showing the current user's picture, a gift image, and a
 * title TextView fed by the text variable. setText and setVariable(50) store the text and set bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits, clears them,
 * and updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.common.AppHelper;
import app.view.TextViewUtils;

public final class GiftItemBinding extends TextImageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift, 3);
    }

    public GiftItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 4-slot array in which only iv_gift has a fixed slot (3) from the
        // table, and slot 0 is cast to the root LinearLayout below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. The title is still set,
            // because 0x2 also passes the 0x3 text test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setText that runs during the view updates
        // sets a fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textString = null;

        textString = text;

        if ((dirtyFlags & 0x2L) != 0) {
            // The avatar is reloaded only on a full rebind, never when only the text changed.
            ImageBindingAdapter.loadCircleImage(this.avatarView, AppHelper.getCurrentUserAvatar());
        }
        // Mask 0x3 sets the title on either bit. After setText alone (0x1) only the title changes,
        // and after invalidateAll (0x2) both the avatar and the title are set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, textString);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean handled;
        if (50 == variableId) {
            setText((java.lang.String) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    // 0x1: text changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
