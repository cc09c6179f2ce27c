/*
 * Binds a report list screen: a root LinearLayout, a ViewPager, a toolbar, a content frame, an
 * index list and an empty view across six slots. The superclass receives the empty view, the list
 * and the pager. The only binding work is horizontal padding on the pager, applied when bit 1 of
 * mDirtyFlags is set, which invalidateAll does at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.Toolbar;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.TagKeys;
import dimen.DimenCache;

public final class ReportListBinding extends ViewPagerListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 is absent from this map, so the ViewPager in that slot is filled from its layout
        // tag rather than from an id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.report_content_layout, 3);
        sViewsWithIds.put(R.id.index_list, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public long mDirtyFlags = -1L;

    public ReportListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReportListBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root, (EmptyView) binding[5], (RecyclerView) binding[4], (ViewPager) binding[1]);
        // not kept as fields, but their view types are still checked
        FrameLayout contentLayout = (FrameLayout) binding[3];
        ViewPager pager = (ViewPager) binding[1];
        Toolbar toolbar = (Toolbar) binding[2];

        ((LinearLayout) binding[0]).setTag(null);
        this.viewPager.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id as handled without storing a value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Reads and clears the flags under the lock, so an invalidation that arrives during this
        // pass sets a fresh bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The same cached padding goes on both sides, so the pager's content is inset
            // symmetrically.
            ViewBindingAdapter.setPaddingLeft(this.viewPager, DimenCache.getPadding());
            ViewBindingAdapter.setPaddingRight(this.viewPager, DimenCache.getPadding());
        }
    }

}
