/*
 * Abstract view holder exposing a single LinearLayout, handed in once by a concrete subclass and
 * kept as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

    public final LinearLayout layout;

    public LayoutBinding(Object _bindingComponent, View _root, LinearLayout layout) {
        super(0, _root, _bindingComponent);
        this.layout = layout;
    }

}
