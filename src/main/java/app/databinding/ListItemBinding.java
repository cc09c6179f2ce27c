/*
 * Abstract base for a list row that holds a header text, a rounded avatar, a name text and a
 * subtitle text. The three TextView parameters cannot be told apart by type, so callers must pass
 * them in exactly this order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public ListItemBinding(Object _bindingComponent, View _root, android.widget.TextView headerText, com.makeramen.roundedimageview.RoundedImageView avatarImage, android.widget.TextView nameText, android.widget.TextView subtitleText) {
        super(0, _root, _bindingComponent);
        this.headerText = headerText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    public final android.widget.TextView headerText;

    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;

    public final android.widget.TextView nameText;

    public final android.widget.TextView subtitleText;

}
