/*
 * Abstract holder for a TabLayout and an RtlViewPager, with no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabLayoutBinding4 extends ViewDataBinding {

    public final TabLayout tabs;
    public final RtlViewPager pager;


    /**
     * Takes the root first and the binding component last, unlike the other base classes here.
     */
    public TabLayoutBinding4(View _root, TabLayout tabs, RtlViewPager pager, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.tabs = tabs;
        this.pager = pager;
    }

}
