/*
 * Holds the user detail fragment so a scroll-change callback from ObservableScrollView can reach
 * it.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.ui.widgets.ObservableScrollView;

public final class ScrollListener implements ObservableScrollView.OnScrollChangedListener {
    public final UserDetailFragment fragment;

    public ScrollListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }
}
