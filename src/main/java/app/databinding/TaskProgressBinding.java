/*
 * Binds a task progress layout of three text views under a root ConstraintLayout, with no
 * variables or observed fields. mapBindings fills four slots, and the constructor passes the views
 * to the superclass as completed, incomplete, title. The single dirty bit set by invalidateAll is
 * cleared by executeBindings without updating any text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class TaskProgressBinding extends ThreeTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 3 must match the casts in the private constructor, which reorders them as
        // 2, 3, 1.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_completed, 2);
        sViewsWithIds.put(R.id.tv_incomplete, 3);
    }

    public long mDirtyFlags = -1L;

    public TaskProgressBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TaskProgressBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root,
                (TextView) binding[2], (TextView) binding[3], (TextView) binding[1]);
        ((ConstraintLayout) binding[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing it.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 1, the only bit this binding uses; hasPendingBindings stays true until
            // executeBindings resets it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

}
