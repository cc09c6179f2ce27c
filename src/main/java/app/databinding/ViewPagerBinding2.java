/*
 * Abstract base that holds a LinearLayout container and an RtlViewPager, each set once in the
 * constructor and fixed afterwards, with no variables or setters of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class ViewPagerBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final RtlViewPager viewPager;

    public ViewPagerBinding2(Object _bindingComponent, View root,
                                LinearLayout container,
                                RtlViewPager viewPager) {
        super(0, root, _bindingComponent);
        this.container = container;
        this.viewPager = viewPager;
    }

}
