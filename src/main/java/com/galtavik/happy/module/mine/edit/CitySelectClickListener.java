/*
 * Handles a tap on a row of the cities picker, choosing by how many "_"-separated parts the row's
 * entry has. A single part is added straight to the picker's city group; otherwise a city list
 * opens for a result, with the whole entry as "province".
 */
package com.galtavik.happy.module.mine.edit;

import android.content.Intent;
import android.view.View;

public final class CitySelectClickListener implements View.OnClickListener {
    public final MiSelectCitiesActivity.CityRowHolder holder;
    public final String[] parts;
    public final String province;

    public CitySelectClickListener(MiSelectCitiesActivity.CityRowHolder holder, String[] strArr, String str) {
        this.holder = holder;
        this.parts = strArr;
        this.province = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.parts.length == 1) {
            int unused = MiSelectCitiesActivity.UNSET;
            holder.outer.mBinding.cityGroupView.addCity(this.parts[0]);
            return;
        }
        // Request code 0 is not checked by MiSelectCitiesActivity.onActivityResult, which adds the
        // returned "city" on RESULT_OK.
        Intent intent = new Intent(holder.outer, MiSelectCityActivity.class);
        intent.putExtra("province", this.province);
        holder.outer.startActivityForResult(intent, 0);
    }
}
