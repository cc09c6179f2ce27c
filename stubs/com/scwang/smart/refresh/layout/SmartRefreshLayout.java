package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout (1.1.3 is not served; the served refresh-layout-kernel 2.x is
 * built on the old support library and cannot load here). The pull gesture and the spinner are
 * androidx's SwipeRefreshLayout; autoRefresh shows the spinner and calls the listener, as a pull
 * does, and finishRefresh hides it.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // named in full: inside a SwipeRefreshLayout the simple name is that class's own listener
    private com.scwang.smart.refresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Starts a refresh unless one runs: true when it started. */
    @Override
    public boolean autoRefresh() {
        if (isRefreshing()) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            // The listener runs at once, where SmartRefreshLayout's autoRefresh first animates the
            // header open.
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** The content never moves with the spinner here, so there is nothing to turn off. */
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        // SmartRefreshLayout uses this flag to decide whether the content slides along with the
        // pulled header; the argument is dropped here.
        return this;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
