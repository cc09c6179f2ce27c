package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout with an icon, a recycler and a label; it watches no observables.
 */
public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public RecyclerTextBinding2(Object _bindingComponent, View _root, ImageView imageView,
            RecyclerView recyclerView, TextView textView) {
        // Zero is the count of observed local fields.
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
