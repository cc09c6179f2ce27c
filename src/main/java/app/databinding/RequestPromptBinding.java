/*
 * Binds a request prompt layout with a tip text, a description and a request button, and no bound
 * expressions. The constructor maps these and the root LinearLayout into a four-slot array and
 * stores the binding on the root under TagKeys.dataBinding. d0 sets the mask to 1, Y reports it as
 * pending, and e() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;

public final class RequestPromptBinding extends ButtonTwoTextBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_tip, 1);
        VIEW_IDS.put(R.id.tv_desc, 2);
        VIEW_IDS.put(R.id.btn_request, 3);
    }

    public long dirtyFlags;

    public RequestPromptBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private RequestPromptBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // This superclass takes the root first and the binding component last, with the button,
        // description and tip as slots 3, 2 and 1.
        super(view, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean p0(final int variableId, final Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public final void e() {
        // Nothing is bound, so a pass only clears the mask, after which Y returns false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
