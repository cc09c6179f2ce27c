/*
 * Abstract base binding holding final references to a profile layout: an outer frame, an avatar
 * image, an info layout, a bottom frame and six text views for name, level, gender, age, city and
 * sign. A subclass supplies all ten views through the constructor, which registers zero observed
 * local fields with ViewDataBinding and then stores them. Because the fields are final, the
 * references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileLayoutBinding extends ViewDataBinding {
      public ProfileLayoutBinding(Object _bindingComponent, View _root
        , FrameLayout frame
        , ImageView avatar
        , LinearLayout infoLayout
        , FrameLayout bottomFrame
        , TextView nameText
        , TextView levelText
        , TextView genderText
        , TextView ageText
        , TextView cityText
        , TextView signText
    ) {
        super(0, _root, _bindingComponent);
        this.frame = frame;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.bottomFrame = bottomFrame;
        this.nameText = nameText;
        this.levelText = levelText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.signText = signText;
    }
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView signText;
}
