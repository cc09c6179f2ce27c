/*
 * Abstract binding base that keeps a layout and its text view. The subclass that maps the inflated
 * views passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final TextView textView;

    public BaseItemBinding(Object obj, View view, LinearLayout linearLayout, TextView textView) {
        super(0, view, obj);
        this.layout = linearLayout;
        this.textView = textView;
    }
}
