/*
 * Binds a layout whose eight slots hold a back image, a title, an online row with its image and
 * text, a coins text and a report image, and declares no variables. The views are mapped once in
 * the constructor and handed to the superclass. invalidateAll then schedules a rebind, and that
 * rebind only resets the dirty flags because executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AnchorCoinsBinding extends BaseAnchorCoinsBinding {
    /**
     * Slot numbers here must line up with the indexes read in the private constructor; slot 0 has
     * no entry and holds the FrameLayout whose tag is cleared.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.back, 1);
        sViewIds.put(net.aihelp.R.id.title, 2);
        sViewIds.put(R.id.ll_anchor_online, 3);
        sViewIds.put(R.id.iv_anchor_online, 4);
        sViewIds.put(R.id.tv_anchor_online, 5);
        sViewIds.put(R.id.tv_coins, 6);
        sViewIds.put(R.id.report, 7);
    }

    public AnchorCoinsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private AnchorCoinsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so
        // changing sViewIds means rechecking every index and cast here; a wrong view type fails
        // with ClassCastException when the binding is constructed.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (RoundedImageView) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The lock only guards the flag; requestRebind runs outside it and schedules
        // executeBindings instead of running it at once.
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
