/*
 * Binding for a report dialog with eight ID'd views under a LinearLayout root, all passed to
 * ItemGridBaseBinding. Its one variable, id 7, is a ShareDialog listener stored straight into the
 * base's listener field. Storing it marks no dirty bit and calls no o0, so nothing is redrawn for
 * it. e only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.ShareDialog;

public final class ReportDialogBinding extends ItemGridBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 8 feed the constructor, and the base receives them in the order 1, 3, 2, 5,
        // 7, 4, 8, 6. view_check (slot 5) is the only FrameLayout among them.
        sViewsWithIds.put(R.id.tv_belong, 1);
        sViewsWithIds.put(R.id.tv_report, 2);
        sViewsWithIds.put(R.id.tv_jid, 3);
        sViewsWithIds.put(R.id.view_confirm_hint, 4);
        sViewsWithIds.put(R.id.view_check, 5);
        sViewsWithIds.put(R.id.view_wrong, 6);
        sViewsWithIds.put(R.id.view_confirm, 7);
        sViewsWithIds.put(R.id.view_ok, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Only id 7 is accepted; every other id returns false.
        if (7 != variableId) {
            return false;
        }
        // A value of the wrong type throws ClassCastException, while null is stored as is.
        this.listener = (ShareDialog.ShareDialogListener) variable;
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public ReportDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ReportDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (FrameLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // The full-rebind state here is 2. e clears it without touching any view.
            this.mDirtyFlags = 2L;
        }
        o0();
    }
}
