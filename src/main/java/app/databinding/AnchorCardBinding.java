/*
 * Binds the anchor card layout to its views. A static table maps each view id to a slot, and the
 * public constructor has ViewDataBinding.mapBindings fill a 12-slot array from the inflated root.
 * The private constructor then hands the typed views to CardItemBinding. dirtyFlags is the only
 * binding state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the instance lock. No variables are bound, so a rebind
 * only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class AnchorCardBinding extends CardItemBinding {

    /**
     * Maps each R.id to its slot in the array that mapBindings fills. Slot 0 is the layout root,
     * so ids start at 1, and the eleven entries plus the root give the count of 12 used below.
     */
    public static final SparseIntArray viewIds;

    /**
     * Starts as -1, with all bits set. The constructor's invalidateAll replaces it with 1 before
     * any caller can read it.
     */
    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card_view, 1);
        viewIds.put(R.id.iv_bg, 2);
        viewIds.put(R.id.tv_charms, 3);
        viewIds.put(R.id.tv_online, 4);
        viewIds.put(R.id.iv_star, 5);
        viewIds.put(R.id.tv_anchor_name, 6);
        viewIds.put(R.id.ll_country, 7);
        viewIds.put(R.id.iv_country_flag, 8);
        viewIds.put(R.id.tv_country, 9);
        viewIds.put(R.id.ll_video, 10);
        viewIds.put(R.id.tv_video, 11);
    }

    public AnchorCardBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    /**
     * Arguments follow CardItemBinding's parameter order, not slot order; for example, slot 8
     * (iv_country_flag) goes third. Adding a view needs a new viewIds entry, a larger count in the
     * public constructor and a cast here.
     */
    private AnchorCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[5],
                (FrameLayout) bindings[10],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[11]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
