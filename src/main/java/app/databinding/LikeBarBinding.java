/*
 * Abstract binding that holds the views of a like bar as final fields, assigned once in the
 * constructor for subclasses to bind: a like button, a close button, a count text, an inner linear
 * layout and an outer frame layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.like.LikeButton;

public abstract class LikeBarBinding extends ViewDataBinding {

    public final LikeButton likeButton;
    public final ImageButton closeButton;
    public final LinearLayout contentLayout;
    public final FrameLayout containerLayout;
    public final TextView countView;

    public LikeBarBinding(Object bindingComponent, View root, LikeButton likeButton, ImageButton closeButton,
            LinearLayout contentLayout, FrameLayout containerLayout, TextView countView) {
        super(0, root, bindingComponent);
        this.likeButton = likeButton;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.countView = countView;
    }
}
