/*
 * Stores five views passed in by a subclass constructor in public final fields: a clearable search
 * field, a city group view, a recycler list, a toolbar and a title text. Callers reach each view
 * directly without any lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.CityGroupView;
import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class CitySearchBinding extends ViewDataBinding {

    public final ClearEditText searchView;
    public final CityGroupView cityGroupView;
    public final OneRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Each parameter has a distinct type, so a caller cannot silently swap two views here. Each
     * final field is assigned exactly once and stays fixed for the binding's life.
     */
    public CitySearchBinding(Object bindingComponent, View view, ClearEditText searchView, CityGroupView cityGroupView, OneRecyclerView recyclerView, Toolbar toolbar, TextView titleView) {
        super(0x0, view, bindingComponent);

        this.searchView = searchView;
        this.cityGroupView = cityGroupView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
