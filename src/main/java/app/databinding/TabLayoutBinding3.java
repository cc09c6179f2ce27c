/*
 * Adds no fields; it forwards the binding component, root and TabLayout to TabLayoutBinding as
 * they are.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding of the rank type tabs (layout_rank_type); a TabLayoutBinding under the name its
 * callers use.
 */
public abstract class TabLayoutBinding3 extends TabLayoutBinding {

    public TabLayoutBinding3(Object bindingComponent, View root, TabLayout tabLayout) {
        super(bindingComponent, root, tabLayout);
    }
}
