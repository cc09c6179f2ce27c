/*
 * Abstract base holding a container FrameLayout and three inputs: enabled, mode and state.
 * Subclasses implement setters for enabled and state; mode has no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleFrameBaseBinding extends ViewDataBinding {
        public final FrameLayout container;
        public boolean enabled;
        public int mode;
        public int state;

    public ToggleFrameBaseBinding(Object _bindingComponent, View _root, FrameLayout container) {
        super(0, _root, _bindingComponent);
        this.container = container;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setState(int state);
}
