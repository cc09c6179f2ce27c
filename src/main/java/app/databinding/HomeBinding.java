/*
 * Binds a layout whose root ConstraintLayout holds a head View, an inner ConstraintLayout, a
 * OneRecyclerViewFixed list, an EmptyView and a HomeTabLayout, passes them to
 * FragmentNewAnchorListBinding and stores this binding on the root view. No variables or observed
 * fields exist, so mDirtyFlags is the whole state: d0() sets it to 1, Y() reports it while it is
 * nonzero, and e() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;
import com.galtavik.happy.module.discovery.tab.HomeTabLayout;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewFixed;

public final class HomeBinding extends FragmentNewAnchorListBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    public HomeBinding(View root, androidx.databinding.DataBindingComponent parentComponent) {
        // Six slots: the root at 0 plus the five ids of sViewIds at 1 to 5.
        this(root, parentComponent, ViewDataBinding.i0(parentComponent, root, 6, null, sViewIds));
    }

    private HomeBinding(View root, androidx.databinding.DataBindingComponent parentComponent, Object[] viewRefs) {
        // Slots are passed in the order 2, 4, 1, 5, 3, 0; for example, emptyView (4) is the second
        // argument and the root (0) is the last.
        super(parentComponent, root,
            (ConstraintLayout) viewRefs[2],
            (EmptyView) viewRefs[4],
            (View) viewRefs[1],
            (HomeTabLayout) viewRefs[5],
            (OneRecyclerViewFixed) viewRefs[3],
            (ConstraintLayout) viewRefs[0]);
        // Clears the plain tag through the superclass field rootLayout, while the binding goes
        // under its own key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int objectId, Object obj) {
        return false;
    }

    @Override
    public final boolean p0(int variable, Object value) {
        return true;
    }

    static {
        SparseIntArray values = new SparseIntArray();
        sViewIds = values;
        values.put(R.id.head_view, 1);
        values.put(net.aihelp.R.id.content, 2);
        values.put(R.id.orv, 3);
        values.put(R.id.emptyView, 4);
        values.put(R.id.home_tab, 5);
    }
}
