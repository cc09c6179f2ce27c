/*
 * ViewDataBinding is given zero local observable fields, so nothing updates the view on its own.
 * Changes arrive only through setTitle and refresh, which subclasses implement, and root is kept
 * final for positioning.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a radar label of the quick match's loading view (load_item, app.databinding.RoundedImageBinding): an
 * image bound from its title. Written from its subclass and from LoadingView, which sets the
 * title, refreshes it and places its root view.
 */
public abstract class LoadItemBinding extends ViewDataBinding {
    public final View root;
    public String title;

    public LoadItemBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.root = root;
    }

    public abstract void setTitle(String title);

    public abstract void refresh();
}
