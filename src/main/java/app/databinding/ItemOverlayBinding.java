/*
 * Holds four views of an item layout, an overlay, an icon, a divider and a label, as public final
 * fields that the constructor sets once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemOverlayBinding extends ViewDataBinding {
    // views
    public final View divider;
    public final TextView label;
    public final View overlay;
    public final ImageView icon;

    /**
     * Views are taken in overlay, icon, divider, label order.
     */
    public ItemOverlayBinding(Object component, View root,
                              View overlay, ImageView icon, View divider, TextView label) {
        super(0, root, component);
        this.overlay = overlay;
        this.icon = icon;
        this.divider = divider;
        this.label = label;
    }
}
