/*
 * Abstract holder for a rank list item with a root FrameLayout, rounded avatar, crown image, info
 * layout and name, score and rank texts. It also has a RankEntry field and an abstract setRank for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.rank.RankEntry;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RankItemBinding3 extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public final ImageView crownView;

    public final LinearLayout infoLayout;

    public final TextView nameView;

    public final TextView rankView;

    public final FrameLayout rootLayout;

    public final TextView scoreView;
    public RankEntry rank;

    /**
     * Views must arrive as root, avatar, crown, info, name, score, rank; the three TextViews share
     * a type, so swapping them compiles but binds the wrong view.
     */
    public RankItemBinding3(Object obj, View view, FrameLayout frameLayout, RoundedImageView roundedImageView, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        super(0, view, obj);
        this.rootLayout = frameLayout;
        this.avatarView = roundedImageView;
        this.crownView = imageView;
        this.infoLayout = linearLayout;
        this.nameView = textView;
        this.scoreView = textView2;
        this.rankView = textView3;
    }


    public abstract void setRank(RankEntry rankEntry);
}
