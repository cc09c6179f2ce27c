/*
 * Gives a user statistics screen's views to the fields of UserItemsBinding: a toolbar plus the
 * day, week, month and total UserItemViews. It keeps one dirty bit that d0 sets and e clears. p0
 * accepts any id without storing it and n0 never reports a change, so no code in this class
 * updates the views after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemView;

public final class UserStatsBinding extends UserItemsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public UserStatsBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        // Six slots: the root at 0 and ids 1 to 5 from viewIds.
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 6, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private UserStatsBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        // Views go in alphabetical order of their ids: uivDay 2, uivMonth 4, uivTotal 5, uivWeek
        // 3. The week view comes last, not second.
        super(objectLocalField, view, (UserItemView) objArr[2], (UserItemView) objArr[4], (UserItemView) objArr[5],
                (UserItemView) objArr[3]);
        Toolbar toolbar = (Toolbar) objArr[1];
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int i, Object obj) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.uivDay, 2);
        viewIds.put(R.id.uivWeek, 3);
        viewIds.put(R.id.uivMonth, 4);
        viewIds.put(R.id.uivTotal, 5);
    }
}
