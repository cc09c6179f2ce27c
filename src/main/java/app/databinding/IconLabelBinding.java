/*
 * Maps a row layout's icon, left text and right image into a four-slot array and passes them to
 * ImagePairBinding. Nothing is bound from variables: invalidateAll sets bit 1 and schedules a
 * rebind, and executeBindings only clears mDirtyFlags. hasPendingBindings therefore reports true
 * until that clearing pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class IconLabelBinding extends ImagePairBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }

    public IconLabelBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private IconLabelBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The right image in slot 3 goes before the text view in slot 2, to match the base
        // constructor's parameter order.
        super(bindingComponent, view, (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2]);
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
