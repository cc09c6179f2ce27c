/*
 * Abstract binding that holds a title TextView, an icon and a RelativeLayout, plus a
 * ProfileViewModel field for subclasses to fill. The constructor stores the three views and
 * forwards the root and component.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import profile.ProfileViewModel;

public abstract class RelativeBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final RelativeLayout relativeLayout;
    public ProfileViewModel viewModel;

    public RelativeBaseBinding(Object _bindingComponent, View _root, TextView titleText2, AppCompatImageView iconView2, RelativeLayout relativeLayout2) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText2;
        this.iconView = iconView2;
        this.relativeLayout = relativeLayout2;
    }
}
