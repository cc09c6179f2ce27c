/*
 * Binds the chat tip layout, whose only bound value is the click listener on the chat entry view.
 * setClickHandler stores the listener, sets dirty bit 0x1, notifies property 54 and requests a
 * rebind. invalidateAll sets bit 0x2, and executeBindings attaches the listener when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.activities.view.ChatEntryView;


public final class ChatTipBinding extends ChatEntryBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_tip_root, 2);
        sViewsWithIds.put(R.id.chat_tip, 3);
    }

    public ChatTipBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ChatTipBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 0 and 1, the root and the entry view, come from the layout's binding tags rather
        // than from sViewsWithIds, so the constructor clears their tags.
        super(bindingComponent, view, (ChatEntryView)bindings[1], (TextView)bindings[3], (FrameLayout)bindings[2], (ConstraintLayout)bindings[0]);
        mDirtyFlags = -1L;
        this.chatEntryView.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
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
                mDirtyFlags = 2L;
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
        android.view.View.OnClickListener clickListener = this.clickHandler;

        // Mask 0x3 joins the two bits: after setClickHandler the flags are 0x1 and after
        // invalidateAll they are 0x2, and both pass. A pass with flags 0 leaves the current
        // listener in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.chatEntryView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
switch (variableId) {
            // Id 54 is the only accepted variable. The cast throws for anything that isn't an
            // OnClickListener, while null is allowed and clears the listener on the next pass.
            case 54: {
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            }
            default: 
                processed = false;
                break;
        }
        return processed;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void setClickHandler(android.view.View.OnClickListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
}
