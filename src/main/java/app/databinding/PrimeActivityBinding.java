/*
 * Binds a layout with two included layouts, a become-prime card and a default bottom section,
 * along with a header, a RecyclerView and several containers that go to ActivityPrimeBinding. The
 * constructor maps 15 slots, keeps both includes in its own fields, links them back to this
 * binding and invalidates everything. hasPendingBindings, invalidateAll and executeBindings each
 * handle this binding's flags first, then the card include, then the bottom include. Variable 33
 * is accepted but its value is not kept, and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;

public final class PrimeActivityBinding extends ActivityPrimeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Card include taken from slot 3 and typed as ProgressDialogBinding.
     */
    public final ProgressDialogBinding primeCardInclude;
    /**
     * Bottom include taken from slot 4 and typed as DescriptionBinding.
     */
    public final DescriptionBinding bottomInclude;

    static {
        // Fifteen slots. The arrays below pair slot 3 with R.layout.become_prime_card_layout and
        // slot 4 with R.layout.prime_activity_bottom_default, and the constructor reads the
        // includes back from those slots.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.a(1, new int[]{3}, new int[]{R.layout.become_prime_card_layout}, new String[]{"become_prime_card_layout"});
        sIncludes.a(2, new int[]{4}, new int[]{R.layout.prime_activity_bottom_default}, new String[]{"prime_activity_bottom_default"});
        // Id-mapped views take slots 5 to 14. parent_layout, space_top, space_1 and enjoy_parent
        // are mapped but never passed on.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.parent_layout, 5);
        sViewsWithIds.put(R.id.space_top, 6);
        sViewsWithIds.put(R.id.space_1, 7);
        sViewsWithIds.put(R.id.enjoy_parent, 8);
        sViewsWithIds.put(R.id.enjoy_prime, 9);
        sViewsWithIds.put(R.id.recycle_view, 10);
        sViewsWithIds.put(R.id.space_2, 11);
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.bottom_parent, 13);
        sViewsWithIds.put(R.id.purchase_des, 14);
    }

    public PrimeActivityBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private PrimeActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views go in the superclass order: bottom parent (13), enjoy_prime text (9), header (12),
        // purchase description (14), the slot 2 container, the RecyclerView (10), space_2 (11) and
        // the slot 1 frame.
        super(bindingComponent, root, (ConstraintLayout) bindings[13], (TextView) bindings[9],
                (MessageChatHeader) bindings[12], (TextView) bindings[14], (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[10], (Space) bindings[11], (FrameLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primeCardInclude = (ProgressDialogBinding) bindings[3];
        // Links the include back so that its rebind requests pass through this binding. The check
        // skips a slot that mapping left empty.
        if (this.primeCardInclude != null) {
            this.primeCardInclude.mContainingBinding = this;
        }
        this.bottomInclude = (DescriptionBinding) bindings[4];
        if (this.bottomInclude != null) {
            this.bottomInclude.mContainingBinding = this;
        }
        // Clears the mapping tags on the two container fields held by the superclass.
        this.purchaseContainer.setTag(null);
        this.cardContainer.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.primeCardInclude.hasPendingBindings()) {
            return true;
        }
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is this binding's full-invalidation bit. Both includes are then invalidated, so
            // the next executeBindings has work in all three.
            this.mDirtyFlags = 2L;
        }
        this.primeCardInclude.invalidateAll();
        this.bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 33 is the only id accepted. The value is unboxed and discarded, so a null there throws
        // NullPointerException; any other id returns false.
        if (33 == variableId) {
            ((Boolean) variable).booleanValue();
            return true;
        }
        return false;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Bits are cleared before h() runs on the card include and then on the bottom include.
            this.mDirtyFlags = 0L;
        }
        this.primeCardInclude.h();
        this.bottomInclude.h();
    }
}
