/*
 * Holds the four views of a toggle layout and exposes three of them again under second names, plus
 * two boolean flags. Subclasses implement the setters for those flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CameraToggleBinding extends ViewDataBinding {
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final TextView label;
    /** The names VideoPropAdapter reads: the prop's picture, its price and the current-prop mark. */
    public final ImageView propImage;
    public final TextView priceText;
    public final View priceLayout;
    public final ImageView selectedIcon;
    public boolean isFlagEnabled;
    public boolean isFlagOn;
    
    public CameraToggleBinding(final Object bindingComponent, final View view, final ImageView imageOne, final ImageView imageTwo, final ImageView imageThree, final TextView label) {
        super(0, view, bindingComponent);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.label = label;
        // These are aliases, not copies: propImage is imageTwo, priceText and priceLayout are both
        // label, and selectedIcon is imageOne; imageThree has no second name.
        this.propImage = imageTwo;
        this.priceText = label;
        this.priceLayout = label;
        this.selectedIcon = imageOne;
    }
    
    public abstract void setFlagEnabled(final boolean flagEnabled);
    
    public abstract void setFlagOn(final boolean flagOn);
}
