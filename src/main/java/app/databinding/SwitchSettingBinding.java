/*
 * Abstract binding for a settings row holding an input field, a clear button, a toggle and a
 * divider inside a ConstraintLayout. The layout is exposed twice, as root and as contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.utility.SwitchButton;

public abstract class SwitchSettingBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final EditText input;
    public final ImageButton clearButton;
    public final SwitchButton toggle;
    public final View divider;
    public final ConstraintLayout contentLayout;

    /**
     * contentLayout is assigned the same root argument, so both fields name one view and anything
     * done through either affects that single layout.
     */
    public SwitchSettingBinding(Object _bindingComponent, View _root, ConstraintLayout root, EditText input, ImageButton clearButton, SwitchButton toggle, View divider) {
        super(0, _root, _bindingComponent);
        this.root = root;
        this.input = input;
        this.clearButton = clearButton;
        this.toggle = toggle;
        this.divider = divider;
        this.contentLayout = root;
    }
}
