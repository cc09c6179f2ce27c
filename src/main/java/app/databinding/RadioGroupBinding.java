/*
 * Declares the base binding for a layout with a frame container, three option rows that each hold
 * a layout and a radio button, and two text views. It only stores the views it receives, for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a three-option radio layout; holds the option views and observes no fields.
 */
public abstract class RadioGroupBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned once in the constructor, so a subclass must pass
     * every view at construction.
     */
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout optionLayout1;
    public final android.widget.LinearLayout optionLayout2;
    public final android.widget.LinearLayout optionLayout3;
    public final android.widget.RadioButton optionRadio1;
    public final android.widget.RadioButton optionRadio2;
    public final android.widget.RadioButton optionRadio3;
    public final android.widget.TextView addCityText;
    public final android.widget.TextView citiesText;

    /**
     * Option layouts and radios come in three, but only two option texts are passed in.
     */
    public RadioGroupBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frameContainer
            , android.widget.LinearLayout optionLayout1
            , android.widget.LinearLayout optionLayout2
            , android.widget.LinearLayout optionLayout3
            , android.widget.RadioButton optionRadio1
            , android.widget.RadioButton optionRadio2
            , android.widget.RadioButton optionRadio3
            , android.widget.TextView addCityText
            , android.widget.TextView citiesText
        ) {
        // The 0 is the count of observable local fields, so this binding registers no change
        // listeners.
        super(0, _root, _bindingComponent
            );
        this.frameContainer = frameContainer;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionRadio1 = optionRadio1;
        this.optionRadio2 = optionRadio2;
        this.optionRadio3 = optionRadio3;
        this.addCityText = addCityText;
        this.citiesText = citiesText;
    }

}
