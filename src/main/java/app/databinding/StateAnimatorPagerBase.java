/*
 * Keeps final references to the screen's close image and its ViewPager, set once by the
 * constructor, so callers attach an adapter and click handling without looking views up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;

/**
 * Base of the pager screen's binding (activity_video_photo): its close image and its pager.
 */
public abstract class StateAnimatorPagerBase extends ViewDataBinding {
    public final StateAnimatorImageView stateImage;
    public final ViewPager viewPager;

    public StateAnimatorPagerBase(Object bindingComponent, View root, StateAnimatorImageView stateImage, ViewPager viewPager) {
        super(0, root, bindingComponent);
        this.stateImage = stateImage;
        this.viewPager = viewPager;
    }
}
