/*
 * Binds a layout with a tab strip holding two text labels and a pager. The constructor hands the
 * looked-up views to the parent, clears the root FrameLayout's plain tag, stores itself on the
 * passed view and marks itself dirty. It binds no values: p0 accepts and drops every property id,
 * n0 reports no change, and e only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class RankTabsBinding extends PagerBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.viewpager, 1);
        viewIdMap.put(R.id.sub_tab_layout, 2);
        viewIdMap.put(R.id.tv_daily, 3);
        viewIdMap.put(R.id.tv_weekly, 4);
    }

    public RankTabsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 5 is one more than viewIdMap's top index, 4; index 0 is the root, which is read as a
        // FrameLayout below.
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 5, null, viewIdMap));
    }

    private RankTabsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // tv_daily (3) and tv_weekly (4) are both TextView, so their order here alone decides
        // which parent field receives which label.
        super(bindingComponent, view, (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RtlViewPager) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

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
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
