/*
 * Holds a titled list section: a title text, a RecyclerView and a nested IconTextBinding5 in place
 * of a plain view, plus a Long count variable for which no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    // views
    public final IconTextBinding5 listItemImage;
    public final RecyclerView list;
    public final TextView tvTitle;
    // variables
    public Long mCount;

    public RecyclerTextBinding(Object _bindingComponent, View root_
, IconTextBinding5 listItemImage, RecyclerView list, TextView tvTitle) {
        super(1, root_, _bindingComponent);
        this.listItemImage = listItemImage;
        this.list = list;
        this.tvTitle = tvTitle;
    }
}
