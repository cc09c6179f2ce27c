/*
 * Binds a layout with a progress container and a progress text inside a ConstraintLayout root. The
 * constructor gives the parent the text (index 2) and the container (index 1), clears the root's
 * plain tag, stores itself on the passed view and calls d0. The flag handling sets dirtyFlags to 1
 * in d0, reports it as nonzero in Y and resets it to 0 in e, without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ProgressBinding extends BillingProgressBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.tv_progress, 2);
    }

    public ProgressBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, viewIdMap));
    }

    private ProgressBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The text view comes before the container in the parent's argument order, the reverse of
        // their indices.
        super(bindingComponent, view, (TextView) bindings[2], (LinearLayout) bindings[1]);

        LinearLayout progressBar = (LinearLayout) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        // This returns true for every id and value, and nothing is stored.
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
