/*
 * Abstract holder for a layout with two LinearLayouts and a sample view. It carries a
 * CancelHandler item, which subclasses set through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import handlers.CancelHandler;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public final View sampleContainer;
    public final LinearLayout itemContainer;

    /**
     * Holds the container argument, which is passed after itemContainer and sampleContainer.
     */
    public final LinearLayout mFlag;

    public CancelHandler mItem;

    public ItemSelectionBinding(Object bindingComponent, View root
            , LinearLayout itemContainer, View sampleContainer, LinearLayout container) {
        super(0, root, bindingComponent);
        this.sampleContainer = sampleContainer;
        this.itemContainer = itemContainer;
        this.mFlag = container;
    }

    /**
     * Subclasses decide how the item reaches the views, because mItem is not assigned in this
     * class.
     */
    public abstract void setItem(CancelHandler item);
}
