package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A binding for a ConstraintLayout holding a RecyclerView and a shadow view, with no observable
 * fields.
 */
public abstract class RecyclerLayoutBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final View shadowView;

    public RecyclerLayoutBinding2(Object bindingComponent, View root, ConstraintLayout container,
            RecyclerView recyclerView, View shadowView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.recyclerView = recyclerView;
        this.shadowView = shadowView;
    }
}
