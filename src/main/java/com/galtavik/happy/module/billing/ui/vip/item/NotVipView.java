/*
 * Shows an auto-scrolling promo banner: a ViewPager with an endless adapter cycling three layouts,
 * a row of three dot indicators, and a Handler timer that moves one page forward every DELAY_TIME
 * ms (5000 by default). init sizes the pager and installs the adapter and page listener. bindData
 * then jumps to the start position, rebuilds the dots and starts the timer, but it does nothing
 * until init has set mPagerAdapter. The runnable re-posts itself through startTimer; dragging
 * stops it, settling restarts it, and detaching from the window cancels any pending step.
 */
package com.galtavik.happy.module.billing.ui.vip.item;

import app.databinding.ViewPagerBinding2;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.chat.message.MessageItem;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.BaseView;
import com.galtavik.happy.utility.DisplayUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

public class NotVipView extends BaseView<ViewPagerBinding2, MessageItem> {

    private static final float pic_ratio = 0.693f;
    private ArrayList<TextView> radioList;
    /**
     * Created with new Handler(), so posts run on the Looper of the thread that built this view.
     */
    private Handler mHandler;
    public long DELAY_TIME;
    private Runnable runnable;
    private NotVipPagerAdapter mPagerAdapter;

    private static final int COUNT = 3;

    public NotVipView(Context context) {
        super(context);
        this.DELAY_TIME = 5000L;
        this.mHandler = new Handler();
        // Advances the pager one page and schedules the next step
        this.runnable = new Runnable() {
            @Override
            public final void run() {
                if (((ViewPagerBinding2) NotVipView.this.mDataBinding).viewPager != null) {
                    // Each tick moves one page forward from the current one and re-arms through
                    // startTimer, so the loop continues until stopTimer removes the pending
                    // runnable.
                    int next = ((ViewPagerBinding2) NotVipView.this.mDataBinding).viewPager.getCurrentItem() + 1;
                    if (next % NotVipView.COUNT > NotVipView.COUNT) {
                        return;
                    }
                    ((ViewPagerBinding2) NotVipView.this.mDataBinding).viewPager.setCurrentItem(next);
                    NotVipView.this.startTimer();
                }
            }
        };
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_not_vip;
    }

    @Override
    public void init() {
        ViewGroup.LayoutParams layoutParams = ((ViewPagerBinding2) this.mDataBinding).viewPager.getLayoutParams();
        // Height is the screen width minus 16dp padding on each side, times 0.693; e.g. 1080px
        // wide with 16dp = 48px gives (1080 - 96) × 0.693 = 681.9, truncated to 681.
        layoutParams.height = (int) (((getResources().getDisplayMetrics().widthPixels - (DisplayUtils.dpToPx(getContext(), 16) * 2)) * pic_ratio));
        ((ViewPagerBinding2) this.mDataBinding).viewPager.setLayoutParams(layoutParams);
        this.radioList = new ArrayList<>();
        UIHelper.setViewPagerScrollSmooth(((ViewPagerBinding2) this.mDataBinding).viewPager, 600);
        NotVipPagerAdapter notVipPagerAdapter = new NotVipPagerAdapter();
        this.mPagerAdapter = notVipPagerAdapter;
        ((ViewPagerBinding2) this.mDataBinding).viewPager.setAdapter(notVipPagerAdapter);
        ((ViewPagerBinding2) this.mDataBinding).viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Pause auto-scroll while dragging, resume once settling
            @Override
            public final void onPageScrollStateChanged(int state) {
                if (NotVipView.this.mHandler != null) {
                    // Any other state, such as idle, leaves the timer as it is.
                    if (state == 1) {
                        NotVipView.this.stopTimer();
                    } else if (state == 2) {
                        NotVipView.this.startTimer();
                    }
                }
            }

            @Override
            public final void onPageSelected(int position) {
                if (NotVipView.this.radioList != null) {
                    for (int i = 0; i < NotVipView.this.radioList.size(); i++) {
                        // The selected dot is the page position modulo the dot count, matching how
                        // the adapter maps positions to layouts.
                        if (position % NotVipView.this.radioList.size() == i) {
                            ((TextView) NotVipView.this.radioList.get(i)).setBackgroundResource(R.drawable.vip_indicator_selected);
                        } else {
                            ((TextView) NotVipView.this.radioList.get(i)).setBackgroundResource(R.drawable.vip_indicator_unselected);
                        }
                    }
                }
            }
        });
    }

    // Starts near the middle of the endless pager so it can scroll both ways
    private void setCurrentItem() {
        // 1073741820 is a multiple of 3, so the pager starts on page 0, matching the first dot
        // that createRadioGroup marks selected; any exception is printed and ignored.
        try {
            ((ViewPagerBinding2) this.mDataBinding).viewPager.setCurrentItem(1073741820);
            this.mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createRadioGroup() {
        // Clearing the list and container first keeps repeated bindData calls from stacking extra
        // dots.
        this.radioList.clear();
        ((ViewPagerBinding2) this.mDataBinding).container.removeAllViews();
        for (int i = 0; i < COUNT; i++) {
            TextView textView = new TextView(getContext());
            // Each dot is a 6dp square with 3dp margins left and right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 6), DisplayUtils.dpToPx(getContext(), 6));
            textView.setBackgroundResource(R.drawable.vip_indicator_unselected);
            if (i == 0) {
                textView.setBackgroundResource(R.drawable.vip_indicator_selected);
            }
            layoutParams.setMargins(DisplayUtils.dpToPx(getContext(), 3), 0, DisplayUtils.dpToPx(getContext(), 3), 0);
            textView.setLayoutParams(layoutParams);
            ((ViewPagerBinding2) this.mDataBinding).container.addView(textView);
            this.radioList.add((TextView) textView);
        }
    }

    public final class NotVipPagerAdapter extends PagerAdapter {
        @Override
        public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            viewGroup.removeView((View) obj);
        }

        @Override
        public final int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int position) {
            // Position modulo 3 picks the layout: 0 uses view_vip_identificatio, 1 view_vip_video,
            // 2 view_vip_message.
            int page = position % COUNT;
            View view = LayoutInflater.from(NotVipView.this.getContext()).inflate(page != 0 ? (page != 1 ? (page != 2 ? 0 : R.layout.view_vip_message) : R.layout.view_vip_video) : R.layout.view_vip_identificatio, (ViewGroup) null, false);
            viewGroup.addView(view);
            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending step so the timer does not keep moving a pager that is off screen.
        stopTimer();
    }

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

    @Override
    public void bindData(MessageItem messageItem) {
        // mPagerAdapter is only set in init, so this guard skips everything before init has run.
        if (this.mPagerAdapter != null) {
            setCurrentItem();
            createRadioGroup();
            startTimer();
        }
    }
}
