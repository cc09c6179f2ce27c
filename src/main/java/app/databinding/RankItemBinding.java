/*
 * Holds the views of one ranking row passed in by a subclass: a root layout, a round avatar, two
 * icons, an info layout and four text views. It also keeps a RankEntry that subclasses supply
 * through setRankItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.rank.RankEntry;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RankItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RoundedImageView avatarView;
    public final ImageView iconView;
    public final ImageView levelIconView;
    public final LinearLayout infoLayout;
    public final TextView nameView;
    public final TextView rankView;
    public final TextView scoreView;
    public final TextView subtitleView;

    /**
     * This class never writes rankItem, so it is null unless subclass code sets it.
     */
    public RankEntry rankItem;

    /**
     * The four TextView parameters share a type, as do the two ImageView ones, so swapping two of
     * them compiles but stores views in the wrong fields.
     */
    public RankItemBinding(Object bindingComponent, View view, RelativeLayout rootLayout, RoundedImageView avatarView, ImageView iconView, ImageView levelIconView, LinearLayout infoLayout, TextView nameView, TextView rankView, TextView scoreView, TextView subtitleView) {
        super(0x0, view, bindingComponent);

        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.levelIconView = levelIconView;
        this.infoLayout = infoLayout;
        this.nameView = nameView;
        this.rankView = rankView;
        this.scoreView = scoreView;
        this.subtitleView = subtitleView;
    }

    public abstract void setRankItem(RankEntry rankItem);

}
