/*
 * Binds a right-to-left view pager and a circle indicator whose parent, slot 0, is a FrameLayout,
 * and passes both views to IndicatorPagerBinding2. It tracks no variables; dirtyFlags alone
 * records pending work, set to 1 by d0 and cleared by e under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class PagerIndicatorBinding extends IndicatorPagerBinding2 {

    /**
     * The pager is at slot 1 and the indicator at slot 2, matching the casts in the constructor,
     * which passes the indicator first.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_pager, 1);
        viewIds.put(R.id.ci_indicator, 2);
    }


    public long dirtyFlags = -1;

    public PagerIndicatorBinding(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 3, null, viewIds));
    }

    /**
     * Clearing slot 0's tag and tagging the root with this binding both happen before d0 runs.
     */
    private PagerIndicatorBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (CircleIndicator) bindings[2], (RtlViewPager) bindings[1]);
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
