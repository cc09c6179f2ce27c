/*
 * Abstract holder that keeps a title, a subtitle, a rounded avatar and the root ConstraintLayout
 * of a list item, doing nothing beyond storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ConstraintItemBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final ConstraintLayout rootLayout;

    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Views arrive as title, avatar, subtitle, root, which is not the field order; the two
     * TextViews share a type, so swapping them still compiles.
     */
    public ConstraintItemBinding(Object obj, View view, TextView textView, RoundedImageView roundedImageView, TextView textView2, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.titleView = textView;
        this.avatarView = roundedImageView;
        this.subtitleView = textView2;
        this.rootLayout = constraintLayout;
    }
}
