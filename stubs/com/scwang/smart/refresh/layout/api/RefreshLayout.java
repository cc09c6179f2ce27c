package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's layout interface (the served refresh-layout-kernel is built on
 * the old support library, which no registry here serves): the refresh calls the app makes.
 */
public interface RefreshLayout {
    /**
     * Only these two of RefreshLayout's many methods exist here.
     */
    boolean autoRefresh();

    RefreshLayout finishRefresh();
}
