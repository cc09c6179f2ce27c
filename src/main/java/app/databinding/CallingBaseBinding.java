/*
 * Gives the calling screen's controller typed access to its views and to the shown profile;
 * subclasses implement setProfile and do the binding. Some views have two names: actionButton is
 * also rejectView and connectingAnimationView is also animatedView, so hiding or animating through
 * one name affects the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.AppearLottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of the calling screen (fragment_fake_connecting): the caller's picture, name,
 * country and gender, the waiting and connecting texts, the call animations and the hang-up
 * button. The profile shown is watched as local field 0.
 */
public abstract class CallingBaseBinding extends ViewDataBinding {
    public final AppearLottieAnimationView callAnimationView;
    public final RoundedImageView avatarImage;
    public final ImageView backgroundImage;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView connectingText;
    public final TextView countryText;
    public final TextView genderText;
    public final LottieAnimationView connectingAnimationView;
    public final ImageView actionButton;
    /** The reject button (actionButton) under the name the ringing screen's close reads: shown while ringing. */
    public final ImageView rejectView;
    /** The call's content (container), shown when the ringing starts. */
    public final View contentLayout;
    /** The answer animation under the name the fake call's connect reads: it appears when the call connects. */
    public final LottieAnimationView animatedView;
    /**
     * Holds the profile for the subclass's bindings; nothing in this base assigns it, so it stays
     * null until a setProfile implementation stores a value.
     */
    public UserProfile profile;

    public CallingBaseBinding(Object bindingComponent, View root, AppearLottieAnimationView callAnimationView,
            RoundedImageView avatarImage, ImageView backgroundImage, TextView nameText, TextView statusText,
            TextView connectingText, TextView countryText, TextView genderText,
            LottieAnimationView connectingAnimationView, ImageView actionButton, View contentLayout) {
        // Reserves one observable local field, slot 0, for the profile; the layouts here that
        // watch no data pass 0 instead.
        super(1, root, bindingComponent);
        this.callAnimationView = callAnimationView;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.nameText = nameText;
        this.statusText = statusText;
        this.connectingText = connectingText;
        this.countryText = countryText;
        this.genderText = genderText;
        this.connectingAnimationView = connectingAnimationView;
        this.actionButton = actionButton;
        this.rejectView = actionButton;
        this.contentLayout = contentLayout;
        this.animatedView = connectingAnimationView;
    }

    public abstract void setProfile(UserProfile profile);
}
