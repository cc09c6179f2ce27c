/*
 * Binds a gift panel layout with a touch view, a tab strip, a wrap-content view pager, coin and
 * recharge texts and a countdown row, and hands them to TabsBinding2. Eleven ids fill slots 1 to
 * 11 and slot 0 is read as a LinearLayout, so the array holds twelve views. Its only own state is
 * dirtyFlags, which d0 sets to 1, e clears and Y tests, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

import android.widget.ImageView;


public final class GiftPanelBinding2 extends TabsBinding2 {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.v_touch, 1);
        viewIds.put(R.id.cl_container, 2);
        viewIds.put(R.id.tv_gift_hint, 3);
        viewIds.put(R.id.tab_layout, 4);
        viewIds.put(R.id.view_pager, 5);
        viewIds.put(R.id.bottom_content, 6);
        viewIds.put(R.id.iv_coins_small, 7);
        viewIds.put(R.id.tv_coins, 8);
        viewIds.put(R.id.tv_recharge, 9);
        viewIds.put(R.id.count_down_view, 10);
        viewIds.put(R.id.tv_count_down, 11);
    }

    public long dirtyFlags = -1;

    public GiftPanelBinding2(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.i0(component, root, 12, null, viewIds));
    }

    private GiftPanelBinding2(View root, DataBindingComponent component, Object[] bindings) {
        // The superclass takes slots 6, 2, 10, 4, 8, 11, 3, 9, 1, 5. By the id table these are
        // bottom content, container, countdown view, tab layout, coins text, countdown text, gift
        // hint, recharge, touch view and pager.
        super(
                component,
                root,
                (LinearLayout) bindings[6],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[10],
                (TabLayout) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (View) bindings[1],
                (WrapContentViewPager) bindings[5]
        );

        ImageView smallCoinsIcon = (ImageView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // d0 runs only after every view field and both tags are set, so anything it triggers sees
        // a complete binding.
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
