/*
 * Binds a user card inside a RevealFrameLayout into the ConnectingBinding fields. The card has
 * background, mask and logo images, an avatar, a name, a country row with a flag, awaiting, talent
 * and connecting texts, and a blur layout with a SwitchBox and an action text. Its only bound
 * effect is on the avatar: invalidateAll sets dirty bit 0x1 and requests a rebind, and
 * executeBindings, on seeing that bit, clears the avatar's state list animator. Since setVariable
 * stores nothing, invalidation is the only way this class sets that bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

public final class UserCardBinding2 extends app.databinding.ConnectingBinding {

    /**
     * Slot 1 has no id entry, while every other slot from 2 to 18 comes from an id here; for
     * example cv_avatar maps to slot 5, which the constructor passes third as a plain View.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_mask, 4);
        sViewsWithIds.put(R.id.cv_avatar, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_country, 7);
        sViewsWithIds.put(R.id.iv_country_flag, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.tv_awaiting, 10);
        sViewsWithIds.put(R.id.tv_talent_title, 11);
        sViewsWithIds.put(R.id.tv_talent, 12);
        sViewsWithIds.put(R.id.cl_blur, 13);
        sViewsWithIds.put(R.id.tv_connecting_blur, 14);
        sViewsWithIds.put(R.id.sb_connecting_blur, 15);
        sViewsWithIds.put(R.id.tv_connecting, 16);
        sViewsWithIds.put(R.id.tv_action, 17);
        sViewsWithIds.put(R.id.iv_logo, 18);
    }

    public UserCardBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nineteen slots: the root at 0, slot 1, and the seventeen ids above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private UserCardBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.view.View) bindings[5],
                (com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[18],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[7],
                (com.galtavik.happy.ui.widgets.SwitchBox) bindings[15],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[11]);
        // pAvatar is a base field, so its plain tag can be cleared only after the base constructor
        // has stored it.
        this.pAvatar.setTag(null);
        ((RevealFrameLayout) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags and, on a full rebind, removes the avatar's state list animator.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the flags under the lock means a rebind requested during this
            // pass sets bits for the next pass instead of having them cleared unseen.
            this.dirtyFlags = 0;
        }
        // Passing null to setStateListAnimatorCompat removes the avatar's animator after each
        // invalidation, for example once right after construction.
        if ((dirtyFlags & 0x1L) != 0) {
            StateAnimatorRoundedImageView avatar = this.pAvatar;
            avatar.setStateListAnimatorCompat(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
