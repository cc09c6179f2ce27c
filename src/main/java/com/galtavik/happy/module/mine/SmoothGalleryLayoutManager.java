/*
 * Gallery layout manager whose smooth scrolls use a pager scroller with a slower speed that scales
 * with screen density.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.ui.widgets.PagerLayoutManager;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public final class SmoothGalleryLayoutManager extends GalleryLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a fresh scroller aimed at the position, replacing the default smooth
        // scroll.
        RecyclerView.SmoothScroller scroller = new SmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }


    /**
     * 控制滚动速度
     */
    public static final class SmoothScroller extends PagerLayoutManager.PagerScroller {

        public SmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel equal 75 / densityDpi, three times the usual 25 / densityDpi.
            // Example: at 480 dpi this gives about 0.156 ms per pixel.
            return 25F / displayMetrics.densityDpi * 3;
        }
    }
}
