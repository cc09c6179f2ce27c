/*
 * Abstract holder for a search screen with a ClearEditText input, a container LinearLayout, a
 * OneRecyclerView and an empty-state TextView, stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.ClearEditText;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView emptyView;

    public final OneRecyclerView recyclerView;

    public final ClearEditText searchInput;

    /**
     * Order is input, container, list, empty text; each parameter has its own type, so a wrong
     * order fails to compile.
     */
    public SearchListBinding(Object obj, View view, ClearEditText clearEditText, LinearLayout linearLayout, OneRecyclerView oneRecyclerView, TextView textView) {
        super(0, view, obj);
        this.searchInput = clearEditText;
        this.container = linearLayout;
        this.recyclerView = oneRecyclerView;
        this.emptyView = textView;
    }
}
