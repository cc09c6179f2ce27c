/*
 * Binds a block with a title, a count, a hint and a flexbox of tags. The constructor passes the
 * four looked-up views to the parent, clears the root LinearLayout's plain tag, stores itself on
 * the passed view and calls d0. The remaining methods only track a dirty flag: Y is true while
 * dirtyFlags is nonzero, e resets it to 0, and p0 accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.galtavik.happy.R;

public final class TagsBinding extends FlexTagsBinding {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_count, 2);
        viewIdMap.put(R.id.tv_hint, 3);
        viewIdMap.put(R.id.fbl, 4);
    }

    public TagsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 5, null, viewIdMap));
    }

    private TagsBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The parent order is flexbox (4), count (2), hint (3), title (1). The three TextViews
        // share a type, so this order alone decides which parent field each one fills.
        super(bindingComponent, view, (FlexboxLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
