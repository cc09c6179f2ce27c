/*
 * Holds the views of one row in a ranking list, a RelativeLayout root with avatar, badge and medal
 * images, an info layout and rank, name, score and value texts, plus the CharmingRankItem it shows
 * in mRankItem. The constructor stores each view as given and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.rank.CharmingRankItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RankItemBinding5 extends ViewDataBinding {

    // views
    public final RelativeLayout root;
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final ImageView medal;
    public final LinearLayout infoLayout;
    public final TextView rankText;
    public final TextView nameText;
    public final TextView scoreText;
    public final TextView valueText;
    // variables
    public CharmingRankItem mRankItem;

    public RankItemBinding5(Object _bindingComponent, View root_
, RelativeLayout root, RoundedImageView avatar, ImageView badge, ImageView medal, LinearLayout infoLayout, TextView rankText, TextView nameText, TextView scoreText, TextView valueText) {
        super(0, root_, _bindingComponent);
        this.root = root;
        this.avatar = avatar;
        this.badge = badge;
        this.medal = medal;
        this.infoLayout = infoLayout;
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.valueText = valueText;
    }
    /**
     * Subclasses implement this to receive the row's item, and the annotation allows null.
     */
    public abstract void setRankItem(@Nullable CharmingRankItem rankItem);
}
