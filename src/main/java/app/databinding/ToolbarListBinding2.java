/*
 * Binds a list page with a count TextView, a RecyclerView and an included toolbar binding held as
 * tabs. Its dirty bits are 0x1 for a whole change in the include, 0x2 for a new data value
 * (variable 73) and 0x4 for a full invalidate. executeBindings shows data as text on 0x2 or 0x4,
 * installs the grid layout manager and spacing only on 0x4, and always flushes the include last.
 * hasPendingBindings and invalidateAll also reach the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.BR;
import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.DeviceUtils;

import app.view.TextViewUtils;

public final class ToolbarListBinding2 extends TabLayoutBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 0 includes the toolbar layout, which lands at slot 3 and is cast to
        // IconTextBinding5.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_hint, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    public long mDirtyFlags = -1;

    public ToolbarListBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[4]
            , (IconTextBinding5) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
        );
        ProgressBar progressBar = (ProgressBar) bindings[5];
        ViewDataBinding tabsBinding = (IconTextBinding5) this.tabs;
        if (tabsBinding != null) {
            // Links the include back to this binding so its rebind requests go through this one.
            tabsBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((RecyclerView) this.recyclerView).setTag(null);
        ((TextView) this.container).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (((IconTextBinding5) tabs).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidate bit, and it alone triggers the adapter setup below.
            mDirtyFlags = 4;
        }
        ((IconTextBinding5) tabs).invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String mDataCoins = null;
        java.lang.Long data = (java.lang.Long) this.data;

        // Example: setVariable(73, 250L) sets only 0x2, so the text becomes "250" and the adapter
        // setup is skipped. A null value shows "0".
        if ((dirtyFlags & 0x6L) != 0) {
            // a missing value is shown as 0
            mDataCoins = java.lang.String.valueOf(data == null ? 0L : data.longValue());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Builds a one-column vertical grid from the root's context, with spacing values of 16
            // dp and 6 dp converted to pixels.
            RecyclerViewBindingAdapter.setAdapter((RecyclerView) this.recyclerView,
                RecyclerViewHelper.gridLayoutManager(getRoot().getContext(), 1, RecyclerView.VERTICAL), 
                RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(6), true));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The container field holds the TextView from slot 1, which receives the count text.
            TextViewUtils.setTextIfChanged((TextView) this.container, mDataCoins);
        }
        ((IconTextBinding5) tabs).executePendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 73 :
                this.data = (java.lang.Long) variable;
                synchronized(this) {
                    // Only bit 0x2 is set, so the next pass refreshes the text but leaves the list
                    // setup alone.
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(73);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTabs((IconTextBinding5) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTabs(IconTextBinding5 libMyAddressLlAddRecipientAddressBinding, int fieldId) {
        // Bit 0x1 matches neither mask in executeBindings. It only keeps the binding pending until
        // the next pass flushes the include.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
