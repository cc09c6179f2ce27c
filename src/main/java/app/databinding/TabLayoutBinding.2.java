package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Base class that holds a single TabLayout.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public TabLayoutBinding(Object bindingComponent, View view, TabLayout tabLayout) {
        // The 0x0 passed as the first argument matches the other view-only bindings.
        super(0x0, view, bindingComponent);

        this.tabLayout = tabLayout;
    }

}
