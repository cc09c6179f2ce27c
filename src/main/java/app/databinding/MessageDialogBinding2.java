/*
 * Binds a message dialog to ImageThreeTextBinding: a title, body, action text and close icon under
 * a FrameLayout root. mapBindings fills five slots using viewIds. The private constructor casts
 * them, clears the root's tag, registers itself on the root and calls invalidateAll. Afterwards
 * only dirtyFlags changes; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class MessageDialogBinding2 extends ImageThreeTextBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.message_title, 1);
        viewIds.put(R.id.message_body, 2);
        viewIds.put(R.id.tv_action, 3);
        viewIds.put(R.id.iv_close, 4);
    }

    public MessageDialogBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, viewIds));
    }

    /**
     * Slots go to super in the order close icon (4), body (2), title (1), action (3). This matches
     * ImageThreeTextBinding's parameters rather than slot order.
     */
    private MessageDialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is written before requestRebind. A hasPendingBindings check after this call is
     * therefore true until the scheduled executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
