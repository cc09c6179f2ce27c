/*
 * Binds a layout of a right-to-left view pager and a circle indicator inside a LinearLayout, and
 * passes both views up to IndicatorPagerBinding. It declares no variables, so its only state is
 * dirtyFlags, which d0, e and Y touch under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class BannerPagerBinding extends IndicatorPagerBinding {

    /**
     * Maps the pager id to slot 1 and the indicator id to slot 2; the constructor casts those
     * slots, and slot 0, to their view types.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_pager, 1);
        viewIds.put(R.id.ci_indicator, 2);
    }

    public long dirtyFlags = -1;

    public BannerPagerBinding(View root, DataBindingComponent component) {
        // Passes a slot count of 3, which covers the two mapped views plus slot 0.
        this(root, component, ViewDataBinding.i0(component, root, 3, null, viewIds));
    }

    private BannerPagerBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (CircleIndicator) bindings[2], (RtlViewPager) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
