/*
 * Searchable country picker. init shows the preselected "country" extra (or hides its container
 * when that is empty), wires the search box to filterCountries and fills the list from a static
 * list built only once. Row taps go through CountryClickListener, which returns the entry unless
 * it is the preselected one.
 */
package com.galtavik.happy.module.mine.edit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.g0_2;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;

import app.databinding.SearchListBinding;

import java.util.ArrayList;
import java.util.List;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

public class MiSelectCountryActivity extends MiVideoChatActivity<SearchListBinding> {
    /**
     * The same list object as g0_2.p, not a copy. filterCountries passes it to the recycler
     * unchanged when the query is empty.
     */
    public ArrayList countries;
    public static final int UNSET = 0;
    public String selectedCountry;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public final void init() {
        selectedCountry = getIntent().getStringExtra("country");
        if (TextUtils.isEmpty(selectedCountry)) {
            mBinding.container.setVisibility(View.GONE);
        } else {
            mBinding.emptyView.setText(selectedCountry);
        }
        mBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.searchInput.setDrawable();
                String query = s.toString().trim();
                filterCountries(query);
            }
        });
        mBinding.recyclerView.init(new ItemDelegate() {
            @Override
            public boolean matchesViewType(int viewType) {
                return true;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new CountryItemHolder(parent);
            }
        });
        // g0_2.p is filled on the first launch and reused afterwards. It keeps only entries whose
        // character at index 2 is '|'; an entry shorter than three characters would throw here.
        if (g0_2.p == null) {
            g0_2.p = new ArrayList();
            for (String info : (List<String>) g0_2.q) {
                if (info.charAt(2) == '|') {
                    g0_2.p.add(info);
                }
            }
        }

        countries = g0_2.p;
        filterCountries(null);
    }

    public final void filterCountries(String query) {
        ArrayList filterdCountries;
        if (TextUtils.isEmpty(query)) {
            mBinding.recyclerView.setData(countries);
        } else {
            filterdCountries = new ArrayList();
            for (Object obj : countries) {
                String country = (String) obj;
                // Index 3 is the first character after that '|', so the query is matched
                // case-insensitively against the text after it; for example, "xx|Name" matches
                // "na".
                if (country.toLowerCase().substring(3).startsWith(query.toLowerCase())) {
                    filterdCountries.add(country);
                }
            }

            mBinding.recyclerView.setData(filterdCountries);
        }
    }

    public final class CountryItemHolder extends BaseViewHolder {
        final MiSelectCountryActivity outer = MiSelectCountryActivity.this;

        public CountryItemHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public final void bindItem(int position, Object data) {
            // Rows display the text after "|", but the click listener gets the full entry, which
            // is what the caller receives.
            String country = (String) data;
            itemView.setOnClickListener(new CountryClickListener(this, country));
            ((TextView) itemView.findViewById(R.id.tv_country)).setText(country.split("\\|")[1]);
        }
    }
}
