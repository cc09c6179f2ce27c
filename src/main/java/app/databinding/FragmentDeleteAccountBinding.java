/*
 * Holds the sixteen views of the delete-account page, handed in by a subclass in the constructor's
 * parameter order and stored one-to-one in public final fields. No observable fields are tracked,
 * so all texts and listeners are set by code outside the binding through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the delete-account page's layout (fragment_delete_account, PointsInfoBinding): the
 * action bar, the account id and gems balance, the points the deletion loses, and the delete and
 * log-out buttons. Written from its subclass and from DeleteAccountFragment, which reads it.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
    /** The action bar, moved below the status bar. */
    public final ConstraintLayout statusBar;
    public final TextView deleteAccountButton;
    public final ImageView backButton;
    /**
     * The plain texts run text1, text2, text4, text5, text6 with no text3, so a subclass passes
     * exactly five of them.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView logoutButton;
    public final TextView coinsLabel;
    public final TextView gemsText;
    public final TextView accountIdText;
    /**
     * point1 to point4 are four separate views, assigned in parameter order.
     */
    public final TextView point1;
    public final TextView point2;
    public final TextView point3;
    public final TextView point4;

    /**
     * There are eighteen parameters in a fixed order, and most of them are TextView. A subclass
     * that swaps two of them still compiles but puts the views into the wrong fields.
     */
    public FragmentDeleteAccountBinding(Object bindingComponent, View root, ConstraintLayout statusBar,
            TextView deleteAccountButton, ImageView backButton, TextView text1, TextView text2, TextView text4,
            TextView text5, TextView text6, TextView logoutButton, TextView coinsLabel, TextView gemsText,
            TextView accountIdText, TextView point1, TextView point2, TextView point3, TextView point4) {
        super(0, root, bindingComponent);
        this.statusBar = statusBar;
        this.deleteAccountButton = deleteAccountButton;
        this.backButton = backButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.logoutButton = logoutButton;
        this.coinsLabel = coinsLabel;
        this.gemsText = gemsText;
        this.accountIdText = accountIdText;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.point4 = point4;
    }
}
