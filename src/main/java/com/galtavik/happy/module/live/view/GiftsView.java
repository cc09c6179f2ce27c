/*
 * Gift panel made of a pager of gift categories with tabs, a coin balance header, a hint line and
 * a countdown area. reload builds a VideoTabPagerAdapter on the first call and afterwards only
 * replaces its category list. initView starts observing the shared DrawActivityViewModel gain
 * value to rewrite the hint, and onDetachedFromWindow stops that observation. updateCoins either
 * writes the balance at once or animates it, cancelling any earlier animation, and destroy cancels
 * one that is still running.
 */
package com.galtavik.happy.module.live.view;

import app.databinding.TabsBinding2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import ui.gift.VideoTabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.util.DrawActivityViewModel;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.MainInfoListener;
import com.galtavik.happy.utility.ViewAnimations;

import java.util.ArrayList;
import java.util.List;

import shop.catalog.PropCatalog;

public class GiftsView extends AbsWidgetView<VCProto.VPBProp, TabsBinding2> {

    private VideoTabPagerAdapter adapter;
    /**
     * Only one balance animation runs at a time; both updateCoins and destroy cancel it.
     */
    private AnimatorSet gemCountsAnimator;
    private boolean showRechargeView = true;
    private Observer<Integer> mObserver;
    private MainInfoListener<Boolean> onRechargeClickListener;

    public GiftsView(Context context) {
        super(context);
    }

    public GiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void destroy() {
        if (gemCountsAnimator != null) {
            gemCountsAnimator.cancel();
            gemCountsAnimator = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_gifts;
    }

    @Override
    public void initView() {
        binding.divider.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        // Giving the container a listener makes it clickable, so taps on it are consumed and do
        // not reach the views beneath it.
        binding.tabContainer.setOnClickListener(new GiftsNoOpClickListener());
        mObserver = this::updateGiftHint;
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // onDetachedFromWindow removes it.
        DrawActivityViewModel.getInstance().gain.observeForever(mObserver);
    }

    public void isShowCoins(int visibility) {
        if (binding != null) {
            binding.headerLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A recharge tap reports true to the listener, if one is set.
            case R.id.tv_recharge: {
                if (onRechargeClickListener != null) {
                    onRechargeClickListener.onResult(true);
                }
            }
            break;
            case R.id.v_touch:
                hideView();
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DrawActivityViewModel.getInstance().gain.removeObserver(mObserver);
    }

    public void reload(List<PropCatalog> items) {
        if (adapter == null) {
            // fromVideo and listener are captured when the adapter is created; a clickListener
            // change after the first reload does not reach it.
            adapter = new VideoTabPagerAdapter(fragmentManager);
            adapter.fromVideo = isVideoView();
            adapter.listener = clickListener;
            // setupWithViewPager fills the tabs from the adapter once it is attached below, and
            // keeps tab and page selection in step.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    binding.viewPager.setCurrentItem(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Tabs show only for two or more categories; null hides them too.
        binding.tabLayout.setVisibility(items != null && items.size() > 1 ? VISIBLE : GONE);
        if (items != null) {
            // The adapter's own list is changed in place before notifyDataSetChanged refreshes the
            // pager; null items keep the old list.
            ArrayList categories = adapter.categories;
            categories.clear();
            categories.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void setContentFullScreen() {
        if (binding != null) {
            binding.divider.setVisibility(View.GONE);
        }
    }

    public void setCountDown(long duration) {
        // Zero hides the countdown area; any other value, negative included, is shown as its plain
        // number, e.g. 15 shows "15".
        if (duration == 0) {
            binding.tabContainer.setVisibility(GONE);
        } else {
            binding.tabContainer.setVisibility(VISIBLE);
            binding.subtitleText.setText(String.valueOf(duration));
        }
    }

    public void setGiftHint(int resId) {
        binding.leftText.setText(resId);
    }

    public void setOnRechargeClickListener(MainInfoListener<Boolean> listener) {
        this.onRechargeClickListener = listener;
    }

    public void setShowRechargeView(boolean show) {
        this.showRechargeView = show;
        binding.headerLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void updateCoins(long coins, boolean animate) {

        // Parses the number currently shown; when it already equals coins, nothing is redrawn or
        // animated.
        if (UIHelper.getTextNumber(binding.titleText) == coins) {
            return;
        }

        if (animate) {
            // A running animation is cancelled first so two animators never write the same text.
            if (gemCountsAnimator != null) {
                gemCountsAnimator.cancel();
                gemCountsAnimator = null;
            }
            // Counts up or down from the shown number to coins while bouncing the text, e.g. from
            // 120 to 200.
            gemCountsAnimator = ViewAnimations.playTogether(
                    ViewAnimations.animateTextFloat(binding.titleText, new AccelerateDecelerateInterpolator(), UIHelper.getTextNumber(binding.titleText), coins),
                    ViewAnimations.bounceAnimator(binding.titleText)
            );
            gemCountsAnimator.start();
        } else {
            binding.titleText.setText(String.valueOf(coins));
        }
    }

    public void updateContentBg(@ColorInt int colorInt) {
        if (binding != null) {
            binding.contentFrame.setBackgroundColor(colorInt);
        }
    }

    private void updateGiftHint(Integer data) {
        // A null value from the observed data is ignored.
        if (data == null) {
            return;
        }
        // Positive values fill a percent into the reward string, so 15 becomes "15%"; zero or less
        // falls back to the send-gift guide.
        if (data > 0) {
            binding.leftText.setText(getResources().getString(R.string.reward_coins_prize, data + "%"));
        } else {
            binding.leftText.setText(R.string.guide_send_gift);
        }
    }
}
