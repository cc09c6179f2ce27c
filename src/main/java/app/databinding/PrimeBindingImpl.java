/*
 * Binding for a layout with a FrameLayout root and five views found by id, including become_prime
 * and prime_icon. The root, a progress bar and three texts go to the base class. With no
 * variables, rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class PrimeBindingImpl extends ProgressDialogBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // consume_gems_pro fills slot 1 and is cast to ProgressBar in the constructor. The view
        // with that id must therefore be a ProgressBar, or construction throws ClassCastException.
        viewIdToIndex.put(R.id.consume_gems_pro, 1);
        viewIdToIndex.put(R.id.prime_require_coins, 2);
        viewIdToIndex.put(R.id.become_prime, 3);
        viewIdToIndex.put(R.id.consume_tips, 4);
        viewIdToIndex.put(R.id.prime_icon, 5);
    }

    public PrimeBindingImpl(View root, DataBindingComponent bc) {
        this(root, bc, mapBindings(bc, root, 6, null, viewIdToIndex));
    }

    private PrimeBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        // Slot 0, the FrameLayout root, reaches the base class as container. That is why its tag
        // is cleared through this.container below and not through bindings[0].
        super(bc, root, (TextView) bindings[3], (FrameLayout) bindings[0], (ProgressBar) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        ImageView primeIcon = (ImageView) bindings[5];
        // Replaced right away by the 1 that invalidateAll writes at the end of the constructor.
        this.dirtyFlags = -1;
        this.container.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        // No observed fields, so field changes never request a rebind.
        return false;
    }
}
