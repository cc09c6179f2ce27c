/*
 * Builds the binding straight from an inflated panel. mapBindings walks the root and fills four
 * slots: slot 0 with the root LinearLayout and slots 1 to 3 with the views whose ids sViewsWithIds
 * lists. The constructor then hands those slots to RecyclerLayoutBinding in the order it expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;

/**
 * Binding of video_recharge, the call's recharge panel: the touch area above it that closes it,
 * the gem balance and the grid of coin packages. It maps views only.
 */
public final class VideoRechargeBinding extends RecyclerLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array; the 4 passed to mapBindings must stay
     * one above the highest slot here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_touch, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public VideoRechargeBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private VideoRechargeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[2], (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this object under the data binding tag means DataBindingUtil.getBinding on the
        // root returns this binding.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }
}
