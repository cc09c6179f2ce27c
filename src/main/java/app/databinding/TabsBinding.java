/*
 * Abstract base holding a LinearLayout, a TabLayout, two divider Views and an RtlViewPager as
 * final public fields, set once by the constructor for concrete bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabsBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TabLayout tabLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final RtlViewPager viewPager;

    /**
     * The two dividers are typed as plain View, so any view class fits there.
     */
    public TabsBinding(Object parentComponent, View root, LinearLayout container, TabLayout tabLayout, View topDivider, View bottomDivider, RtlViewPager viewPager) {
        super(0, root, parentComponent);
        this.container = container;
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
    }
}
