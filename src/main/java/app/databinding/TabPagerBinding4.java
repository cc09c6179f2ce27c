/*
 * Holds a tab layout and a right-to-left view pager as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding4 extends ViewDataBinding {
    // views
    public final RtlViewPager viewPager;
    public final TabLayout tabLayout;

    /**
     * Unlike the other holders, the root comes first and the binding component last.
     */
    public TabPagerBinding4(View root, TabLayout tabLayout, RtlViewPager viewPager, Object component) {
        super(0, root, component);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
