/*
 * Binds a page whose views include a header, a coupon hint, a list, a countdown view and a support
 * view inside a content container. The constructor hands five of the looked-up views to the
 * parent, clears the root FrameLayout's plain tag, stores itself on the passed view and marks
 * itself dirty through d0. No method writes to a view: e only clears dirtyFlags, p0 accepts every
 * property id and n0 reports no change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.billing.ui.support.ShowSupportView;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.CountDownView;

import net.aihelp.R;

public final class CoinsPageBinding extends ChatHeaderBinding3 {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.content, 1);
        // content comes from the imported R class, while the other ids are fully qualified because
        // Java allows only one imported class named R.
        viewIdMap.put(com.galtavik.happy.R.id.coins_header, 2);
        viewIdMap.put(com.galtavik.happy.R.id.coupon_hint, 3);
        viewIdMap.put(com.galtavik.happy.R.id.recycle_view, 4);
        viewIdMap.put(com.galtavik.happy.R.id.cdv, 5);
        viewIdMap.put(com.galtavik.happy.R.id.layout_support, 6);
    }

    public CoinsPageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The 7 here is one more than viewIdMap's highest index, 6, so the constructor below can
        // read bindings[0] through bindings[6].
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 7, null, viewIdMap));
    }

    private CoinsPageBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow the parent's parameter order, not index order: 5, 2, 3, 6, 4.
        super(bindingComponent, view, (CountDownView) bindings[5], (MessageChatHeader) bindings[2], (TextView) bindings[3], (ShowSupportView) bindings[6], (RecyclerView) bindings[4]);

        CountDownView cdv = (CountDownView) bindings[5];
        MessageChatHeader coinHeader = (MessageChatHeader) bindings[2];
        LinearLayout content = (LinearLayout) bindings[1];


        ((FrameLayout) bindings[0]).setTag(null);

        view.setTag(TagKeys.dataBinding, this);

        d0();
    }

    @Override
    public boolean Y() {
        // The read happens under the same lock as the writes in d0 and e, because a plain long
        // field is not guaranteed to be read atomically across threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        o0();
    }

    @Override
    public boolean n0(int localFieldId, int num2, Object o) {
        return false;
    }

    @Override
    public boolean p0(int propertyId, Object value) {
        return true;
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
