/*
 * Binds the sticker panel layout and drives two bound effects from a bit mask of pending changes.
 * The constructor maps the layout into a six-slot array, hands the views to the superclass and
 * calls d0, which sets bit 0x2 for a full pass. p0 stores the CallState for variable id 11 and
 * sets bit 0x1. e() takes and clears the mask under the object lock, then sets the title's
 * visibility and, on a full pass, attaches a horizontal linear layout manager to the list. Y
 * returns whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;
import app.common.CallState;
import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewBindingAdapter;
import com.galtavik.happy.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.galtavik.happy.ui.widgets.BeautyView;

public final class BeautyStickerBinding2 extends BeautyListBinding {

    /**
     * Slots 3 to 5 are found by view id; the root (slot 0), the title (slot 1) and the list (slot
     * 2) have no entry here.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.beauty_retract, 3);
        VIEW_IDS.put(R.id.tv_guide_effects, 4);
        VIEW_IDS.put(R.id.bv_sticker, 5);
    }

    /**
     * Bit 0x1 marks a new CallState and bit 0x2 a full pass; every read and write goes through a
     * synchronized block on this.
     */
    public long dirtyFlags;

    public BeautyStickerBinding2(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    private BeautyStickerBinding2(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[2], (BeautyView) bindings[5], (TextView) bindings[4]);
        // All bits are set only until d0 below replaces the mask with 2.
        this.dirtyFlags = -1L;
        this.title.setTag(null);
        this.recyclerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CallState adapter = this.mSourceAdapter;
        // After construction the mask is 2, so stateBits is 2 and both the title and the list are
        // bound; a later p0 leaves only 0x1, so only the title's visibility is refreshed.
        final long stateBits = dirtyFlags & 0x3L;
        int titleVisibility = 0;
        if (stateBits != 0L) {
            // A null CallState counts as not normal, so the title gets visibility 8 (GONE).
            final boolean normal = adapter == CallState.NORMAL;
            if (stateBits != 0L) {
                dirtyFlags |= normal ? 0x8L : 0x4L;
            }
            // The title is only shown in the normal state.
            titleVisibility = normal ? 0 : 8;
        }
        if ((0x3L & dirtyFlags) != 0x0L) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Runs only when bit 0x2 is set, which only d0 does, so the layout manager is not
            // replaced when the CallState changes.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, RecyclerViewHelper.linearLayoutManager(this.d.getContext(), 0));
        }
    }

    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void d0() {
        synchronized (this) {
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
        if (11 != variableId) {
            return false;
        }
        this.mSourceAdapter = (CallState) variable;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(11);
        this.o0();
        return true;
    }
}
