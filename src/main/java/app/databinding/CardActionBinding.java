/*
 * Abstract binding with two constructors for two layouts that share the action, content and
 * subtitle slots. Its field types are widened to Object and View so that both shapes fit.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardActionBinding extends ViewDataBinding {

    /**
     * Holds a Button from the first constructor or an IconTextBinding5 from the second, so callers
     * must check the type before casting.
     */
    public final Object action;
    public final View content;
    public final TextView subtitle;
    /**
     * Only the first constructor sets this; the second leaves it null.
     */
    public Object label;

    public CardActionBinding(Object _bindingComponent, View _root, Button action, ImageView content, TextView subtitle, TextView label) {
        super(0, _root, _bindingComponent);
        this.action = action;
        this.content = content;
        this.subtitle = subtitle;
        this.label = label;
    }


    public CardActionBinding(Object _bindingComponent, View _root, IconTextBinding5 action, RecyclerView content, TextView subtitle) {
        super(1, _root, _bindingComponent);
        this.action = action;
        this.content = content;
        this.subtitle = subtitle;
    }
}
