/*
 * Abstract base that keeps a single view of any type, passed in by the subclass, as contentView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding2 extends ViewDataBinding {

    public final View contentView;

    public SingleViewBinding2(Object bindingComponent, View root, View contentView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
    }
}
