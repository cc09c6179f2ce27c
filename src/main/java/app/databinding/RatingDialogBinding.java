/*
 * Binds a layout made of a ConstraintLayout, a close icon, a thumb image, a title, five star
 * icons, a submit text, a tap hint and a hand icon. All of these except the thumb image and the
 * ConstraintLayout go to RatingActivityBinding. There are no variables or observed fields.
 * invalidateAll sets flag 1 and executeBindings clears it without touching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class RatingDialogBinding extends RatingActivityBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // The star ids are not in numeric slot order: star3 is slot 4, star2 slot 5, star4 slot 6,
        // star1 slot 7 and star5 slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_thumb, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_star3, 4);
        sViewsWithIds.put(R.id.iv_star2, 5);
        sViewsWithIds.put(R.id.iv_star4, 6);
        sViewsWithIds.put(R.id.iv_star1, 7);
        sViewsWithIds.put(R.id.iv_star5, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.tv_tap, 10);
        sViewsWithIds.put(R.id.iv_hand, 11);
    }

    public RatingDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Twelve slots: slot 0 plus the 11 ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private RatingDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Stars are passed as star1 to star5 (slots 7, 5, 4, 6, 8), between the hand icon and the
        // submit text, so the argument positions do not follow the slot numbers.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[11], (ImageView) bindings[7],
                (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[6], (ImageView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable id.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
