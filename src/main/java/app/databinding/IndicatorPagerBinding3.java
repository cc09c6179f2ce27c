/*
 * Abstract base binding holding a circle indicator, a nested binding for the pager adapter holder
 * and an RTL view pager. The superclass is told of one observed local field, and the last two
 * references are nullable, so they must be checked before use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class IndicatorPagerBinding3 extends ViewDataBinding {
      public IndicatorPagerBinding3(Object _bindingComponent, View _root
        , CircleIndicator indicator
        , EmojiUnlockBinding pagerAdapterHolder
        , RtlViewPager viewPager
    ) {
        super(1, _root, _bindingComponent);
        this.indicator = indicator;
        this.pagerAdapterHolder = pagerAdapterHolder;
        this.viewPager = viewPager;
    }
    @NonNull
    public final CircleIndicator indicator;
    @Nullable
    public final EmojiUnlockBinding pagerAdapterHolder;
    @Nullable
    public final RtlViewPager viewPager;
}
