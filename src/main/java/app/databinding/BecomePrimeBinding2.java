/*
 * Binds a layout with no bound expressions: the constructor maps the root ConstraintLayout and the
 * become_prime_bg image into a two-slot array, passes the image to the superclass and stores the
 * binding on the root under TagKeys.dataBinding. d0 sets the mask to 1, Y reports it as pending,
 * and e() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class BecomePrimeBinding2 extends SingleViewBinding2 {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.become_prime_bg, 1);
    }

    public long dirtyFlags;

    public BecomePrimeBinding2(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private BecomePrimeBinding2(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final void e() {
        // Nothing is bound, so a pass only clears the mask, after which Y returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean p0(final int variableId, final Object variable) {
        // Accepts every variable id and discards the value.
        return true;
    }
}
