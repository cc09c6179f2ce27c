/*
 * Binds the home screen's pager and bottom menu into QcHomeBinding. mapBindings fills three slots:
 * the root FrameLayout at 0, the QcHomeViewPager at 1 and the QcBottomView at 2. Nothing is bound
 * by expression, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;
import com.galtavik.happy.random.QcBottomView;
import com.galtavik.happy.random.QcHomeViewPager;

public final class QcHomeBinding2 extends QcHomeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.qc_home_vp, 1);
        sViewsWithIds.put(R.id.qc_bottom_menu, 2);
    }
    public QcHomeBinding2(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private QcHomeBinding2(View view, DataBindingComponent component, Object[] bindings) {
        // The bottom menu at slot 2 goes before the pager at slot 1, which is the order the
        // superclass constructor takes.
        super(component, view, (QcBottomView) bindings[2]
            , (QcHomeViewPager) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Comes after the binding is stored on the root, so the scheduled pass finds a fully built
        // binding.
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
        // Always returns false, so no field change reaches the views.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
