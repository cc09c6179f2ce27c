/*
 * Keeps a divider, an avatar image, a title, a ConstraintLayout and a RecyclerView as final fields
 * for a subclass binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutRecyclerBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView avatarView;
    public final RecyclerView listView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;

    /**
     * Unlike its sibling bindings, this constructor takes the root first and the binding component
     * last, so callers must order their arguments to match.
     */
    public LayoutRecyclerBinding(View _root, View divider, ImageView avatarView, TextView titleView, ConstraintLayout rootLayout, RecyclerView listView, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.avatarView = avatarView;
        this.listView = listView;
        this.titleView = titleView;
    }
}
