/*
 * Concrete binding for a row with a title and an arrow, with no includes or bound variables. The
 * constructor hands only the title view to the superclass, and a single dirty bit is set by d0,
 * reported by Y and cleared by e.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import net.aihelp.R;

public final class TitleArrowBinding extends TitleArrowBase {
    public TitleArrowBinding(View view, DataBindingComponent bindingComponent) {
        // null stands in for an include table; slots read below stay within 0 to 2.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, viewIdMap));
    }

    private TitleArrowBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only title at slot 1 is passed on; the arrow at slot 2 is mapped but not kept here.
        super(bindingComponent, view, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    /**
     * Declared before the static block so it is initialized first in textual order.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1; the constructor's d0 call sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.galtavik.happy.R.id.arrow, 2);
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
        // Without included bindings, clear own flags mean nothing is pending.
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
