/*
 * Gives the quick match connecting view typed access to the matched user's avatar and one action
 * button, which is also exposed under three more names. Callers pass a profile through bindUser or
 * setProfile, and the subclass turns it into view changes. Showing or hiding the button through
 * any of its names acts on the same object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of the quick match's "connecting" view (qm_match_connecting, ProfileCardBinding4): the
 * matched user's avatar and the skip button. Written from its subclass and from QuickMatchFragment2
 * and HintCountDownTimer, which hide the skip button while connecting and reveal it as the hint.
 */
public abstract class HintView extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final StateAnimatorButton actionButton;
    /** The action button under the names the quick match screen reads. */
    public final StateAnimatorButton skipButton;
    public final View hintText;
    /** The same button under the name the waiting home's quick match hides while connecting. */
    public final View statusView;
    /**
     * Never assigned in this class; it stays null unless the subclass's setProfile stores the
     * value.
     */
    public UserProfile profile;

    public HintView(Object bindingComponent, View root, RoundedImageView avatar, StateAnimatorButton actionButton) {
        super(1, root, bindingComponent);
        this.avatar = avatar;
        this.actionButton = actionButton;
        // skipButton, hintText and statusView are all the same object as actionButton, so a
        // visibility change through any one of them shows on all four names.
        this.skipButton = actionButton;
        this.hintText = actionButton;
        this.statusView = actionButton;
    }

    public abstract void setProfile(UserProfile profile);

    /** Shows the matched user: the name the quick match screen calls setProfile by. */
    public void bindUser(UserProfile user) {
        // Pure delegation, so overriding setProfile in a subclass also changes what bindUser does.
        setProfile(user);
    }
}
