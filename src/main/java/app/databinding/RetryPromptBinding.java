/*
 * Binds a retry prompt layout that has no variables. The constructor collects eight views into an
 * array and passes seven of them to RetryBaseBinding. executeBindings only clears the dirty flag,
 * so this class never writes to those views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class RetryPromptBinding extends RetryBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 7. Slot 0 is not listed here and is cast to FrameLayout in the constructor.
        viewIndexes.put(R.id.ly_prompt, 1);
        viewIndexes.put(R.id.failed_icon, 2);
        viewIndexes.put(R.id.result_desc, 3);
        viewIndexes.put(R.id.ly_retry, 4);
        viewIndexes.put(R.id.img_refresh, 5);
        viewIndexes.put(R.id.tv_retry, 6);
        viewIndexes.put(R.id.loading, 7);
    }

    public RetryPromptBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private RetryPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (FrameLayout) bindings[7], (LinearLayout) bindings[1], (RelativeLayout) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6]);
        // Stores this binding on the root view after clearing rootLayout's tag, so the binding can
        // be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean n0(int localFieldId, int fieldId, Object object) {
        // No local fields exist, so no change is ever reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored; nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there is nothing to write.
            this.dirtyFlags = 0;
        }
    }
}
