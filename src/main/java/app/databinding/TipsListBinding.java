/*
 * Abstract binding for a list screen with a tips view, a RecyclerView and a SmartRefreshLayout.
 * The constructor sets each once in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.ui.widgets.TipsView;

public abstract class TipsListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TipsView tipsView;

    /**
     * Takes the tips view first, although it is declared last among the fields.
     */
    public TipsListBinding(Object _bindingComponent, View _root, TipsView tipsView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(0, _root, _bindingComponent);
        this.tipsView = tipsView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


}
