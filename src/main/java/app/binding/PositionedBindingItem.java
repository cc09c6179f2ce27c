/*
 * Binder base whose item always binds to variable id 38, with variable 58 set to the holder's
 * current adapter position first; subclasses supply only the layout.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class PositionedBindingItem<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> {

    @Override
    public final int getVariableId() {
        return 38;
    }

    @Override
    public void bindItem(BindingViewHolder<VDB> holder, T item) {
        // binds the adapter position before the item itself
        holder.binding.setVariable(58, holder.getAdapterPosition());
        super.bindItem(holder, item);
    }
}
