package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import itemtype.ItemBinder;

/**
 * A wrapper class for setting model data for binding to layout
 *
 * @param <T>   the data
 * @param <VDB> the layout
 */
public abstract class BaseBindingItem<T, VDB extends ViewDataBinding> extends ItemBinder<T, BindingViewHolder<VDB>> {

    @Override
    public BindingViewHolder d(LayoutInflater inflater, ViewGroup parent) {
        return inflateItem(inflater, parent);
    }

    /** Makes the item's view holder; binders that keep their container override it. */
    public BindingViewHolder<VDB> createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateItem(inflater, parent);
    }

    public abstract int getLayoutRes();

    public abstract int getVariableId();

    /**
     * Sets the item under the subclass's variable id and then calls j() on the binding.
     */
    @Override
    public void c(BindingViewHolder<VDB> holder, T item) {
        bindItem(holder, item);
    }

    /** The bind hook the item binders override (and call through super). */
    public void bindItem(BindingViewHolder<VDB> holder, T item) {
        holder.binding.setVariable(getVariableId(), item);
        holder.binding.j();
    }

    /**
     * Inflated with attachToRoot false, as RecyclerView attaches item views itself; the binding is
     * obtained from the inflated view.
     */
    public BindingViewHolder<VDB> inflateItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        VDB binding = DataBindingUtil.bind(view);
        return new BindingViewHolder<>(view, binding);
    }
}
