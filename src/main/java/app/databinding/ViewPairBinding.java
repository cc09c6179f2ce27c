/*
 * Abstract base holding a first view and a mutable second value. The two-view constructor sets
 * both; the TextView constructor sets only first, leaving second null until a caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPairBinding extends ViewDataBinding {
    public final View first;
    public Object second;
    
    public ViewPairBinding(final Object bindingComponent, final View view, final View first, final View second) {
        super(0, view, bindingComponent);
        this.first = first;
        this.second = second;
    }
    
    public ViewPairBinding(final Object bindingComponent, final View view, final TextView first) {
        super(0, view, bindingComponent);
        this.first = first;
    }
}
