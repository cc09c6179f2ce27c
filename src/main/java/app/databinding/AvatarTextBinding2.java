/*
 * Abstract holder for a layout with a rounded avatar, a text view and a ConstraintLayout
 * container. It passes 0 as the first ViewDataBinding constructor argument and leaves all refresh
 * logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarTextBinding2 extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final TextView textView;

    /**
     * Holds the container passed as the constructor's last argument, despite the flag-like name.
     */
    public final ConstraintLayout mFlag;

    public AvatarTextBinding2(Object bindingComponent, View root
            , RoundedImageView imageView25, TextView textView
            , ConstraintLayout container) {
        super(0, root, bindingComponent);
        this.avatar = imageView25;
        this.textView = textView;
        this.mFlag = container;
    }
}
