package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for a list layout with an empty-state text and a touch area. There is no binding logic
 * here.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final TextView emptyText;
    public final View touchView;


    public RecyclerLayoutBinding(Object _bindingComponent, View _root, RecyclerView listView, TextView emptyText, View touchView) {
        super(0, _root, _bindingComponent);
        this.listView = listView;
        this.emptyText = emptyText;
        this.touchView = touchView;
    }

}
