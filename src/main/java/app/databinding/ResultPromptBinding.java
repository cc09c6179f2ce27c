/*
 * Binds a result prompt layout inside a root FrameLayout. Its views are a failure icon, a
 * description, a retry row with a refresh icon and retry text, and a prompt layout. Six ids fill
 * slots 1 to 6 and the root fills slot 0. The private constructor hands five views to
 * RelativeBinding and only type-checks the other two. No values are bound: setVariable reports
 * every id as set, and executeBindings only clears the dirty flag.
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

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class ResultPromptBinding extends RelativeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_prompt, 1);
        sViewsWithIds.put(R.id.failed_icon, 2);
        sViewsWithIds.put(R.id.result_desc, 3);
        sViewsWithIds.put(R.id.ly_retry, 4);
        sViewsWithIds.put(R.id.img_refresh, 5);
        sViewsWithIds.put(R.id.tv_retry, 6);
    }

    public long dirtyFlags = -1L;

    public ResultPromptBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private ResultPromptBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // ly_retry in slot 4 must be a RelativeLayout and ly_prompt in slot 1 a LinearLayout.
        // Construction throws ClassCastException if the layout uses other types.
        super(bindingComponent, root, (ImageView) bindings[2], (RelativeLayout) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6]);
        // Type-checked only; the base binding keeps no field for these views.
        ImageView refreshIcon = (ImageView) bindings[5];
        LinearLayout promptLayout = (LinearLayout) bindings[1];
        // frame is the slot-0 root, so this clears the root's plain tag before the keyed binding
        // tag is stored.
        this.frame.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
