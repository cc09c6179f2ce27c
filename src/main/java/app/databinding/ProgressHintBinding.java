/*
 * Binds a progress hint layout. Three id-mapped views, the progress image and the hint and time
 * texts, are handed to IconTextBinding3, and the root FrameLayout sits in slot 0. With no bound
 * expressions, each pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class ProgressHintBinding extends IconTextBinding3  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv_progress, 3);
    }
    public ProgressHintBinding(View view, DataBindingComponent component) {
        // Four slots: the root plus the three ids in the table.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ProgressHintBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Unlike most bindings here, this superclass takes the root view first and the binding
        // component last.
        super(view, (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , component
            );
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        // Triggers the first pass. Since that pass only clears the flag, the views stay as they
        // were inflated.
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
        // Every id counts as set, though no variable exists to hold it.
        boolean variableSet = true;
            return variableSet;
    }
}
