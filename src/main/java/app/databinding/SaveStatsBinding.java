/*
 * Binds a stats row. mapBindings fills four slots, and the best, count and tag texts plus the root
 * LinearLayout go to FourTextBinding. No expressions are bound, so each pass only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class SaveStatsBinding extends FourTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.save_count, 1);
        sViewsWithIds.put(R.id.save_tag, 2);
        sViewsWithIds.put(R.id.save_best, 3);
    }
    public SaveStatsBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private SaveStatsBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The slots go in the order 3, 1, 0, 2, so the root itself is passed as the third
        // argument, between two TextViews.
        super(component, view, (TextView) bindings[3]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // buttonContainer is inherited from FourTextBinding. Its tag is cleared before this
        // binding is stored on the root view.
        buttonContainer.setTag(null);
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
            // Reports every variable id as handled even though nothing is stored.
            return variableSet;
    }
}
