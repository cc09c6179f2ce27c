/*
 * Holds the views of a layout with an avatar image, a list, a RelativeLayout container and name
 * and status texts, and leaves view lookup and binding to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnchorListBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final RecyclerView listView;
    public final RelativeLayout container;
    public final TextView nameView;
    public final TextView statusView;

    public AnchorListBinding(Object _bindingComponent, View _root, ImageView avatarView, RecyclerView listView, RelativeLayout container, TextView nameView, TextView statusView) {
        // Views arrive already found and cast, and the fields are final, so they stay fixed for
        // the binding's life.
        super(0, _root, _bindingComponent);
        this.avatarView = avatarView;
        this.listView = listView;
        this.container = container;
        this.nameView = nameView;
        this.statusView = statusView;
    }
}
