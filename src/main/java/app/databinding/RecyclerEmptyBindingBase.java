/*
 * Keeps final references to a list layout's seven views, set once by the constructor: the
 * OneRecyclerView holds the rows, the EmptyView stands in for them when the list has a status to
 * show, and four texts and a divider frame them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Base of a titled list with hints and an empty-state view (RecyclerEmptyBinding). Written from
 * its subclass and from PaidUserListFragment, which fills the title, header and hint, loads the
 * list and shows its status.
 */
public abstract class RecyclerEmptyBindingBase extends ViewDataBinding {
    public final View bottomDivider;
    public final EmptyView statusView;
    public final OneRecyclerView recyclerView;
    public final TextView belowHint;
    public final TextView header;
    public final TextView hint;
    public final TextView title;

    /**
     * The four TextViews arrive as belowHint, header, hint and title in that order; a subclass
     * that swaps two of them still compiles but fills the wrong text.
     */
    public RecyclerEmptyBindingBase(Object bindingComponent, View root, View bottomDivider, EmptyView statusView,
            OneRecyclerView recyclerView, TextView belowHint, TextView header, TextView hint, TextView title) {
        super(0, root, bindingComponent);
        this.bottomDivider = bottomDivider;
        this.statusView = statusView;
        this.recyclerView = recyclerView;
        this.belowHint = belowHint;
        this.header = header;
        this.hint = hint;
        this.title = title;
    }
}
