/*
 * Holds the views of a backup list page and binds no expressions. mapBindings fills a six-slot
 * array: slot 0 is a LinearLayout and slots 1 to 5 are found through the id table below.
 * executeBindings only clears the dirty flag, and setVariable reports every variable id as handled
 * without storing the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class BackupBinding extends ListPageBinding {

    /**
     * Maps each layout id to its slot in the bindings array that the constructor then casts; for
     * example, R.id.iv_backup goes to slot 5, the ImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.cl_backup, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.iv_backup, 5);
    }

    public long mDirtyFlags = -1;

    public BackupBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (View) bindings[2], (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[1]
            , bindingComponent
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under TagKeys.dataBinding so the view can lead back to
        // it.
        root.setTag(TagKeys.dataBinding, this);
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
            // A single bit is enough, as nothing in executeBindings depends on which input
            // changed.
            mDirtyFlags = 1;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
