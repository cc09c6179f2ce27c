/*
 * Adds no fields or behavior; it only forwards the binding component, root and RecyclerView to
 * RecyclerBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of a layout whose root is a RecyclerView (item_gift); a RecyclerBinding under the
 * name its callers use.
 */
public abstract class RecyclerBinding2 extends RecyclerBinding {

    public RecyclerBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
}
