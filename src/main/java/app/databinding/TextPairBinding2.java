/*
 * Abstract base that keeps a title and a subtitle TextView from a subclass in final fields, with
 * no variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
        public final TextView titleText;
        public final TextView subtitleText;

    public TextPairBinding2(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
