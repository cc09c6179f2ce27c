/*
 * Binds a layout that is just one TextView. With no id table and a slot count of 1, slot 0 is the
 * text view itself, kept in the text field. As in the other concrete bindings, dirtyFlags is set
 * to 1 by d0, cleared by e and read by Y under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


public final class SingleTextBinding2 extends BaseBinding2 {
    // views
    public final TextView text;

    public long dirtyFlags = -1;

    public SingleTextBinding2(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 1, null, null));
    }

    private SingleTextBinding2(View root, DataBindingComponent component, Object[] bindings) {
        super(root, component);
        this.text = (TextView) bindings[0];
        // The text view's own tag is cleared before the root is tagged with this binding.
        this.text.setTag(null);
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
