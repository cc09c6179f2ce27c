/*
 * Edits a country's list of chosen cities. init splits the "country" extra on "_" into a prefix
 * and a display name, seeds the city group from the JSON "cities" extra, and collects that
 * country's sorted entries from g0_2.q into a searchable list. Tapping a row either adds it to the
 * group or opens MiSelectCityActivity, whose result onActivityResult adds. Confirm returns the
 * group's cities as JSON under "cities".
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.g0_2;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.utility.DensityUtils;

import common.PathUtil;

import app.databinding.CitySearchBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonUtils;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

public class MiSelectCitiesActivity extends MiVideoChatActivity<CitySearchBinding> {
    /**
     * Full sorted list from init. filterCities hands it to the recycler unchanged for an empty
     * query and builds a filtered copy otherwise.
     */
    public ArrayList allCities;
    public static final int UNSET = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_cities;
    }

    @Override
    public final void init() {
        String country = getIntent().getStringExtra("country");
        String[] countrys = country.split("_");
        String cities = getIntent().getStringExtra("cities");
        // The "country" extra must be non-null and contain "_". With fewer than two parts, init
        // returns before the toolbar, search box and list are set up.
        if (countrys.length < 2) {
            return;
        }
        // parseList may return null, in which case the group starts empty.
        List<String> list = JsonUtils.parseList(String.class, cities);
        if (list != null) {
            for (String city : list) {
                mBinding.cityGroupView.addCity(city);
            }
        }
        String countryPrefix = countrys[0];
        String countryName = countrys[1];

        mBinding.toolbar.setConfirmEnabled(true);
        mBinding.toolbar.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = JsonUtils.toJson(mBinding.cityGroupView.getCities());
                Intent intent = new Intent();
                intent.putExtra("cities", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mBinding.titleView.setText(countryName + ":");

        mBinding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.searchView.setDrawable();
                String query = s.toString().trim();
                filterCities(query);
            }
        });

        mBinding.recyclerView.init(new ItemDelegate() {
            @Override
            public boolean matchesViewType(int viewType) {
                return true;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new CityRowHolder(parent);
            }
        });

        // Collect the sorted entries that belong to the selected country
        ArrayList list2 = new ArrayList();
        // Walks every entry of g0_2.q in order. Before testing an entry, it builds a string from
        // countryPrefix, "_" and the last collected item via PathUtil. If the entry starts with
        // that string, the string replaces the last collected item, and CityRowHolder later
        // decides from its "_" parts whether the row adds directly or opens a city list.
        for (String info : (List<String>) g0_2.q) {
            if (list2.size() > 0) {
                String currentCity = (String) list2.get(list2.size() - 1);
                String partCurrentCity = PathUtil.replaceLastPart(PathUtil.withSuffix(countryPrefix, "_"), currentCity, "_");
                if (info.startsWith(partCurrentCity)) {
                    list2.set(list2.size() - 1, partCurrentCity);
                }
            }
            // Only entries that start with countryPrefix plus "_" and split into exactly two parts
            // on "_" are kept, as the text after the first "|". For example, "AB_x|Foo" adds
            // "Foo", while "AB_x_y|Bar" has three parts and is skipped.
            if (info.startsWith(countryPrefix + "_") && info.split("_").length == 2) {
                list2.add(info.split("\\|")[1]);

            }
        }

        Collections.sort(list2);

        allCities = list2;
        filterCities(null);

    }

    /**
     * Case-insensitive prefix search. Items containing "_" are compared from index 3 onward and
     * items without it from the start, so query "fo" keeps "Foo". A null or empty query shows
     * allCities itself.
     */
    public final void filterCities(String query) {
        ArrayList filterdCities;
        if (TextUtils.isEmpty(query)) {
            mBinding.recyclerView.setData(allCities);
        } else {
            filterdCities = new ArrayList();
            for (Object cityObj : allCities) {
                String cityStr = (String) cityObj;
                if (cityStr.contains("_")) {
                    if (cityStr.toLowerCase().substring(3).startsWith(query.toLowerCase())) {
                        filterdCities.add(cityStr);
                    }
                } else {
                    if (cityStr.toLowerCase().startsWith(query.toLowerCase())) {
                        filterdCities.add(cityStr);
                    }
                }
            }
            mBinding.recyclerView.setData(filterdCities);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any RESULT_OK result is added using its "city" extra.
        if (resultCode == RESULT_OK) {
            String city = data.getStringExtra("city");
            mBinding.cityGroupView.addCity(city);
        }
    }

    public final class CityRowHolder extends BaseViewHolder {
        final MiSelectCitiesActivity outer = MiSelectCitiesActivity.this;

        public CityRowHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object data) {
            String cityList = (String) data;
            String[] items = cityList.split("_");
            itemView.setOnClickListener(new CitySelectClickListener(this, items, cityList));
            TextView tvCountry = (TextView) itemView.findViewById(R.id.tv_country);
            // A single part shows as plain text and clears the drawables, which a reused row may
            // still carry. More parts show the second part with a 20dp right arrow; for example,
            // "A_B" displays "B".
            if (items.length == 1) {
                tvCountry.setText(items[0]);
                tvCountry.setCompoundDrawables(null, null, null, null);
            } else {
                tvCountry.setText(items[1]);
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
                int px = DensityUtils.dpToPx(20.0F);
                drawable.setBounds(0, 0, px, px);
                tvCountry.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }
}
