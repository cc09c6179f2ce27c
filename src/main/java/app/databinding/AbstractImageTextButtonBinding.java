/*
 * Base binding that exposes an icon, a title, a subtitle and an action button as final fields,
 * each filled once from constructor arguments by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class AbstractImageTextButtonBinding extends ViewDataBinding {
    public final StateAnimatorButton actionButton;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: icon, then title before subtitle, and the action
     * button last, so a subclass must pass its views in exactly this sequence.
     */
    public AbstractImageTextButtonBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView, TextView subtitleView, StateAnimatorButton actionButton) {
        super(0, _root, _bindingComponent);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
}
