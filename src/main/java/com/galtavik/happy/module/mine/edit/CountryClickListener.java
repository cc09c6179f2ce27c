/*
 * Returns a tapped country entry to the caller under "country" with RESULT_OK, unless it matches
 * the country the picker was opened with.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

public final class CountryClickListener implements View.OnClickListener {
    public final MiSelectCountryActivity.CountryItemHolder holder;
    public final String country;

    public CountryClickListener(MiSelectCountryActivity.CountryItemHolder countryItemHolder, String str) {
        this.holder = countryItemHolder;
        this.country = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A tap is ignored when the entry contains a non-empty selectedCountry, so picking the
        // current country leaves the picker open. With no preselected country, every tap returns.
        if (TextUtils.isEmpty(holder.outer.selectedCountry) || !this.country.contains(holder.outer.selectedCountry)) {
            Intent intent = new Intent();
            intent.putExtra("country", this.country);
            holder.outer.setResult(Activity.RESULT_OK, intent);
            holder.outer.finish();
        }
    }
}
