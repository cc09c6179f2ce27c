/*
 * A three-option choice widget built from an inflated layout. A click on any option row calls
 * check with that row's position, then passes the position to the listener stored by init. check
 * keeps exactly one radio button checked and shows the container frame only while the second
 * option (index 1) is chosen. Construction starts on option 0. setCities stores a list and
 * switches between the add-city label and a comma-joined city text followed by the edit hint.
 */
package com.galtavik.happy.ui.widgets;

import app.databinding.RadioGroupBinding;
import analytics.Analytics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import com.galtavik.happy.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileRadioGroup extends FrameLayout {

    private RadioGroupBinding mBinding;

    /**
     * Parallel arrays of length three: index i pairs row i with radio button i, and that index is
     * what check and getCheckIndex use.
     */
    private RadioButton[] rbs;
    private LinearLayout[] items;

    /**
     * Stays null until init runs, so row clicks before then only change the checked button.
     */
    private RadioGroup.OnCheckedChangeListener mCheckedChangeListener;

    /**
     * Starts as an empty list, so getCities never returns null.
     */
    private List<String> cities = new ArrayList<>();

    public ProfileRadioGroup(Context context) {
        this(context, null);
    }

    public ProfileRadioGroup(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileRadioGroup(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.radio_group_profile, this, true);
        rbs = new RadioButton[]{mBinding.optionRadio1, mBinding.optionRadio2, mBinding.optionRadio3};
        items = new LinearLayout[]{mBinding.optionLayout1, mBinding.optionLayout2, mBinding.optionLayout3};
        //初始化条目
        for (int i = 0; i < items.length; i++) {
            // A final copy of the loop index, so each anonymous listener keeps its own row number.
            final int position = i;
            items[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(position);
                    if (mCheckedChangeListener != null) {
                        // The listener gets a null group and the option index (0 to 2), not a view
                        // id.
                        mCheckedChangeListener.onCheckedChanged(null, position);
                    }
                }
            });
        }
        // Option 0 is checked at start, which also hides the container frame.
        check(0);
    }

    public void check(int index) {
        // Visibility is set before the bounds check, so check(-1) hides the frame and leaves the
        // buttons unchanged.
        mBinding.frameContainer.setVisibility(index == 1 ? VISIBLE : GONE);
        if (index < 0 || index >= rbs.length) {
            return;
        }
        for (RadioButton rb : rbs) {
            rb.setChecked(false);
        }
        rbs[index].setChecked(true);
    }

    public int getCheckIndex() {
        // Returns the first checked index, or -1 if no button is checked.
        for (int i = 0; i < rbs.length; i++) {
            if (rbs[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public List<String> getCities() {
        return cities;
    }

    public void init(OnClickListener containerClickListener, RadioGroup.OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
        mBinding.frameContainer.setOnClickListener(containerClickListener);
    }

    public void setCities(List<String> cities) {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        // The caller's list object itself is kept and later returned by getCities.
        this.cities = cities;
        // With no cities, the add-city label (tv_add, laid out with that text) is shown in place
        // of the city list (tv_cities).
        if (cities.isEmpty()) {
            mBinding.citiesText.setText(R.string.add_city);
            mBinding.citiesText.setVisibility(GONE);
            mBinding.addCityText.setVisibility(VISIBLE);
        } else {
            mBinding.citiesText.setVisibility(VISIBLE);
            mBinding.addCityText.setVisibility(GONE);
            // Each city is joined onto the running string with "," as the separator. The last
            // character is then cut off before the edit hint is appended.
            String citiesStr = "";
            for (String city : cities) {
                citiesStr = Analytics.concat(citiesStr, city, ",");
            }
            citiesStr = citiesStr.substring(0, citiesStr.length() - 1);
            String result = citiesStr + (
                getContext().getString(R.string.click_edit_city));
            mBinding.citiesText.setText(result);
        }
    }

}
