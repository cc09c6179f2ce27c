/*
 * Abstract binding that holds the views of a tabbed pager screen: a container, a back button, a
 * title, left and right tabs, a TabLayout, tab titles and an RtlViewPager. A concrete subclass
 * supplies the views; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final FrameLayout container;
    public final FrameLayout leftTab;
    public final FrameLayout rightTab;
    public final TabLayout tabLayout;
    public final TextView tabSubtitle;
    public final TextView tabTitle;
    public final TextView titleText;
    public final RtlViewPager viewPager;

    public TabPagerBinding(Object _bindingComponent, View _root, FrameLayout container2, ImageButton backButton2, TextView titleText2, FrameLayout leftTab2, FrameLayout rightTab2, TabLayout tabLayout2, TextView tabTitle2, TextView tabSubtitle2, RtlViewPager viewPager2) {
        // Each argument goes into the final field of the same name. leftTab and rightTab, like the
        // four TextViews, share a type, so swapping them in a subclass call would compile but bind
        // the wrong views.
        super(0, _root, _bindingComponent);
        this.container = container2;
        this.backButton = backButton2;
        this.titleText = titleText2;
        this.leftTab = leftTab2;
        this.rightTab = rightTab2;
        this.tabLayout = tabLayout2;
        this.tabTitle = tabTitle2;
        this.tabSubtitle = tabSubtitle2;
        this.viewPager = viewPager2;
    }
}
