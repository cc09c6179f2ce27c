/*
 * Abstract binding that holds one nested SingleTextBinding4 as content and passes 1 as the base
 * count, as the other binding here with a nested binding does.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding  {

    public final SingleTextBinding4 content;

    public SingleViewBinding(Object bindingComponent, View root_
        , SingleTextBinding4 content) {
        super(1, root_, bindingComponent);
        this.content = content;
    }

}
