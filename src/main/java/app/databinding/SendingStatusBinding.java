/*
 * Binds a sending-status layout with no variables. Only the progress bar in slot 1 is passed to
 * LoadingBaseBinding, while slot 2, found by its send_failed id, is mapped but not kept. Binding
 * consists of setting and then clearing one dirty bit, and setVariable reports true for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class SendingStatusBinding extends LoadingBaseBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.sending, 1);
        viewIds.put(R.id.send_failed, 2);
    }

    public SendingStatusBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private SendingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ContentLoadingProgressBar) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Starts at -1 and becomes 1 after invalidateAll, so hasPendingBindings stays true until
     * executeBindings resets it to zero.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; the views keep whatever state the layout gave them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
