package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class that holds a single RecyclerView: a base binding that exposes it and observes no
 * fields.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object parentComponent, View root, RecyclerView recyclerView) {
        // The 0x0 passed as the first argument matches the other view-only bindings.
        super(0x0, root, parentComponent);
        this.recyclerView = recyclerView;
    }
}
