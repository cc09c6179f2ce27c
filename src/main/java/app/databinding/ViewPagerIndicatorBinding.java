/*
 * Binds a dialog layout built around a pager with a circle indicator, a close icon, a view
 * switcher, a list and a progress bar, plus a LearnMoreContentBinding nested inside its
 * FrameLayout. mapBindings fills nine slots from the include table and the id map, and the private
 * constructor passes the nested binding and views to DialogVipBinding. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's flags and then the nested
 * binding's. Bit 0x2 marks invalidation and 0x1 a change reported by the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

public final class ViewPagerIndicatorBinding extends DialogVipBinding {

    /**
     * Sized 9, the same count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.a(1, new int[]{2}, new int[]{R.layout.learn_more_content_no_title}, new String[]{"learn_more_content_no_title"});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 3 to 8, after the root RelativeLayout in 0, the FrameLayout
        // in 1 and the nested binding in 2.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public long dirtyFlags = -1L;

    public ViewPagerIndicatorBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewPagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the nested binding first, then the indicator, close icon, list, pager and
        // switcher, which is not slot order.
        super(bindingComponent, root, (LearnMoreContentBinding) bindings[2],
                (CircleIndicatorEx) bindings[5], (ImageView) bindings[4],
                (RecyclerView) bindings[7], (WrapContentViewPager) bindings[3],
                (ViewSwitcher) bindings[6]);
        ProgressBar progressBar = (ProgressBar) bindings[8];
        if (learnMoreInclude != null) {
            learnMoreInclude.m = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run after super, because invalidateAll dereferences learnMoreInclude.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so it also reports pending work afterwards.
        learnMoreInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while the nested one is.
        if (learnMoreInclude.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // Only the nested binding, local field 0, is observed.
        switch (localFieldId) {
            case 0:
                return onLearnMoreChanged((LearnMoreContentBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole included binding.
    private boolean onLearnMoreChanged(LearnMoreContentBinding LearnMoreObj, int fieldId) {
        // Field ids other than 0 return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is this binding's whole share of the pass before the nested binding is
            // handled.
            dirtyFlags = 0L;
        }

        learnMoreInclude.h();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and dropped.
        return true;
    }
}
