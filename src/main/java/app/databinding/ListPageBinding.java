/*
 * Abstract binding base holding final references to five views of a list page: a ConstraintLayout
 * root, an ImageView, a RecyclerView, and the views named titleDivider and titleText. Subclasses
 * pass them in once through the constructor, and nothing here binds data to them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View titleDivider;
    public final android.widget.TextView titleText;

    /**
     * The views arrive in a different order from the fields (titleDivider, imageView, titleText,
     * rootLayout, recyclerView, then the binding component), so callers must pass them
     * positionally in exactly this order.
     */
    public ListPageBinding(View _root, android.view.View titleDivider
            , android.widget.ImageView imageView
            , android.widget.TextView titleText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , Object _bindingComponent
        ) {
        super(0, _root, _bindingComponent
            );
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleDivider = titleDivider;
        this.titleText = titleText;
    }

}
