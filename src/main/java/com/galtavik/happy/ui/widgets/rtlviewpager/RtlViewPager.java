/*
 * When the default locale is right to left, it wraps the adapter in ReversingAdapter and each page
 * listener in ReversingListener. convert maps positions in both directions. getAdapter hands back
 * the caller's own adapter, not the wrapper. The direction comes from the default locale on every
 * call, not from the view's layout direction.
 */
package com.galtavik.happy.ui.widgets.rtlviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A ViewPager whose pages run right to left in a right-to-left locale: page 0 is then the
 * rightmost one. Callers keep using logical positions (adapter, current item, page listeners);
 * the pager turns them around for the layout.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Keyed by the caller's listener, so removeOnPageChangeListener can find the wrapper that was
     * actually registered.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private int count() {
        PagerAdapter adapter = super.getAdapter();
        // Reads the superclass adapter, which in RTL is the wrapper; both report the same count.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Logical position to the pager's position, and back (the same turn). */
    int convert(int position) {
        // The mapping is its own inverse: with 5 pages, 0 becomes 4, 4 becomes 0 and 1 becomes 3.
        // With no adapter or no pages, positions pass through unchanged.
        return isRtl() && count() > 0 ? count() - 1 - position : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The adapter is wrapped only in RTL; null goes to the superclass as it is.
        super.setAdapter(adapter != null && isRtl() ? new ReversingAdapter(adapter) : adapter);
        if (adapter != null && isRtl()) {
            // Shows logical page 0, which the wrapper places last: with 5 pages the pager jumps to
            // its item 4 without animation. With an empty adapter convert leaves 0.
            super.setCurrentItem(convert(0), false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Unwraps so callers get back the adapter they set.
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).delegate : adapter;
    }

    @Override
    public int getCurrentItem() {
        // Maps the pager's item back: pager item 4 of 5 reads as logical 0.
        return convert(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        // Maps the logical item to the pager's item before scrolling.
        super.setCurrentItem(convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Every listener is wrapped, even outside RTL, where convert passes positions through.
        ReversingListener reversing = new ReversingListener(listener);
        listeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        ReversingListener reversing = listeners.remove(listener);
        // Falls back to the given listener when no wrapper was recorded for it.
        super.removeOnPageChangeListener(reversing != null ? reversing : listener);
    }

    private final class ReversingListener implements OnPageChangeListener {
        final OnPageChangeListener delegate;

        ReversingListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // In RTL the next pager page is the previous logical one. With 5 pages, a width of
            // 1000, pager page 1 and offset 0.25 (250 px), callers get logical page 2 with offset
            // 0.75 and 750 px. At offset 0 the page is settled and only its position is mapped.
            if (isRtl() && positionOffset > 0) {
                // between pages p and p+1 of the pager: logically between convert(p+1) and convert(p)
                delegate.onPageScrolled(convert(position + 1), 1 - positionOffset,
                        getWidth() - positionOffsetPixels);
            } else {
                delegate.onPageScrolled(convert(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Pager page 0 of 5 is reported as logical page 4.
            delegate.onPageSelected(convert(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll states carry no position, so they pass through.
            delegate.onPageScrollStateChanged(state);
        }
    }

    /** Shows the delegate's pages in reverse order. */
    private final class ReversingAdapter extends PagerAdapter {
        final PagerAdapter delegate;

        ReversingAdapter(PagerAdapter delegate) {
            this.delegate = delegate;
            // Forwards the delegate's change notices, so the pager re-reads counts and positions
            // after the caller calls notifyDataSetChanged on its own adapter.
            delegate.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    ReversingAdapter.this.notifyDataSetChanged();
                }
            });
        }

        private int turn(int position) {
            // Reads the count on each call so it follows data changes: with 3 pages, 0 and 2 swap
            // and 1 stays 1.
            return delegate.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return delegate.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pager position 0 creates the delegate's last page.
            return delegate.instantiateItem(container, turn(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.destroyItem(container, turn(position), object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            delegate.setPrimaryItem(container, turn(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Needs no position, so it passes through.
            return delegate.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int position = delegate.getItemPosition(object);
            // Negative results are ViewPager's POSITION_UNCHANGED (-1) and POSITION_NONE (-2)
            // codes and pass through unturned; real positions are turned.
            return position < 0 ? position : turn(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return delegate.getPageTitle(turn(position));
        }

        @Override
        public float getPageWidth(int position) {
            // Page widths follow their pages, so an uneven width stays with the same logical page.
            return delegate.getPageWidth(turn(position));
        }

        @Override
        public void startUpdate(@NonNull ViewGroup container) {
            delegate.startUpdate(container);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            delegate.finishUpdate(container);
        }

        @Override
        public Parcelable saveState() {
            // The state is the delegate's own, saved and restored without any position mapping.
            return delegate.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            delegate.restoreState(state, loader);
        }
    }
}
