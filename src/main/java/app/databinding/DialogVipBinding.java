/*
 * Holds the VIP dialog's views, handed in by a subclass, including the nested
 * LearnMoreContentBinding of the included layout. Unlike the other base bindings it reserves one
 * observable local field rather than zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

/**
 * Base binding of dialog_vip: the benefits pager and its indicator, the close button, the price
 * list, the switcher between the list and the learn-more block (the include, local field 0).
 */
public abstract class DialogVipBinding extends ViewDataBinding {
    public final LearnMoreContentBinding learnMoreInclude;
    public final CircleIndicatorEx indicator;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final WrapContentViewPager viewPager;
    public final ViewSwitcher viewFlipper;

    public DialogVipBinding(Object bindingComponent, View root, LearnMoreContentBinding learnMoreInclude,
            CircleIndicatorEx indicator, ImageView ivClose, RecyclerView recyclerView,
            WrapContentViewPager viewPager, ViewSwitcher viewFlipper) {
        // The count of 1 gives the base one local-field slot, id 0, in which the included binding
        // can be registered and watched.
        super(1, root, bindingComponent);
        this.learnMoreInclude = learnMoreInclude;
        this.indicator = indicator;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.viewFlipper = viewFlipper;
    }
}
