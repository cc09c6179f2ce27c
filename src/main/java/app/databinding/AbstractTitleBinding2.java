/*
 * Base binding with a mutable title string and abstract update and setTitle methods; unlike its
 * siblings, its constructor takes the root before the component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding2 extends ViewDataBinding {
    public String title;

    public abstract void update();

    public abstract void setTitle(String title);

    public AbstractTitleBinding2(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }
}
