/*
 * Binds a FrameLayout with a title and left and right text views, and passes the three texts to
 * TripleTextBinding. There are no variables; dirtyFlags, guarded by the instance lock, is set to 1
 * by d0, zeroed by e and tested by Y.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class TitleActionBinding extends TripleTextBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_left, 2);
        viewIds.put(R.id.tv_right, 3);
    }

    public long dirtyFlags = -1;

    public TitleActionBinding(View root, DataBindingComponent component) {
        // Four slots: three ids plus the frame at slot 0.
        this(root, component, ViewDataBinding.i0(component, root, 4, null, viewIds));
    }

    private TitleActionBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Passes left, right, then title, which are slots 2, 3, 1, so the superclass gets the side
        // texts before the title.
        super(component, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    /**
     * Returns true for every id; no value is kept.
     */
    @Override
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
