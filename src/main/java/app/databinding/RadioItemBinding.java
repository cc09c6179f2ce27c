/*
 * Abstract base pairing a RadioButton with its title TextView as final fields. It tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

    public RadioItemBinding(Object _bindingComponent, View _root, android.widget.RadioButton radioButton, android.widget.TextView titleText) {
        super(0, _root, _bindingComponent);
        this.radioButton = radioButton;
        this.titleText = titleText;
    }

    public final android.widget.RadioButton radioButton;

    public final android.widget.TextView titleText;

}
