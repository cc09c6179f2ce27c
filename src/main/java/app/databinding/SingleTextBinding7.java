/*
 * Abstract base that holds one TextView and an ItemModel field that this class never writes;
 * subclasses implement setItemModel to supply the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ItemModel;

public abstract class SingleTextBinding7 extends ViewDataBinding {
    public final TextView textView;

    /**
     * Defaults to null, since nothing in this class assigns it.
     */
    public ItemModel itemModel;

    public SingleTextBinding7(Object _bindingComponent, View root, TextView textView) {
        super(0, root, _bindingComponent);
        this.textView = textView;
    }

    public abstract void setItemModel(ItemModel item);
}
