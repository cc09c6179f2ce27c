/*
 * Shows a list of views as ViewPager pages inside this FrameLayout. setViews copies the list,
 * gives each view a click listener that reports its index, and installs a new PagerAdapter backed
 * by that copy. The adapter uses each view as its own page key. The image loader and click
 * listener are held in fields and can be set before or after setViews.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner of views; a click on a page tells the listener its position.
 */
public class BannerLayout extends FrameLayout {

    /** Loads a banner picture; by default through the app's image loader. */
    public interface ImageLoader {
        default void displayImage(Context context, String path, ImageView imageView) {
            // The default sends the path to the app's image.ImageLoader; the context argument is
            // not used.
            image.ImageLoader.loadImage(imageView, path);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public final ViewPager pager;
    /**
     * Owned here; changing the list passed to setViews later does not change the pages.
     */
    private final List<View> views = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener itemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows these views as the banner's pages, in order. */
    public void setViews(List<View> pages) {
        // Cleared first, so a second call replaces the pages instead of adding to them; an empty
        // list gives a pager with no pages.
        views.clear();
        views.addAll(pages);
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            // Replaces any click listener the view already had. The listener field is read at
            // click time, so a listener set later still gets the click.
            views.get(i).setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
        // A new adapter on each call makes the pager drop its old pages and rebuild them.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                // A view can have only one parent, and addView throws if it already has one, for
                // example when the same views are passed to setViews again; so the view is
                // detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Identity works because instantiateItem returns the page view itself as its key.
                return view == object;
            }
        });
    }
}
