/*
 * Holds final references to a button, an image and two text views, which a subclass passes in once
 * so callers can reach them directly. The superclass is told there are zero observed local fields,
 * so nothing here listens for data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
      public ButtonImageTextBinding(View _root
        , Button button
        , ImageView image
        , TextView firstText
        , TextView secondText
        , Object _bindingComponent
    ) {
        super(0, _root, _bindingComponent);
        this.button = button;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
}
