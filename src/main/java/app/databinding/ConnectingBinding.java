/*
 * Holds the incoming call card's views and no data, so every update comes from outside. Many views
 * are stored under two or three names so that different callers can keep their own names. Each
 * name refers to the same object, so a visibility, listener or animation set through one name is
 * seen through all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.SwitchBox;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

/**
 * Base of the fragment_connecting binding (the incoming call card included in the live room),
 * written from its subclass UserCardBinding2 and its callers. The answer controls are also read
 * under the names the call switch animation uses: outgoingButton, outgoingView, incomingView.
 */
public abstract class ConnectingBinding extends ViewDataBinding {
    public final LinearLayout blurLayout;
    public final ConstraintLayout revealView;
    public final StateAnimatorRoundedImageView answerIcon;
    public final StateAnimatorRoundedImageView pAvatar;
    public final StateAnimatorRoundedImageView outgoingButton;
    public final ImageView bgImage;
    public final ImageView flagImage;
    public final ImageView logoImage;
    public final ImageView maskImage;
    public final LinearLayout countryLayout;
    public final SwitchBox blurSwitch;
    public final TextView answerText;
    public final TextView outgoingView;
    public final TextView hintText;
    public final TextView connectingText;
    public final TextView incomingView;
    public final TextView blurText;
    public final TextView countryText;
    public final TextView nameText;
    public final TextView talentText;
    public final TextView talentTitle;
    // The background and flag under the names the call fragment reads.
    public final ImageView backgroundImage;
    public final ImageView countryFlag;
    // The same views under the names the live call fragments read: the blur toggle's text opens it
    // (moreButton), the blur row holds the star call's buttons, the talent title is its tag.
    public final TextView moreButton;
    public final TextView talentTag;
    public final ConstraintLayout backgroundView;
    public final LinearLayout infoView;
    public final LinearLayout buttonsLayout;
    public final View actionsView;

    /**
     * The parameter d is kept only as actionsView; unlike the others it is typed as a plain View,
     * so callers that need a specific type must cast it.
     */
    public ConnectingBinding(Object bindingComponent, View root, LinearLayout blurLayout, ConstraintLayout revealView, View d, StateAnimatorRoundedImageView answerIcon, ImageView bgImage, ImageView flagImage, ImageView logoImage, ImageView maskImage, LinearLayout countryLayout, SwitchBox blurSwitch, TextView answerText, TextView hintText, TextView connectingText, TextView blurText, TextView countryText, TextView nameText, TextView talentText, TextView talentTitle) {
        // Zero local fields: the card observes nothing, so it changes only when callers write to
        // its views.
        super(0, root, bindingComponent);
        this.blurLayout = blurLayout;
        this.revealView = revealView;
        this.answerIcon = answerIcon;
        // answerIcon, pAvatar and outgoingButton are one view, so setting an image on pAvatar
        // changes the answer icon too.
        this.pAvatar = answerIcon;
        this.outgoingButton = answerIcon;
        this.bgImage = bgImage;
        this.flagImage = flagImage;
        this.logoImage = logoImage;
        this.maskImage = maskImage;
        this.countryLayout = countryLayout;
        this.blurSwitch = blurSwitch;
        this.answerText = answerText;
        // outgoingView is answerText and, below, incomingView is connectingText, so the call
        // switch animation moves the answer and connecting texts themselves.
        this.outgoingView = answerText;
        this.hintText = hintText;
        this.connectingText = connectingText;
        this.incomingView = connectingText;
        this.blurText = blurText;
        this.countryText = countryText;
        this.nameText = nameText;
        this.talentText = talentText;
        this.talentTitle = talentTitle;
        this.backgroundImage = bgImage;
        this.countryFlag = flagImage;
        // moreButton is the blur toggle's text and talentTag is the talent title: the same objects
        // that blurText and talentTitle hold.
        this.moreButton = blurText;
        this.talentTag = talentTitle;
        // backgroundView, infoView and buttonsLayout point at the reveal layout, the country row
        // and the blur row, so hiding buttonsLayout also hides blurLayout.
        this.backgroundView = revealView;
        this.infoView = countryLayout;
        this.buttonsLayout = blurLayout;
        this.actionsView = d;
    }
}
