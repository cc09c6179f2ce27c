/*
 * Abstract base for a tabbed layout that tracks no observable fields. It keeps these views as
 * final fields: a header, a content frame, a tab container with its TabLayout, four TextViews, a
 * divider View and a WrapContentViewPager.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding2 extends ViewDataBinding {

    /**
     * titleText, subtitleText, leftText and rightText are adjacent TextView parameters, so only
     * their order ties each to its view. headerLayout and tabContainer are both LinearLayouts as
     * well.
     */
    public TabsBinding2(Object _bindingComponent, View _root, android.widget.LinearLayout headerLayout, android.widget.FrameLayout contentFrame, android.widget.LinearLayout tabContainer, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView leftText, android.widget.TextView rightText, android.view.View divider, com.galtavik.happy.ui.widgets.WrapContentViewPager viewPager) {
        super(0, _root, _bindingComponent);
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public final android.widget.LinearLayout headerLayout;

    public final android.widget.FrameLayout contentFrame;

    public final android.widget.LinearLayout tabContainer;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView leftText;

    public final android.widget.TextView rightText;

    public final android.view.View divider;

    public final com.galtavik.happy.ui.widgets.WrapContentViewPager viewPager;

}
