/*
 * Builds the quick-chat bottom bar in code. There is one equal-width cell per entry in TITLES, and
 * each cell holds a centred label with an 8dp red dot at its top end. A tab's index is its
 * position in TITLES; that index is passed to updateCheckUI, to the listener and to
 * setBadgeVisible. No tab is checked until a click or updateCheckUI picks one.
 */
package com.galtavik.happy.random;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.R;

/**
 * The quick-chat home's bottom tabs, in QcHomeViewPager's page order (messages, video chat,
 * mine). The checked tab is shown in the accent colour; each tab has a red dot for unread news.
 */
public class QcBottomView extends LinearLayout {
    /**
     * The length of this array sets how many tabs, labels and dots are made.
     */
    public static final int[] TITLES = {R.string.home_tab_message, R.string.qc_tab_video_chat, R.string.home_tab_mine};

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public final TextView[] tabs = new TextView[TITLES.length];
    public final View[] badges = new View[TITLES.length];
    public OnTabSelectedListener listener;

    public QcBottomView(Context context) {
        this(context, null);
    }

    public QcBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 8dp in pixels, truncated; for example a density of 2.75 gives 22 px.
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy, so each click lambda captures its own index rather than the loop
            // variable.
            final int index = i;
            FrameLayout cell = new FrameLayout(context);
            tabs[i] = new TextView(context);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(v -> {
                // The check marks change before the listener runs, so the tab shows as checked
                // even when no listener is set.
                updateCheckUI(index);
                if (listener != null) {
                    listener.onTabSelected(index);
                }
            });
            cell.addView(tabs[i], new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(getResources().getColor(R.color.qc_badge));
            badges[i] = new View(context);
            badges[i].setBackground(red);
            badges[i].setVisibility(GONE);
            cell.addView(badges[i], new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.END));
            // Zero width with weight 1 gives every cell an equal share of the bar.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // -1 matches no tab, so all labels start in the unchecked colour.
        updateCheckUI(-1);
    }

    /** Marks the tab at index as the checked one. */
    public void updateCheckUI(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // An index outside 0..length-1 leaves every tab unchecked.
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.purple_7519ff : R.color.qc_tab_unchecked));
        }
    }

    public void setBadgeVisible(int position, boolean visible) {
        // Positions out of range are ignored rather than throwing.
        if (position >= 0 && position < badges.length) {
            badges[position].setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
