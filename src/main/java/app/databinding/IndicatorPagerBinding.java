/*
 * Abstract base that keeps a CircleIndicator and an RtlViewPager side by side as final fields. The
 * 0 passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public IndicatorPagerBinding(Object _bindingComponent, View _root, me.relex.circleindicator.CircleIndicator indicator, com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager pager) {
        super(0, _root, _bindingComponent);
        this.indicator = indicator;
        this.pager = pager;
    }

    public final me.relex.circleindicator.CircleIndicator indicator;

    public final com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager pager;

}
