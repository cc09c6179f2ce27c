/*
 * Binds a layout holding a more button inside a FrameLayout, with no bound expressions. The
 * constructor maps the root and the more image into a two-slot array, passes both to the
 * superclass, and stores the binding on the root under TagKeys.dataBinding. d0 sets the mask to 2,
 * Y reports it as pending, and e() only clears it; p0 accepts variable id 12 alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;
import com.galtavik.happy.R;
import conversation.ConversationModel;

public final class MoreButtonBinding extends BaseViewBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.more, 1);
    }

    public long dirtyFlags;

    public MoreButtonBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private MoreButtonBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slot 0, the root FrameLayout itself, is handed to the superclass as a view, alongside
        // the more image in slot 1.
        super(bindingComponent, view, (FrameLayout) bindings[0], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((FrameLayout) this.mTag).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final void e() {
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
            // The mask value 2 only makes Y report a pending pass; e() tests no bit.
            this.dirtyFlags = 2L;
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
        if (12 != variableId) {
            return false;
        }
        // The cast makes a value of another type throw ClassCastException; no field or flag
        // changes.
        final ConversationModel model = (ConversationModel) variable;
        return true;
    }
}
