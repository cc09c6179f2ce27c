/*
 * An abstract data-binding base that only stores the card's views, passed in by its subclass.
 * Every field is final and set once in the constructor, and no null check is made, so a missing
 * view stays null for the binder to handle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of the recommended anchor card (recommend_item_layout) that RecommendAnchorBinder fills:
 * avatar, nickname, country, age, and the gender icon on its coloured background.
 */
public abstract class AbstractGenderBinding extends ViewDataBinding {
    public final TextView countryView;
    public final View genderBackgroundView;
    public final RoundedImageView avatarView;
    public final ImageView genderIconView;
    public final TextView nicknameView;
    public final TextView ageView;

    /**
     * Three TextViews are among the parameters (country, nickname, age). Passing them in another
     * order compiles but writes each value into the wrong view.
     */
    public AbstractGenderBinding(Object bindingComponent, View root, TextView countryView, View genderBackgroundView,
            RoundedImageView avatarView, ImageView genderIconView, TextView nicknameView, TextView ageView) {
        super(0, root, bindingComponent);
        this.countryView = countryView;
        this.genderBackgroundView = genderBackgroundView;
        this.avatarView = avatarView;
        this.genderIconView = genderIconView;
        this.nicknameView = nicknameView;
        this.ageView = ageView;
    }
}
