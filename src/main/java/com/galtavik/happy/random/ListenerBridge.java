/*
 * Holds a QuickMatchFragment2 so it can serve as the MatchFilterDialog filter listener.
 */
package com.galtavik.happy.random;

public final class ListenerBridge implements MatchFilterDialog.FilterListener {
    public final QuickMatchFragment2 fragment;

    public ListenerBridge(QuickMatchFragment2 fragment) {
        this.fragment = fragment;
    }
}
