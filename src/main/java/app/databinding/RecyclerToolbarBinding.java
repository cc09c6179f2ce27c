/*
 * Abstract binding exposing a OneRecyclerView and a Toolbar as final fields. It declares no
 * variables, so it only gives callers typed access to those two views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final OneRecyclerView recyclerView;
    public final Toolbar toolbar;

    public RecyclerToolbarBinding(Object _bindingComponent, View _root, OneRecyclerView recyclerView, Toolbar toolbar) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
