/*
 * Abstract base binding holding a leading icon, an icon, a label and a root LinearLayout, plus a
 * second set of names that point at three of those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding5 extends ViewDataBinding
{
    public final AppCompatImageView leadingIcon;
    public final ImageView icon;
    public final TextView labelText;
    public final LinearLayout rootLayout;
    // The toolbar's views under the names the web pages use: the title, the back arrow and the
    // right-hand icon they hide.
    public final TextView title;
    public final AppCompatImageView backButton;
    public final ImageView divider;
    
    public IconTextBinding5(final Object component, final View view, final AppCompatImageView leadingIcon, final ImageView icon, final LinearLayout rootLayout, final TextView labelText) {
        super(0, view, component);
        this.leadingIcon = leadingIcon;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        // These assignments alias: title, backButton and divider point at the same objects as
        // labelText, leadingIcon and icon, so a change made through either name shows on the same
        // view.
        this.title = labelText;
        this.backButton = leadingIcon;
        this.divider = icon;
    }
}
