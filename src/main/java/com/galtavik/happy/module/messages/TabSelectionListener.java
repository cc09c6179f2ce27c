/*
 * Passes each tab selection to MessagesFragment.updateTabTypefaces, which bolds the chosen label
 * and resets the others. Reselect and unselect do nothing, because the selection call already
 * restyles every tab.
 */
package com.galtavik.happy.module.messages;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final MessagesFragment fragment;

    public TabSelectionListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.updateTabTypefaces(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
