/*
 * Maps a match screen's views into its base class, including a ViewStub wrapped in a
 * ViewStubProxy, and binds no data of its own. Dirty-flag handling uses the same one-bit scheme as
 * the other variable-free layouts. The difference is that executeBindings also calls h() on
 * component.a when that is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.galtavik.happy.R;

public final class MatchLayoutBinding extends SelectableItemBinding {

    /**
     * View ids for slots 1 to 9; slot 0 is the root FrameLayout and has no id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_match_my_logo, 1);
        sViewsWithIds.put(R.id.ll_match_top_menu, 2);
        sViewsWithIds.put(R.id.iv_match_sex_logo, 3);
        sViewsWithIds.put(R.id.iv_match_filter, 4);
        sViewsWithIds.put(R.id.fl_match_bottom, 5);
        sViewsWithIds.put(R.id.cb_match_camera, 6);
        sViewsWithIds.put(R.id.iv_match_qm, 7);
        sViewsWithIds.put(R.id.iv_match_back, 8);
        sViewsWithIds.put(R.id.iv_match_exit, 9);
    }
    public long mDirtyFlags = -1L;

    public MatchLayoutBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots: the root plus the nine id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MatchLayoutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 holds the ViewStub for vs_match_my_logo, which reaches the base class wrapped in
        // a ViewStubProxy; the other views are passed as they are.
        super(bindingComponent, root, (CheckBox) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[8], (AppCompatImageView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[2], new ViewStubProxy((ViewStub) bindings[1]));
        ((FrameLayout) bindings[0]).setTag(null);
        this.component.d = this;
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing is bound from variables.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // No observed fields, so every change report returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // component.a may be null, so h() is called on it only when it is set, after the flags are
        // cleared.
        ViewDataBinding stubBinding = this.component.a;
        if (stubBinding != null) {
            stubBinding.h();
        }
    }

}
