/*
 * Binds a prize dialog with no variables or observed fields: mapBindings fills nine slots, the
 * root ConstraintLayout at 0 and eight id-mapped views at 1 to 8. Six go to the superclass (two
 * buttons, two text views and two images), while the parent layout and the progress bar are only
 * cast. The single dirty bit set by invalidateAll is cleared by executeBindings without any view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.databinding.TagKeys;

public final class PrizeDialogBinding extends AbstractPrizeDialogBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // In the superclass call, index 8 comes first, then 6, 3, 7, 5 and 1, so the close button
        // leads and prize_webp ends the list.
        sViewsWithIds.put(R.id.prize_webp, 1);
        sViewsWithIds.put(R.id.parent, 2);
        sViewsWithIds.put(R.id.prize_img, 3);
        sViewsWithIds.put(R.id.prize_pro, 4);
        sViewsWithIds.put(R.id.prize_title, 5);
        sViewsWithIds.put(R.id.prize_content, 6);
        sViewsWithIds.put(R.id.prize_recharge, 7);
        sViewsWithIds.put(R.id.prize_close, 8);
    }

    public long mDirtyFlags = -1L;

    public PrizeDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PrizeDialogBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root,
                (Button) binding[8], (TextView) binding[6], (ImageView) binding[3]
                , (Button) binding[7], (TextView) binding[5], (ImageView) binding[1]);
        // not kept as fields, but their view types are still checked
        ConstraintLayout parentLayout = (ConstraintLayout) binding[2];
        ProgressBar progressBar = (ProgressBar) binding[4];
        ((ConstraintLayout) binding[0]).setTag(null);
        // Stores this binding on the root under TagKeys.dataBinding.
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so every change report returns false.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }


}
