/*
 * Binds a LinearLayout with a title, a tips text, a language button, an anchor list and a start
 * button, and declares no variables. Construction maps six slots, passes five views to the
 * superclass and schedules a rebind. executeBindings just zeroes the dirty flags, so texts and
 * list contents come from whatever code uses the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class GreetSettingsBinding extends AbstractListDialogBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.greet_title, 1);
        sViewIds.put(R.id.greet_tips, 2);
        sViewIds.put(R.id.select_language, 3);
        sViewIds.put(R.id.greet_anchor_list, 4);
        sViewIds.put(R.id.start_greet_anchor, 5);
    }

    public GreetSettingsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private GreetSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives the list first and the title third, so slot numbers and argument
        // positions differ; greet_title, for example, is slot 1 but the third view passed.
        super(bindingComponent, root, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3], (Button) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Returns true for every id, including ones this layout does not know, and stores nothing.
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
