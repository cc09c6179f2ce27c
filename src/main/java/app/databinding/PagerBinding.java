/*
 * Abstract binding holding a linear container, left and right text views, and an RtlViewPager. All
 * four are final and are set once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class PagerBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView leftText;
    public final TextView rightText;
    public final RtlViewPager viewPager;

    /**
     * The argument order matches the field order: container, left text, right text, pager.
     */
    public PagerBinding(Object bindingComponent, View view, LinearLayout container, TextView leftText, TextView rightText, RtlViewPager viewPager) {
        super(0, view, bindingComponent);
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
        this.viewPager = viewPager;
    }
}
