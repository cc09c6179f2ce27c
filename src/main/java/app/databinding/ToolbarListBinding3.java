/*
 * Binds a list screen whose root LinearLayout holds an included toolbar binding, a RecyclerView
 * and a title TextView. The toolbar binding is kept in mTag and driven together with this one: d0
 * also calls its d0, Y also asks its Y, and e also calls its h. On a full pass e pads the root by
 * the status bar inset and sets up the list's layout manager and divider decoration; n0 marks bit
 * 1 when the toolbar reports field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

public final class ToolbarListBinding3 extends BaseViewBinding {
    public static final ViewDataBinding.d_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        // The includes table is sized 4 and is given index 0, index 2, R.layout.toolbar and the
        // name "toolbar"; the constructor then casts bindings[2] to IconTextBinding5.
        ViewDataBinding.d_2 includedLayouts = new ViewDataBinding.d_2(4);
        sIncludes = includedLayouts;
        includedLayouts.a(0, new int[]{2}, new int[]{R.layout.toolbar}, new String[]{"toolbar"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the title view at index 3 needs an id entry; index 0, the root, and index 1, the
        // RecyclerView, are not mapped here.
        sparseIntArray.put(R.id.tv_title, 3);
    }

    public ToolbarListBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarListBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives 1 and then the toolbar from index 2, the list from index 1 and
        // the title from index 3.
        super(bindingComponent, root, 1, (IconTextBinding5) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The toolbar binding is read back from mTag rather than from bindings[2], and it is
        // checked for null before use.
        IconTextBinding5 iconTextBinding = (IconTextBinding5) this.mTag;
        // the included toolbar binding reports changes to this binding
        if (iconTextBinding != null) {
            iconTextBinding.m = this;
        }
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // The root layout is kept in mboundView0 because e sets its top padding.
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        ((RecyclerView) this.mRoot).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // Bit 2 is the full-pass bit; bit 1 is only ever set by n0.
            this.mDirtyFlags = 2L;
        }
        ((IconTextBinding5) this.mTag).d0();
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            // This binding counts as pending if its own flags are set or, failing that, if the
            // toolbar binding reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return ((IconTextBinding5) this.mTag).Y();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only on a full pass: the top padding becomes UIHelper.getInsetStatusBarHeight, and the
        // RecyclerView gets a linear layout manager from RecyclerViewHelper and a divider
        // decoration built with DeviceUtils.dpToPx(16); the toolbar's h then runs after this block
        // on every pass, whatever the flags.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, UIHelper.getInsetStatusBarHeight(this.d.getContext()));
            RecyclerViewBindingAdapter.setAdapter((RecyclerView) this.mRoot, RecyclerViewHelper.linearLayoutManager(this.d.getContext(), 1), RecyclerViewHelper.listItemDividerDecoration(this.d.getContext(), false, false, DeviceUtils.dpToPx(16)));
        }
        ((IconTextBinding5) this.mTag).h();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        // Local field 0 is the toolbar binding; only its field id 0 marks bit 1 and returns true,
        // and every other pair returns false.
        if (localFieldId == 0) {
            IconTextBinding5 iconTextBinding = (IconTextBinding5) obj;
            boolean changed = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    // changed is set inside the lock together with the bit, so a true result
                    // always means bit 1 was recorded.
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }
}
