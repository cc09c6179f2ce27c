/*
 * Binds a chat input layout to SwitchSettingBinding: a touch view, container, translate switch,
 * text field and send button. ViewDataBinding.mapBindings fills a six-slot array from the root
 * using viewIds, and the private constructor casts each slot to its widget type. The dirty flag is
 * the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.SwitchButton;

public final class ChatInputBinding3 extends SwitchSettingBinding {

    /**
     * Slot numbers for mapBindings. Slot 0 is the ConstraintLayout root, so five ids plus the root
     * give the count of 6.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.v_touch, 1);
        viewIds.put(R.id.cl_container, 2);
        viewIds.put(R.id.sb_translate, 3);
        viewIds.put(R.id.et_input, 4);
        viewIds.put(R.id.ib_send, 5);
    }

    public ChatInputBinding3(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    /**
     * Casts follow SwitchSettingBinding's parameter order: slot 2 (the container) goes first and
     * slot 1 (the touch view) goes last.
     */
    private ChatInputBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (EditText) bindings[4],
                (ImageButton) bindings[5],
                (SwitchButton) bindings[3],
                (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stores nothing and reports success for any id, so setting a variable never changes what
     * executeBindings does.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
