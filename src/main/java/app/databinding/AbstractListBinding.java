/*
 * Base binding that exposes a title, an icon, a RecyclerView and a subtitle as final view fields,
 * which a concrete subclass fills once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments run title, icon, list, subtitle; a subclass passing views in another order would
     * store them under the wrong fields.
     */
    public AbstractListBinding(Object _bindingComponent, View _root, TextView titleView, ImageView iconView, RecyclerView recyclerView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.titleView = titleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }
}
