/*
 * Returns the tapped city to whoever started the city list. A click puts the city in the "city"
 * extra, sets RESULT_OK on the holder's outer activity and finishes it, so the caller's
 * onActivityResult receives the name.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class CityClickListener implements View.OnClickListener {
    public final MiSelectCityActivity.CityItemHolder holder;
    public final String city;

    public CityClickListener(MiSelectCityActivity.CityItemHolder cityItemHolder, String str) {
        this.holder = cityItemHolder;
        this.city = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("city", this.city);
        holder.outer.setResult(Activity.RESULT_OK, intent);
        holder.outer.finish();
    }
}
