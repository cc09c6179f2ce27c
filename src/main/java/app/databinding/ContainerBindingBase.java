/*
 * Gives the home screen's controller the bottom navigation, the count-down and the centre button.
 * The controller drives them directly, since no data is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.EnhanceBottomNavigationViewEx;
import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout;

/**
 * Base of the home screen (activity_new_home): the bottom navigation over the fragment container,
 * the centre star button, and the count-down view.
 */
public abstract class ContainerBindingBase extends ViewDataBinding {
    public final EnhanceBottomNavigationViewEx bottomNavigation;
    public final CountDownView countDownView;
    public final SelectableButtonLayout navigationView;

    public ContainerBindingBase(Object bindingComponent, View root, EnhanceBottomNavigationViewEx bottomNavigation,
            CountDownView countDownView, SelectableButtonLayout navigationView) {
        // Zero local fields, so the count-down and navigation state are never refreshed by a
        // rebind; callers update the views themselves.
        super(0, root, bindingComponent);
        this.bottomNavigation = bottomNavigation;
        this.countDownView = countDownView;
        this.navigationView = navigationView;
    }
}
