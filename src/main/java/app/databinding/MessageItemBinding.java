/*
 * Holds the views of two different item layouts in one type, chosen by which constructor builds
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageItemBinding extends ViewDataBinding {
    /**
     * Typed as Object because it is an ImageView from the first constructor and an
     * IconTextBinding5 from the second; callers must cast to match.
     */
    public final Object leadingView;
    /**
     * A RadioButton or a RecyclerView, depending on the constructor.
     */
    public final View contentView;
    public final TextView titleView;
    /**
     * Set only by the first constructor; after the second it stays null.
     */
    public Object avatarView;
    public final TextView detailView;

    public MessageItemBinding(Object _bindingComponent, View _root, ImageView leadingView, RadioButton contentView, ImageView avatarView, TextView titleView, TextView detailView) {
        super(0, _root, _bindingComponent);
        this.leadingView = leadingView;
        this.contentView = contentView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    public MessageItemBinding(Object _bindingComponent, View _root, TextView titleView, IconTextBinding5 leadingView, RecyclerView contentView, TextView detailView) {
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.leadingView = leadingView;
        this.contentView = contentView;
        this.detailView = detailView;
    }
}
