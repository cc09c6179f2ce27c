/*
 * Abstract base that keeps a primary and a secondary TextView handed in by a subclass in final
 * fields, with no other state of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBaseBinding extends ViewDataBinding {
        public final TextView primaryText;
        public final TextView secondaryText;

    public TextPairBaseBinding(Object _bindingComponent, View _root, TextView primaryText, TextView secondaryText) {
        super(0, _root, _bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
