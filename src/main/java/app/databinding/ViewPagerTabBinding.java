/*
 * Abstract holder for an RtlViewPager and a TabLayout; the constructor takes the root first and
 * the tab layout before the pager, passes zero to ViewDataBinding, and then assigns the pager
 * field first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
  public final RtlViewPager viewPager;

  public final TabLayout tabLayout;

  public ViewPagerTabBinding(View _root, TabLayout tabLayout, RtlViewPager viewPager,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
