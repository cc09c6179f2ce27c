package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a container holding the app toolbar. It has no observable fields.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * The views are passed in by the concrete binding and never replaced.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, android.widget.LinearLayout container, com.galtavik.happy.ui.widgets.Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.toolbar = toolbar;
    }

    public final android.widget.LinearLayout container;

    public final com.galtavik.happy.ui.widgets.Toolbar toolbar;

}
