/*
 * Abstract holder that keeps the single TextView a subclass passes in, with no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {
    public final TextView textView;

    public SingleTextBinding5(Object obj, View view, TextView textView2) {
        super(0, view, obj);
        this.textView = textView2;
    }
}
