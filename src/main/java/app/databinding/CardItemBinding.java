/*
 * Abstract data binding that exposes ten views of a card item as public final fields. It declares
 * no variables, so callers read and write the views directly and any binding logic belongs to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView cover;
    public final ImageView avatar;
    public final ImageView badge;
    public final FrameLayout container;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView leftText;
    public final TextView rightText;

    /**
     * Passes 0 and the root up to ViewDataBinding, then stores each view exactly as given. The
     * fields are final, so a binding keeps the same views for its whole lifetime.
     */
    public CardItemBinding(Object _bindingComponent, View _root, CardView card, ImageView cover, ImageView avatar, ImageView badge, FrameLayout container, TextView nameText, TextView timeText, TextView countText, TextView leftText, TextView rightText) {
        super(0, _root, _bindingComponent);
        this.card = card;
        this.cover = cover;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
