/*
 * Wraps a TabLayout inflated from layout_rank_type and restyles each tab's tv_type text when the
 * layout reports a change. In callback b the text gets the medium white selected appearance, and
 * in callback c it gets the white60 appearance. In both cases the text is then reset to the tab's
 * b value. setTabCustomView gives a tab its item_rank_type view and type text. addTab only records
 * the tab in mTabs and does not add it to the TabLayout.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.TabLayoutBinding3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;

import java.util.ArrayList;
import java.util.List;

public class RankTypeView extends FrameLayout{
    private TabLayoutBinding3 mBinding;
    /**
     * Tabs passed to addTab, kept in call order.
     */
    private List<TabLayout.g_2> mTabs = new ArrayList<>();


    public RankTypeView(@androidx.annotation.NonNull Context context) {
        super(context);
        init();
    }

    public RankTypeView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RankTypeView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so each instance attaches exactly one tab listener.
     */
    private void init() {
        mBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_rank_type, this, true);
        setTabChangedListener();
    }

    private void setTabChangedListener() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {
                View view = tab.e;
                // Tabs that have no view in e are skipped and left unstyled.
                if (view != null) {
                    TextView tvType = view.findViewById(R.id.tv_type);
                    tvType.setTextAppearance(getContext(), R.style.TextAppearance_12sp_TabSelect_white_medium);
                    tvType.setText(tab.b);
                }
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                View view = tab.e;
                if (view != null) {
                    TextView tvType = view.findViewById(R.id.tv_type);
                    tvType.setTextAppearance(getContext(), R.style.TextAppearance_12sp_white60);
                    tvType.setText(tab.b);
                }
            }
        });
    }


    public void addTab(TabLayout.g_2 p) {
        mTabs.add(p);
    }

    public TabLayout getTabLayout(){
        return mBinding.tabLayout;
    }

    public void selectTab(TabLayout.g_2 p) {
        // e is dereferenced without a null check, so setTabCustomView must already have run on
        // this tab. Only tv_type's selected flag is set; the TabLayout selection is left
        // unchanged.
        View view = p.e;
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        tvType.setSelected(true);
    }

    public void setTabCustomView(TabLayout.g_2 p,String typeStr) {
        // The item layout is inflated against the tab's g view without being attached to it, and
        // p.b() is called before tv_type gets typeStr.
        p.e = LayoutInflater.from(p.g.getContext()).inflate(R.layout.item_rank_type, p.g, false);
        p.b();

        TextView tvType = (TextView) p.e.findViewById(R.id.tv_type);
        tvType.setText(typeStr);
    }

}
