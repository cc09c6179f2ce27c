package com.galtavik.happy.module.messages;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the selected tab's label bold and all other labels normal.
 */
public final class TabSelectionListener implements TabLayout.d_2 {

    public final MessagesFragment fragment;

    public TabSelectionListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
        fragment.updateTabTypefaces(tab.d);
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
