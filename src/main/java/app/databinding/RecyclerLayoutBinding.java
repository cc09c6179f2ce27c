package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for a list layout with a balance text and a touch area. There is no binding logic
 * here.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final TextView balanceText;
    public final View touchView;


    public RecyclerLayoutBinding(Object _bindingComponent, View _root, RecyclerView listView, TextView balanceText, View touchView) {
        super(0, _root, _bindingComponent);
        this.listView = listView;
        this.balanceText = balanceText;
        this.touchView = touchView;
    }

}
