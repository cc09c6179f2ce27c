/*
 * Holds a beauty view, a layout, a list and a touch view for subclass bindings, passing zero
 * observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.ui.widgets.BeautyView;

public abstract class AbstractBeautyBinding extends ViewDataBinding {
    public final BeautyView mBeauty;
    public final LinearLayout mLayout;
    public final RecyclerView mList;
    public final View mTouchView;
    // The panel under the name the call screen reads.
    public final LinearLayout panelContainer;

    public AbstractBeautyBinding(Object bindingComponent, View root,
                                 BeautyView beauty, LinearLayout layout, RecyclerView list,
                                 View touchView) {
        super(0, root, bindingComponent);
        this.mBeauty = beauty;
        this.mLayout = layout;
        this.mList = list;
        this.mTouchView = touchView;
        // panelContainer receives the same LinearLayout as mLayout, so both final fields name one
        // view for the object's whole life.
        this.panelContainer = layout;
    }


}
