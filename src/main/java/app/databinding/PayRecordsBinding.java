/*
 * Binds a recent-payments list screen with no bound expressions: a header, a hint text, an
 * empty-state view, a pull-to-refresh layout and a recycler list. The constructor maps them into a
 * six-slot array in id order, hands them to the superclass in a different order, and stores the
 * binding on the root under TagKeys.dataBinding. d0 marks one pass, Y reports it, and e() only
 * clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public final class PayRecordsBinding extends MessageListBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.recent_pay_header, 1);
        VIEW_IDS.put(R.id.tv_head_hint, 2);
        VIEW_IDS.put(R.id.empty_view, 3);
        VIEW_IDS.put(R.id.refresh_layout, 4);
        VIEW_IDS.put(R.id.recycle_view, 5);
    }

    public long dirtyFlags;

    public PayRecordsBinding(final View view, final DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }

    private PayRecordsBinding(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The superclass takes the empty view, header, list, refresh layout and hint, which are
        // slots 3, 1, 5, 4 and 2 in that order.
        super(bindingComponent, view, (EmptyDataView) bindings[3], (MessageChatHeader) bindings[1], (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Every variable id is accepted; nothing is stored.
        return true;
    }
}
