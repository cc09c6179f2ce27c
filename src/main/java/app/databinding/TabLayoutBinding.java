package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds just a TabLayout; zero observable fields.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabLayoutBinding(Object component, View root, TabLayout tabLayout) {
        super(0, root, component);
        // Kept final, so the view cannot be swapped after construction.
        this.tabLayout = tabLayout;
    }
}
