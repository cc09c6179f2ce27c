/*
 * Binds a layout made of a root ConstraintLayout, an icon and a name view, and binds no data
 * variables, so it only tracks a dirty flag. The constructor maps the views into a three-slot
 * array and passes them to the base class. It then tags the root with this binding and marks it
 * dirty. Each later executeBindings pass clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AppInfoBinding extends AvatarTextBinding2 {

    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is the root, so the listed
     * views start at 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.app_icon, 1);
        viewIds.put(R.id.app_name, 2);
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings
     * resets it to zero.
     */
    public long dirtyFlags = -1L;


    public AppInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private AppInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {

        // Slot 1 is the icon, slot 2 the name and slot 0 the root, as in the viewIds table.
        super(bindingComponent, root, (RoundedImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since no variable feeds any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
