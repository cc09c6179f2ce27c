/*
 * Maps a title bar's back icon, title text, confirm icon and root LinearLayout into its base
 * class. No variables or expressions are bound, so the dirty flags only record whether
 * invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class TitleBarBinding extends IconTextBinding5 {

    /**
     * Slots 1 to 3 come from view ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_confirm, 3);
    }
    public long mDirtyFlags = -1L;

    public TitleBarBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TitleBarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The root LinearLayout in slot 0 becomes rootLayout, which is why its tag is cleared
        // through that field.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind beyond clearing the single invalidation bit.
            mDirtyFlags = 0L;
        }
    }

}
