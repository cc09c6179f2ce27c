/*
 * Base binding that exposes a root LinearLayout, a TabLayout and a MessagesViewPager as final
 * fields, set once from constructor arguments by a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.module.messages.MessagesViewPager;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final MessagesViewPager viewPager;

    /**
     * The fields are final and assigned only here, so a subclass cannot replace a view after
     * construction.
     */
    public AbstractTabPagerBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, TabLayout tabLayout, MessagesViewPager viewPager) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
