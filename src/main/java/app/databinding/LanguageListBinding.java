/*
 * Binds a language picker made of a FrameLayout root holding a ListView of languages and a close
 * ImageView, both passed to ImageListBinding. No values are bound, so the class only tracks
 * whether a rebind is pending. invalidateAll sets mDirtyFlags to 0x1 before requesting a rebind,
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class LanguageListBinding extends ImageListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_language_list, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    public LanguageListBinding(View root, DataBindingComponent bindingComponent) {
        // There are 3 slots: 0 for the root FrameLayout, 1 for ll_language_list and 2 for
        // iv_close, per the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LanguageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The close image from slot 2 is passed before the list from slot 1.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ListView) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
