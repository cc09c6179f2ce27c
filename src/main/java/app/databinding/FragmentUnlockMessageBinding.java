/*
 * Builds the unlock dialog's binding directly on ViewDataBinding. mapBindings fills a five-slot
 * array, and the private constructor casts slots 1 to 4 into the title, message, unlock and close
 * fields, clears the root's tag, registers this binding on the root and invalidates. A dirty flag
 * records a pending rebind; with no variables or bound values, executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binding of fragment_unlock_message, the dialog that unlocks a paid picture or video in chat: its
 * title, price text, unlock button and close button; no variables.
 */
public final class FragmentUnlockMessageBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_unlock, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    public final TextView titleText;
    public final TextView messageText;
    public final TextView unlockButton;
    public final ImageView closeButton;
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first
     * executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUnlockMessageBinding(View root, DataBindingComponent bindingComponent) {
        // The private constructor takes the component before the root, so the arguments are passed
        // in that swapped order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentUnlockMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.titleText = (TextView) bindings[1];
        this.messageText = (TextView) bindings[2];
        // The unlock control is cast to TextView, so btn_unlock must be a TextView or a subclass
        // of it, such as Button.
        this.unlockButton = (TextView) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
