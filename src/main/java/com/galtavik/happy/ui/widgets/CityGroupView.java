/*
 * Shows up to three city names in three text slots and lets the user remove one by tapping its
 * slot. Each add or remove changes the list first and then calls refresh, which redraws the slots
 * from the list in order.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.ThreeTextBinding3;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

import java.util.ArrayList;
import java.util.List;

public class CityGroupView extends FrameLayout {

    private List<String> mCities;
    private TextView[] mTvList;

    public CityGroupView(Context context) {
        this(context, null);
    }

    public CityGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThreeTextBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_city_group, this, true);
        // Slot order fixes which list index each text view shows and removes.
        mTvList = new TextView[]{binding.firstText, binding.secondText, binding.thirdText};
        mCities = new ArrayList<>();
        for (int i = 0; i < mTvList.length; i++) {
            final int position = i;
            mTvList[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is by index, not by value: tapping the second slot of [A, B, C]
                    // leaves [A, C], which refresh shows in the first two slots.
                    mCities.remove(position);
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        for (TextView textView : mTvList) {
            // Hiding every slot first stops a freed trailing slot from still showing a stale name
            // after a removal.
            textView.setVisibility(INVISIBLE);
        }
        for (int i = 0; i < mCities.size(); i++) {
            String city = mCities.get(i);
            mTvList[i].setText(city);
            mTvList[i].setVisibility(VISIBLE);
        }
    }

    private void setCities(List<String> cities) {
        this.mCities = cities;
        refresh();
    }

    public void addCity(String city) {
        // Null, empty and already listed names are ignored silently; at three cities, one per
        // slot, a toast is shown instead of adding.
        if (!TextUtils.isEmpty(city) && !mCities.contains(city)) {
            if (mCities.size() == 3) {
                Toast.makeText(getContext(), R.string.reach_city_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            mCities.add(city);
            refresh();
        }
    }

    public List<String> getCities() {
        return mCities;
    }
}
