package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that exposes one RecyclerView and observes no fields.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object parentComponent, View root, RecyclerView recyclerView) {
        super(0, root, parentComponent);
        this.recyclerView = recyclerView;
    }
}
