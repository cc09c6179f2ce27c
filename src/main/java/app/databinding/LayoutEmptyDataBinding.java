/*
 * Gives the empty-state row typed access to its one prompt text view, with nothing bound or
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty-state row (layout_empty_data) that EmptyDataView inflates: one prompt text.
 */
public abstract class LayoutEmptyDataBinding extends ViewDataBinding {
    public final android.widget.TextView promptText;

    public LayoutEmptyDataBinding(Object bindingComponent, View root, android.widget.TextView promptText) {
        // Zero observable local fields for this layout.
        super(0, root, bindingComponent);
        this.promptText = promptText;
    }
}
