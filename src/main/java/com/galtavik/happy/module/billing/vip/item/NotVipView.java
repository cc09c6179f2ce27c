/*
 * Runs an auto-scrolling banner of three pages with matching indicator dots. init sizes the pager,
 * installs BannerPagerAdapter and listens for page changes, so it must run before bindData, which
 * does nothing while the adapter is null. bindData jumps to a far position, rebuilds the dots and
 * starts the timer. The runnable moves one page every DELAY_TIME milliseconds and reposts itself.
 * A drag pauses it, settling restarts it, and detaching stops it. The adapter reports
 * Integer.MAX_VALUE pages and picks each page's layout by position mod 3, so the banner appears
 * endless.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.R;
import com.galtavik.happy.c.NotVipViewBinding;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.chat.content.adapter.model.VipPageModel;
import com.galtavik.happy.utility.DensityUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

public class NotVipView extends BaseView<NotVipViewBinding, VipPageModel> {
    /**
     * Sets both the number of distinct banner pages and the number of indicator dots.
     */
    private static final int COUNT = 3;
    /**
     * Banner height as a fraction of its width.
     */
    private static final float pic_ratio = 0.693f;
    private BannerPagerAdapter mPagerAdapter;
    private ArrayList<TextView> radioList;
    /**
     * Milliseconds between automatic page advances.
     */
    public long DELAY_TIME = 5000;
    /**
     * Bound to the Looper of the thread that builds the view, so the runnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    // Advances the banner by one page and schedules the next step
    private Runnable runnable = new Runnable() {
        public final void run() {
            if (((NotVipViewBinding) NotVipView.this.mDataBinding).viewPager != null) {
                // The next adapter position. The page shown is this position mod COUNT.
                int currentItem = ((NotVipViewBinding) NotVipView.this.mDataBinding).viewPager.getCurrentItem() + 1;
                if (currentItem % COUNT <= COUNT) {
                    ((NotVipViewBinding) NotVipView.this.mDataBinding).viewPager.setCurrentItem(currentItem);
                    // Reposting keeps the loop going, and startTimer first removes any pending
                    // copy.
                    NotVipView.this.startTimer();
                }
            }
        }
    };

    public NotVipView(Context context) {
        super(context);
    }

    public void init() {
        ViewGroup.LayoutParams layoutParams = ((NotVipViewBinding) this.mDataBinding).viewPager.getLayoutParams();
        // The width is the screen width minus 16dp on each side, times 0.693. For example, at
        // 1080px and density 3, 16dp is 48px, so 1080 - 96 = 984, and 984 * 0.693 = 681.9, which
        // becomes a height of 681px.
        layoutParams.height = (int) (((float) (getResources().getDisplayMetrics().widthPixels - (DensityUtils.dpToPx(getContext(), 16) * 2))) * pic_ratio);
        mDataBinding.viewPager.setLayoutParams(layoutParams);
        this.radioList = new ArrayList<>();
        UIHelper.setViewPagerScrollSmooth(((NotVipViewBinding) this.mDataBinding).viewPager, 600);
        this.mPagerAdapter = new BannerPagerAdapter();
        ((NotVipViewBinding) this.mDataBinding).viewPager.setAdapter(this.mPagerAdapter);
        ((NotVipViewBinding) this.mDataBinding).viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public final void onPageScrollStateChanged(int i) {
                if (NotVipView.this.mHandler != null) {
                    // State 1 is dragging, which stops auto-advance. State 2 is settling after
                    // release, which restarts it. Idle (0) leaves the timer alone.
                    if (i == 1) {
                        NotVipView.this.stopTimer();
                    } else if (i == 2) {
                        NotVipView.this.startTimer();
                    }
                }
            }

            public final void onPageSelected(int i) {
                if (NotVipView.this.radioList != null) {
                    for (int i2 = 0; i2 < NotVipView.this.radioList.size(); i2++) {
                        // A dot is lit when its index equals the page mod the dot count. Page
                        // 1073741821 mod 3 is 1, which lights the second dot.
                        if (i % NotVipView.this.radioList.size() == i2) {
                            ((TextView) NotVipView.this.radioList.get(i2)).setBackgroundResource(R.drawable.lj);
                        } else {
                            ((TextView) NotVipView.this.radioList.get(i2)).setBackgroundResource(R.drawable.lk);
                        }
                    }
                }
            }
        });
    }

    private void createRadioGroup() {
        // Clearing both the list and the layout stops repeated bindData calls from piling up dots.
        this.radioList.clear();
        mDataBinding.indicatorLayout.removeAllViews();
        for (int i = 0; i < COUNT; i++) {
            TextView textView = new TextView(getContext());
            // Each dot is a 6dp square with 3dp on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 6), DensityUtils.dpToPx(getContext(), 6));
            textView.setBackgroundResource(R.drawable.lk);
            // The first dot starts lit because the starting position 1073741820 is 3 × 357913940,
            // which is page 0.
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.lj);
            }
            layoutParams.setMargins(DensityUtils.dpToPx(getContext(), 3), 0, DensityUtils.dpToPx(getContext(), 3), 0);
            textView.setLayoutParams(layoutParams);
            ((NotVipViewBinding) this.mDataBinding).indicatorLayout.addView(textView);
            this.radioList.add(textView);
        }
    }

    private void setCurrentItem() {
        try {
            // Start far into the endless pager, on a multiple of the page count
            ((NotVipViewBinding) this.mDataBinding).viewPager.setCurrentItem(1073741820);
            // Exceptions from the jump or the refresh are printed and swallowed, so bindData still
            // goes on to build the dots and start the timer.
            this.mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pager is positioned before the dots are built, and the timer starts last.
     */
    public void bindData(VipPageModel vipPageModel) {
        if (this.mPagerAdapter != null) {
            setCurrentItem();
            createRadioGroup();
            startTimer();
        }
    }

    /**
     * Removing before posting keeps at most one pending advance, however often this is called.
     */
    public void startTimer() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.runnable);
            this.mHandler.postDelayed(this.runnable, this.DELAY_TIME);
        }
    }

    public void stopTimer() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacks(this.runnable);
        }
    }

    /**
     * Stops the self-reposting runnable once the view leaves the window.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }

    public int getBindLayout() {
        return R.layout.l8;
    }

    final class BannerPagerAdapter extends PagerAdapter {
        BannerPagerAdapter() {
        }

        /**
         * The object passed in is the page View returned by instantiateItem.
         */
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }

        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            View view;
            // Position mod COUNT picks one of three layouts, so 1073741822 gives case 2 and layout
            // ll. Positions are never negative, so only cases 0 to 2 occur.
            switch (i % NotVipView.COUNT) {
                case 0:
                    view = LayoutInflater.from(NotVipView.this.getContext()).inflate(R.layout.lk, null, false);
                    break;
                case 1:
                    view = LayoutInflater.from(NotVipView.this.getContext()).inflate(R.layout.ln, null, false);
                    break;
                case 2:
                    view = LayoutInflater.from(NotVipView.this.getContext()).inflate(R.layout.ll, null, false);
                    break;
                default:
                    view = null;
                    break;
            }
            // The page must be added to the container here, and the returned view is the key that
            // isViewFromObject matches by identity.
            viewGroup.addView(view);
            return view;
        }

        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public final int getCount() {
            // The very large count lets the pager keep scrolling forward across the three
            // repeating layouts.
            return Integer.MAX_VALUE;
        }
    }
}
