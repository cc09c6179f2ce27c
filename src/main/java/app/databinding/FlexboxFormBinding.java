/*
 * Abstract binding base holding eighteen view references of one form layout, including an input
 * field, a FlexboxLayout, a rounded avatar, several text rows and a badge. The constructor only
 * copies each argument into its final field. Subclasses find the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.galtavik.happy.ui.widgets.BoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FlexboxFormBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final FrameLayout badgeFrame;
    public final ImageView badgeIcon;
    public final TextView badgeText;
    public final LinearLayout footerContainer;
    public final FrameLayout contentFrame;
    public final LinearLayout infoContainer;
    public final LinearLayout actionContainer;
    public final EditText inputField;
    public final BoldTextView titleText;
    public final BoldTextView subtitleText;
    public final FlexboxLayout tagsLayout;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView distanceText;
    public final TextView heightText;
    public final TextView weightText;
    public final TextView occupationText;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must match
     * this signature position by position. Views of the same type, such as the six plain
     * TextViews, could be swapped without any compile error.
     */
    public FlexboxFormBinding(Object component, View root, EditText inputField, FlexboxLayout tagsLayout, FrameLayout contentFrame, RoundedImageView avatarImage, LinearLayout infoContainer, TextView nameText, LinearLayout actionContainer, TextView ageText, TextView distanceText, TextView heightText, TextView weightText, TextView occupationText, BoldTextView titleText, BoldTextView subtitleText, FrameLayout badgeFrame, ImageView badgeIcon, TextView badgeText, LinearLayout footerContainer) {
        super(0, root, component);
        this.inputField = inputField;
        this.tagsLayout = tagsLayout;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.infoContainer = infoContainer;
        this.nameText = nameText;
        this.actionContainer = actionContainer;
        this.ageText = ageText;
        this.distanceText = distanceText;
        this.heightText = heightText;
        this.weightText = weightText;
        this.occupationText = occupationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeFrame = badgeFrame;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.footerContainer = footerContainer;
    }
}
