package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Base class that holds a single TabLayout; zero observable fields.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabLayoutBinding(Object component, View root, TabLayout tabLayout) {
        // The 0x0 passed as the first argument matches the other view-only bindings.
        super(0x0, root, component);
        // Kept final, so the view cannot be swapped after construction.
        this.tabLayout = tabLayout;
    }
}
