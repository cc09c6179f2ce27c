/*
 * Binds a 25-slot layout: a ConstraintLayout at slot 0 plus 24 id-mapped views, including an
 * action bar, a back icon, coin and id texts, four point texts and a delete button. Sixteen of
 * these are passed to FragmentDeleteAccountBinding. cl_info_1, cl_info_2, iv_coins, the four
 * ll_info containers and cl_bottom are mapped but not kept by this class. With no variables or
 * observed fields, mDirtyFlags only records whether invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class PointsInfoBinding extends FragmentDeleteAccountBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids take slots 1 to 24. Slot 0 is left for the ConstraintLayout whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_back, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_1, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.cl_info_1, 4);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_id, 5);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_coins, 6);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_coins, 7);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_coins_count, 8);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_2, 9);
        sViewsWithIds.put(com.galtavik.happy.R.id.cl_info_2, 10);
        sViewsWithIds.put(com.galtavik.happy.R.id.ll_info_1, 11);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_point_1, 12);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_4, 13);
        sViewsWithIds.put(com.galtavik.happy.R.id.ll_info_2, 14);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_point_2, 15);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_5, 16);
        sViewsWithIds.put(com.galtavik.happy.R.id.ll_info_3, 17);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_point_3, 18);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_6, 19);
        sViewsWithIds.put(com.galtavik.happy.R.id.ll_info_4, 20);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_point_4, 21);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_7, 22);
        sViewsWithIds.put(com.galtavik.happy.R.id.cl_bottom, 23);
        sViewsWithIds.put(com.galtavik.happy.R.id.btn_delete, 24);
    }

    public PointsInfoBinding(View root, DataBindingComponent bindingComponent) {
        // 25 is one more than the highest slot in sViewsWithIds (24), so adding a slot past 24
        // means raising this size as well.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private PointsInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: action bar (1),
        // delete button (24), back icon (2), the tv_1, tv_2 and tv_4 to tv_7 texts, the coin texts
        // (6, 8), the id text (5), then the four point texts (12, 15, 18, 21).
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[24], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[13], (TextView) bindings[16],
                (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[6], (TextView) bindings[8],
                (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[18],
                (TextView) bindings[21]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable id.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
