/*
 * Binds a layout with a hint text, tabs, an RtlViewPager, a bottom bar with a coins text, close
 * and recharge buttons and a container frame, and declares no variables. The constructor maps ten
 * slots by id, passes nine views to the superclass in that constructor's parameter order, clears
 * one tag, tags the root with this binding and schedules a rebind. Because executeBindings writes
 * nothing, pending bindings only show whether the flags have been cleared yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class GiftPanelBinding extends TabPagerBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.cl_container, 1);
        sViewIds.put(R.id.tv_chat_gift_hint, 2);
        sViewIds.put(R.id.tab_layout, 3);
        sViewIds.put(R.id.view_pager, 4);
        sViewIds.put(R.id.btm_layout, 5);
        sViewIds.put(R.id.tv_coins, 6);
        sViewIds.put(R.id.btn_close, 7);
        sViewIds.put(R.id.btn_recharge, 8);
        sViewIds.put(R.id.fmt_container, 9);
    }

    public GiftPanelBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots cover index 0 plus the nine ids listed in sViewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private GiftPanelBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[0] goes fifth and bindings[3] sixth, matching the superclass parameters rather
        // than slot order; keep each cast in step with the view at that slot.
        super(bindingComponent, root, (FrameLayout) bindings[5], (ImageButton) bindings[7], (TextView) bindings[8], (FrameLayout) bindings[9], (FrameLayout) bindings[0], (TabLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (RtlViewPager) bindings[4]);
        // rightTab is a superclass field, already set because super has run.
        this.rightTab.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
