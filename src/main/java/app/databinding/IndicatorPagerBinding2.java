/*
 * Abstract holder that pairs a CircleIndicator with an RtlViewPager as public final fields; the
 * constructor stores both and hands the root view and binding component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBinding2 extends ViewDataBinding {
  public final CircleIndicator indicator;
  public final RtlViewPager pager;

public IndicatorPagerBinding2(Object _bindingComponent, View _root, CircleIndicator indicator, RtlViewPager pager) {
    super(0, _root, _bindingComponent);
    this.indicator = indicator;
    this.pager = pager;
  }
}
