/*
 * Binds a quick-match screen whose layout has no binding expressions: six views found by id are
 * handed to QuickMatchBase, and the root FrameLayout in slot 0 only has its tag cleared.
 * invalidateAll sets one flag bit, and executeBindings just clears it. setVariable reports any id
 * as set without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.random.LoadingView;
import databinding.QuickMatchBase;

public final class QuickMatchBinding2 extends QuickMatchBase  {

    /**
     * Slots 1 to 6 come from these ids; the constructor passes them to the base class in another
     * order: the center start layout first, then the top stop layout and the loading view, then
     * the three texts in reverse slot order.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ll_qc_top_stop, 1);
        viewIds.put(R.id.loading_view_match, 2);
        viewIds.put(R.id.ll_qc_center_start, 3);
        viewIds.put(R.id.tv_qc_tips_title, 4);
        viewIds.put(R.id.tv_qc_tips_subtitle, 5);
        viewIds.put(R.id.tv_qc_start, 6);
    }

    public QuickMatchBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private QuickMatchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LoadingView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough here, since no variable exists to track separately; it keeps
            // hasPendingBindings true until the next bind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports success for any id, although nothing is stored.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
