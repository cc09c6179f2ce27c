/*
 * Binding for a feedback dialog with a flex layout, an edit field, a size text, and submit and
 * close controls. Eight ids map to slots 1 to 8, and the private constructor passes seven of the
 * found views, root FrameLayout included, to the ComplainMessageBinding parent. It binds no
 * variables, so mDirtyFlags only flags a pending rebind: d0 sets it and e clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class FeedbackDialogBinding extends ComplainMessageBinding  {

    /**
     * Slot 2 takes its title id from a library's R class rather than the app's own.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(net.aihelp.R.id.title, 2);
        sViewsWithIds.put(R.id.fbl, 3);
        sViewsWithIds.put(R.id.fl_edit, 4);
        sViewsWithIds.put(R.id.et, 5);
        sViewsWithIds.put(R.id.text_size, 6);
        sViewsWithIds.put(R.id.view_submit, 7);
        sViewsWithIds.put(R.id.view_close, 8);
    }
    public long mDirtyFlags = -1L;

    public FeedbackDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 is slot 0 plus the eight ids listed.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FeedbackDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Parent parameter order: edit field (slot 5), flex layout (3), size text (6), title (2),
        // root frame (0), close image (8), submit text (7).
        super(bindingComponent, root
            , (android.widget.EditText) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean variableSet = true;
            // Reports success for any id while keeping nothing.
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
