/*
 * Provides a loading indicator that inflates its layout into itself and ties its visibility to one
 * loading flag: visible while loading, gone otherwise. The list widgets read the flag before
 * starting a refresh or a load, so the two do not overlap. The nested interface is the callback
 * those widgets use to ask for more items.
 */
package com.galtavik.happy.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galtavik.happy.R;

public class OneLoadingLayout extends FrameLayout {
    private boolean mLoading;

    public OneLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public OneLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_one_loading, this);
        mLoading = false;
        // Starts hidden, so an idle indicator takes no space in its parent.
        setVisibility(GONE);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        setVisibility(loading ? VISIBLE : GONE);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
