/*
 * A ViewFlipper that cycles through lines of text. On construction it loads the in and out
 * animations and fills itself with one centered, padded TextView for each non-empty string in the
 * tips array resource. setTextViewData turns strings into TextViews, and setViews replaces the
 * children with them and restarts flipping at the current interval.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpMarqueeView extends ViewFlipper {

    private Context mContext;
    /**
     * While this is false, the loaded animations keep their durations from the resources and
     * animDuration is not applied.
     */
    private boolean isSetAnimDuration = false;  //设置动画时间
    /**
     * The flip interval in milliseconds. It takes effect only when setViews runs, so a change made
     * through setInterval applies from the next setViews onward.
     */
    private int interval = 5000;
    private int animDuration = 500;
    private ItemClickListener onItemClickListener;

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void getTipsRes() {
        // Text size 14 is in scaled pixels, the default unit of TextView.setTextSize.
        setTextViewData(Arrays.asList(mContext.getResources().getStringArray(R.array.qm_match_loading_tips)), 14, mContext.getResources().getColor(R.color.white));
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);    //动画时间
        setOutAnimation(animOut);
        getTipsRes();
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 设置播放文字数据
     *
     * @param datas
     * @param textSize
     * @param textColor
     */
    public void setTextViewData(List<String> datas, float textSize, int textColor) {
        // Null input leaves the current children untouched. Empty strings are skipped, and if
        // every string is empty, setViews also returns without changing anything.
        if (datas == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        for (String data : datas) {
            if (TextUtils.isEmpty(data)) {
                continue;
            }
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(textSize);
            tv.setTextColor(textColor);
            // Adds 5 dp of padding above and below each line.
            tv.setPadding(0, DisplayUtils.dip2px(getContext(), 5), 0, DisplayUtils.dip2px(getContext(), 5));
            tv.setText(data);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            views.add(tv);
        }
        setViews(views);
    }

    // Item clicks are not dispatched, so the listener is not kept.
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
    }

    /**
     * 设置循环滚动的View数组
     *
     * @param views
     */
    public void setViews(final List<View> views) {
        // Null or empty input keeps the current children and flipping state.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Setting a click listener, even one that does nothing, makes each view clickable.
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // addView throws for a view that still has a parent. That parent is therefore emptied
            // first, which removes all of its children, not only this view.
            ViewGroup viewParent = (ViewGroup) views.get(i).getParent();
            if (viewParent != null) {
                viewParent.removeAllViews();
            }
            addView(views.get(i));
        }
        setFlipInterval(interval);
        // Stopping and then starting restarts the flip cycle with the new children and interval.
        if (isFlipping()) {
            stopFlipping();
        }
        startFlipping();
    }


    public interface ItemClickListener {
        /**
         * 回调接口
         */
    }


}
