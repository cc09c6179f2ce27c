/*
 * Binds an item card, a FrameLayout holding a content layout, an image, a coin row, several texts
 * and a flag view, into the SkuItemBinding6 fields. Variables 9 and 25 pass through setVariable
 * without being stored, so nothing is bound. executeBindings only clears the dirty word that
 * invalidateAll sets to 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.aihelp.R;

public final class SkuItemBinding7 extends app.databinding.SkuItemBinding6 {

    /**
     * The content and image ids come from one R class and the remaining ids from another; each id
     * maps to a slot, for example count_down to slot 7, which the constructor passes as the fourth
     * view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.coin_parent, 3);
        sViewsWithIds.put(com.galtavik.happy.R.id.coin, 4);
        sViewsWithIds.put(com.galtavik.happy.R.id.give_coin, 5);
        sViewsWithIds.put(com.galtavik.happy.R.id.reward_vip, 6);
        sViewsWithIds.put(com.galtavik.happy.R.id.count_down, 7);
        sViewsWithIds.put(com.galtavik.happy.R.id.price, 8);
        sViewsWithIds.put(com.galtavik.happy.R.id.item_flag, 9);
    }

    public SkuItemBinding7(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SkuItemBinding7(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.ImageView) bindings[2],
                (com.galtavik.happy.module.billing.ui.coin.SkuItemFlagView) bindings[9],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings clears every bit whatever is set, so the value 0x4 matters only in
            // making hasPendingBindings return true until the next bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variables 9 and 25 are accepted, but nothing in this layout is bound to them
        if (9 == variableId) {
            ((Integer) variable).intValue();
        } else {
            // Any id other than 9 and 25 returns false; for id 9 a value that is not an Integer
            // throws ClassCastException and a null throws NullPointerException on unboxing, and id
            // 25 behaves the same with Boolean.
            if (25 != variableId) {
                return false;
            }
            ((Boolean) variable).booleanValue();
        }
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
