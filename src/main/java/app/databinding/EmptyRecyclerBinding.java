/*
 * Holds an EmptyView and a OneRecyclerView for a subclass to bind. The constructor stores both
 * views as given and builds the superclass with 0 and the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class EmptyRecyclerBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final OneRecyclerView recyclerView;

    public EmptyRecyclerBinding(Object objectLocalField, View view, EmptyView emptyView, OneRecyclerView recyclerView) {
        super(0, view, objectLocalField);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
