/*
 * Keeps a title and a subtitle TextView as final fields for a subclass binding; the constructor
 * takes the title first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView title;

    public TwoTextBinding2(Object _bindingComponent, View _root, TextView title, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.subtitleView = subtitleView;
        this.title = title;
    }
}
