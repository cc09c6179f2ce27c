/*
 * Binds a VIP dialog. mapBindings fills seven slots, and six of them go to VipDialogBase: the
 * close button, the VIP button layout, the root FrameLayout and three TextViews. No expressions
 * are bound, so each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class VipDialogBinding extends VipDialogBase {

    /**
     * Slots 1 to 6 come from these ids. The root has no entry and takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_vip, 3);
        sViewsWithIds.put(R.id.btn_vip_tip, 4);
        sViewsWithIds.put(R.id.tv_vip_tip, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
    }
    public VipDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private VipDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The slots go in the order 6, 3, 0, 2, 1, 5, so the message (2) comes before the title
        // (1). All three trailing arguments are TextViews, so a swap would still compile.
        super(component, view, (ImageButton) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[0] , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        LinearLayout vipTipLayout = (LinearLayout) bindings[4];
        // rootLayout is inherited from VipDialogBase. Its tag is cleared before the binding is
        // stored on the root view.
        rootLayout.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Claims every variable id as set while storing nothing.
            return variableSet;
    }
}
