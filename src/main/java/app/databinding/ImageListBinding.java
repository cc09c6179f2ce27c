/*
 * Abstract view holder pairing an ImageView with a ListView. A concrete subclass supplies both
 * views once through the constructor, and they cannot be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ListView listView;

    public ImageListBinding(Object _bindingComponent, View _root, ImageView imageView,
            ListView listView) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.listView = listView;
    }

}
