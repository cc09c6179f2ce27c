/*
 * Binds a message dialog layout, a FrameLayout holding a title, body, action text and close image,
 * and hands the four views to ImageTextBinding2. Its own state is only dirtyFlags, which d0 sets
 * to 1, e resets to 0 and Y tests, each inside a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class MessageDialogBinding extends ImageTextBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.message_title, 1);
        viewIds.put(R.id.message_body, 2);
        viewIds.put(R.id.tv_action, 3);
        viewIds.put(R.id.iv_close, 4);
    }

    public long dirtyFlags = -1;

    public MessageDialogBinding(View root, DataBindingComponent component) {
        // Five slots: the four mapped views plus the frame at slot 0.
        this(root, component, ViewDataBinding.i0(component, root, 5, null, viewIds));
    }

    private MessageDialogBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The superclass order is close image, body, title, action, which is slots 4, 2, 1, 3 of
        // the id table.
        super(
                component,
                root,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]
        );

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    /**
     * Locks so that a caller on another thread sees the last value written by d0 or e.
     */
    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
