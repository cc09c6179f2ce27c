/*
 * Wraps an inflated permission-request dialog root in a binding. The static id table tells
 * mapBindings which views to collect into a four-slot array. The private constructor then casts
 * slots 1 to 3 into the public view fields, tags the root with this binding and marks it dirty.
 * Since no view values are bound, the dirty flag only records whether a rebind is pending, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

/**
 * Binding of dialog_permission_request: the start-up permission explanation (close icon, list of
 * permission rows, confirm text); views only, no expressions.
 */
public final class DialogPermissionRequestBinding extends ViewDataBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root
     * LinearLayout, so the size passed below is 4: three ids plus the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports work even before invalidateAll
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogPermissionRequestBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogPermissionRequestBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(0, root, bindingComponent);
        this.iconView = (AppCompatImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.subtitleView = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under the tag lets later lookups on the root view find this binding
        // again.
        root.setTag(TagKeys.dataBinding, this);
        // Sets the flag and schedules a first rebind; executeBindings then runs once and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag here is what makes hasPendingBindings return false after a rebind.
            mDirtyFlags = 0L;
        }
    }
}
