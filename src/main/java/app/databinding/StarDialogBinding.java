/*
 * Binds a dialog to ViewImageThreeTextBinding: a background view, a star image, a title, content
 * and OK text under a ConstraintLayout root. mapBindings fills six slots from the root using
 * viewIds, and the private constructor casts them into the superclass's order. The binding then
 * tracks only whether a rebind is pending, through dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class StarDialogBinding extends ViewImageThreeTextBinding {

    public static final SparseIntArray viewIds;

    /**
     * The flag is -1 until the constructor's invalidateAll sets it to 1. executeBindings later
     * sets it to 0, so hasPendingBindings goes from true to false.
     */
    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bg, 1);
        viewIds.put(R.id.bg_star, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_content, 4);
        viewIds.put(R.id.tv_ok, 5);
    }

    public StarDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, viewIds));
    }

    /**
     * Super receives slots 1, 2, 4, 5, 3, so the title (slot 3) comes last, after the content and
     * OK views.
     */
    private StarDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (View) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts and drops any variable; executeBindings has nothing to apply.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
