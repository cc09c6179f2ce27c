/*
 * Pairs a RecyclerView row view with the data binding created for it, which is held in a final
 * public field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final VDB binding;

    public BindingViewHolder(View itemView, VDB binding) {
        super(itemView);
        this.binding = binding;
    }
}
