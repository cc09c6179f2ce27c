/*
 * Binds a pager screen made of a FrameLayout root holding an RtlViewPager and the ci_indicator
 * LinearLayout, both passed to ViewPagerBinding2. It keeps a single dirty bit: the constructor's
 * invalidateAll sets 0x1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings is true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class ViewPagerBinding3 extends ViewPagerBinding2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.ci_indicator, 2);
    }

    public ViewPagerBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator from slot 2 is passed before the pager from slot 1.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[2]
            , (com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * The field starts as all ones, but the constructor's invalidateAll replaces it with 0x1,
     * since field initializers run right after the super call.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
