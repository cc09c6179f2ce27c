/*
 * Abstract base binding holding four final UserItemView references, supplied in order by a
 * subclass constructor. It registers zero observed local fields with ViewDataBinding and binds no
 * data itself, so callers reach the four items directly through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.UserItemView;

public abstract class UserItemsBinding extends ViewDataBinding {
      public UserItemsBinding(Object _bindingComponent, View _root
        , UserItemView userItemFirst
        , UserItemView userItemSecond
        , UserItemView userItemThird
        , UserItemView userItemFourth
    ) {
        super(0, _root, _bindingComponent);
        this.userItemFirst = userItemFirst;
        this.userItemSecond = userItemSecond;
        this.userItemThird = userItemThird;
        this.userItemFourth = userItemFourth;
    }
    @NonNull
    public final UserItemView userItemFirst;
    @NonNull
    public final UserItemView userItemSecond;
    @NonNull
    public final UserItemView userItemThird;
    @NonNull
    public final UserItemView userItemFourth;
}
