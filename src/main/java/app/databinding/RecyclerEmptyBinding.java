/*
 * Binds a list screen layout with no variables: a title, a hint, a below hint and a head hint
 * text, a bottom divider, a recycler view and an empty view, all found by id. The constructor maps
 * eight slots, with slot 0 as the root LinearLayout, and passes slots 5, 7, 6, 3, 4, 2 and 1 to
 * the superclass in its parameter order. It then clears the root's binding tag, stores the binding
 * on the root and marks bit 0x1 dirty. executeBindings only resets that flag, so nothing here
 * writes view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class RecyclerEmptyBinding extends RecyclerEmptyBindingBase  {

    /**
     * Each id's slot number must match the index read in the private constructor; changing one
     * without the other passes the wrong view or throws ClassCastException at the cast.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.tv_below_hint, 3);
        sViewsWithIds.put(R.id.tv_head_hint, 4);
        sViewsWithIds.put(R.id.bottom_divider, 5);
        sViewsWithIds.put(R.id.orv, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
    }

    public RecyclerEmptyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RecyclerEmptyBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[5]
                , (EmptyView) bindings[7]
                , (OneRecyclerView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
