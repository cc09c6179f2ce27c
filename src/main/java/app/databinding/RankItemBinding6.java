/*
 * Abstract base for a rank list row. It keeps final references to a frame, a rounded avatar, an
 * icon, a layout and three text views, all given once in the constructor. The bound
 * CharmingRankItem sits in a public field, and subclasses provide setRankItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.rank.CharmingRankItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RankItemBinding6 extends ViewDataBinding {
    public final FrameLayout frameView;
    public final RoundedImageView avatarView;
    public final ImageView iconView;
    public final LinearLayout layoutView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * Defaults to null, and the base never writes it, so only subclass code can fill it.
     */
    public CharmingRankItem rankItem;

    public RankItemBinding6(Object _bindingComponent, View root,
                               FrameLayout frameView,
                               RoundedImageView avatarView,
                               ImageView iconView,
                               LinearLayout layoutView,
                               TextView titleText,
                               TextView subtitleText,
                               TextView valueText) {
        super(0, root, _bindingComponent);
        this.frameView = frameView;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.layoutView = layoutView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * There is no body here; each concrete subclass decides how the item reaches the views.
     */
    public abstract void setRankItem(CharmingRankItem rankItem);
}
