/*
 * Holds a layout's action button and RecyclerView for a subclass that does the view mapping; it
 * has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView listView;

    public ButtonListBinding(Object _bindingComponent, View _root, Button actionButton, RecyclerView listView) {
        super(0, _root, _bindingComponent);
        this.actionButton = actionButton;
        this.listView = listView;
    }
}
