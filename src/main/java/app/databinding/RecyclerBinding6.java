/*
 * Concrete binding for a layout with a ConstraintLayout root, a RecyclerView and a shadow view,
 * and no bindable variables. The constructor passes these three views to the superclass, clears
 * the root's tag, tags the view with this binding and calls d0. d0's single dirty bit is then
 * cleared by e without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;


public final class RecyclerBinding6 extends RecyclerLayoutBinding2 {

    public long mDirtyFlags = -1;

    /**
     * The root at slot 0 has no entry; the shadow is slot 1 and the recycler is slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
    }

    public RecyclerBinding6(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views mapped from the layout, indexed by binding position.
    private RecyclerBinding6(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The recycler (slot 2) is passed before the shadow (slot 1).
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (View) bindings[1]);
        // container is the slot 0 root passed just above.
        this.container.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized(this) {
            // Only bit 0 is used, because nothing else can make the binding dirty.
            this.mDirtyFlags = 1L;
        }

        this.o0();
    }

    @Override
    public final void e() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        // Accepts any id without storing it.
        boolean handled = true;
        return handled;
    }
}
