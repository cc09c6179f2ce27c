/*
 * Abstract data-binding base that holds one RecyclerView for a subclass and observes 0 fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public RecyclerBinding4(Object bindingComponent, View view, RecyclerView recyclerView) {
      super(bindingComponent, view, 0);
      this.recyclerView = recyclerView;
   }
}
