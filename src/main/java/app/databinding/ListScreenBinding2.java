/*
 * Binds a list screen that has an included toolbar layout, a RecyclerView and a title text showing
 * a count. p0 with id 73 stores a Long count, sets bit 1 and calls o0. e() snapshots and clears
 * the flags and sets up the list's layout manager and spacing only on a full rebind. It writes the
 * count text when the count bit or the full-rebind bit is set, then always calls h() on the
 * included binding. Y() and d0() also reach into the included binding, so its pending state counts
 * as this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.DeviceUtils;

import app.databinding.TagKeys;
import app.view.TextViewUtils;

public final class ListScreenBinding2 extends RecyclerTextBinding {

    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(5);
    public static final SparseIntArray sViewsWithIds;

    // bit 0: header, bit 1: pendingCount, bit 2: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        String[] includedLayouts = {"toolbar"};
        // The toolbar layout is included at slot 3, which the constructor casts to
        // IconTextBinding5.
        sIncludes.a(0, new int[]{3}, new int[]{R.layout.toolbar}, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public ListScreenBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: 0 the LinearLayout root, 1 the title, 2 the list, 3 the included toolbar and
        // 4 the progress bar.
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (IconTextBinding5) bindings[3], (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        ProgressBar progressBar = (ProgressBar) bindings[4];
        ViewDataBinding includedHeader = this.listItemImage;
        if (includedHeader != null) {
            includedHeader.m = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.list.setTag(null);
        this.tvTitle.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included binding also count as pending here; they are checked
        // after this binding's own flags.
        if (listItemImage.Y()) {
            return true;
        }
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included binding is reset as well, so a full rebind of this screen also covers its
        // toolbar.
        listItemImage.d0();
        o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final Long pendingCount = this.mCount;
        long pendingCountDirty = dirtyFlags & 0x6L;
        // 0x6 means the count bit or the full-rebind bit. A null count shows as "0" and a count of
        // 12 shows as "12".
        final String pendingCountText = pendingCountDirty != 0
                ? String.valueOf(pendingCount == null ? 0L : pendingCount.longValue()) : null;

        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full rebind, so the layout manager and the item decoration,
            // built from 16 dp and 6 dp converted to pixels, are set again only after d0().
            RecyclerViewBindingAdapter.setAdapter(this.list, RecyclerViewHelper.gridLayoutManager(d.getContext(), 1, 1),
                    RecyclerViewHelper.gridSpaceDecoration(1, DeviceUtils.dpToPx(16),
                    DeviceUtils.dpToPx(6), true));
        }
        if (pendingCountDirty != 0) {
            TextViewUtils.setTextIfChanged(this.tvTitle, pendingCountText);
        }
        this.listItemImage.h();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Only local field 0, the included toolbar binding, is observed. Field id 0 on it sets bit
        // 0, and anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        IconTextBinding5 changedHeader = (IconTextBinding5) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        boolean variableSet;
        if (73 == variableId) {
            this.mCount = (Long) iVariable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(73);
            o0();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
