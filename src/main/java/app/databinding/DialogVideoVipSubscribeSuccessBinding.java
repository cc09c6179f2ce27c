/*
 * Builds the VIP-success dialog's binding. mapBindings collects four ids into a five-slot array,
 * and the private constructor passes the image, title, subtitle and StateAnimatorButton to
 * AbstractImageTextButtonBinding. It then clears the root LinearLayout's tag, registers the
 * binding on the root and invalidates. It overrides none of the rebind methods, so dirty tracking
 * is left to its base classes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

/**
 * Binding of dialog_video_vip_subscribe_success: the VIP animation, its two texts and the button
 * that closes the dialog. It maps views only.
 */
public final class DialogVideoVipSubscribeSuccessBinding extends AbstractImageTextButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip_success, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public DialogVideoVipSubscribeSuccessBinding(View root, DataBindingComponent bindingComponent) {
        // The size of 5 is the four ids plus the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogVideoVipSubscribeSuccessBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the view type in the inflated layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (StateAnimatorButton) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }
}
