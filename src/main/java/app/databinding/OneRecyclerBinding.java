/*
 * Concrete binding for a layout holding a OneRecyclerView and an EmptyView, with no includes or
 * bound variables. The constructor casts two mapped slots into the superclass, and a single dirty
 * bit is set by d0, reported by Y and cleared by e.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public final class OneRecyclerBinding extends EmptyRecyclerBinding {
    public OneRecyclerBinding(View view, DataBindingComponent bindingComponent) {
        // null stands in for an include table; the slots read below stay within 0 to 2.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, viewIdMap));
    }

    private OneRecyclerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is emptyView and slot 1 is orv, matching viewIdMap.
        super(bindingComponent, view, (EmptyView) bindings[2], (OneRecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    /**
     * Declared before the static block, which Java runs afterward in textual order, so the puts
     * find the map ready.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 and becomes 1 when the constructor calls d0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.orv, 1);
        viewIdMap.put(R.id.emptyView, 2);
    }


    @Override
    public final boolean p0(int localFieldId, Object variable) {
        // Every variable id is accepted and its value ignored.
        return true;
    }


    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }


    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, clear own flags mean nothing is pending.
        return false;
    }


    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        // No observed fields, so no change is reported.
        return false;
    }
}
