/*
 * Abstract base binding for a selectable row: a CheckBox, a container, several icons, a root
 * LinearLayout and a ViewStubProxy. hintLabel is a second name for arrowIcon. The data binding
 * component and the stub proxy arrive as separate constructor parameters, bindingComponent and
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class SelectableItemBinding extends ViewDataBinding
{
    public final AppCompatImageView arrowIcon;
    /**
     * A ViewStubProxy wraps a ViewStub, so the view it stands for exists only once the stub has
     * been inflated.
     */
    public final ViewStubProxy component;
    public final CheckBox checkBox;
    public final FrameLayout container;
    public final ImageView badgeIcon;
    public final ImageView endIcon;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final ImageView startIcon;
    /** The exit arrow under the name the connecting hint timer shows it by after five seconds. */
    public final AppCompatImageView hintLabel;
    
    public SelectableItemBinding(final Object bindingComponent, final View view, final CheckBox checkBox, final FrameLayout container, final ImageView iconView, final AppCompatImageView arrowIcon, final ImageView startIcon, final ImageView endIcon, final ImageView badgeIcon, final LinearLayout rootLayout, final ViewStubProxy component) {
        // bindingComponent, not the field named component, is what goes to ViewDataBinding.
        super(0, view, bindingComponent);
        this.checkBox = checkBox;
        this.container = container;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.badgeIcon = badgeIcon;
        this.rootLayout = rootLayout;
        this.component = component;
        // hintLabel and arrowIcon refer to the same view object.
        this.hintLabel = arrowIcon;
    }
}
