/*
 * Binds the learn-more block by mapping its root and confirm button into slots, tagging the root
 * with this binding and requesting a first pass. Passes only clear the dirty flag. setVariable
 * accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

/**
 * Binding of learn_more_content_no_title (the mapper's entry): its confirm button; no variables.
 */
public final class LearnMoreContentNoTitleBindingImpl extends LearnMoreContentBinding {
    /**
     * Confirm button's id maps to slot 1; the root layout is slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.confirm, 1);
    }

    /**
     * -1 sets every bit, so the block reports pending work until its first pass.
     */
    public long dirtyFlags = -1L;

    public LearnMoreContentNoTitleBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: root layout and confirm button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LearnMoreContentNoTitleBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can be fetched from the view.
        root.setTag(TagKeys.dataBinding, this);
        // Runs after the fields are set so its rebind request sees a complete binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit replaces any pending state and forces the next pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and value while storing nothing, unlike the other bindings here,
        // which return false.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the pass just marks the block clean.
            dirtyFlags = 0L;
        }
    }
}
