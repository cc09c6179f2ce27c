/*
 * Opens the city picker activity when tapped. It passes the currently chosen cities as JSON plus a
 * country key, and asks for a result with request code 6.
 */
package app.editor;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.databinding.UserProfileBinding2;

import com.galtavik.happy.module.mine.edit.MiSelectCitiesActivity;

import java.util.List;

import json.JsonUtils;

public final class CitySelectClickListener implements View.OnClickListener {
    public final UserProfileEditFragment fragment;

    public CitySelectClickListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserProfileEditFragment fragment = this.fragment;
        List<String> cities = ((UserProfileBinding2) fragment.binding).genderGroup.getCities();
        ComponentActivity activity = fragment.getActivity();
        // The key joins the profile's country code and the fragment's country with an underscore;
        // for example, "BR" and 3 give "BR_3".
        String countryCode = fragment.profile.getCountryCode() + "_" + fragment.country;
        Intent intent = new Intent(activity, MiSelectCitiesActivity.class);
        intent.putExtra("country", countryCode);
        intent.putExtra("cities", JsonUtils.toJson(cities));
        // The picker is started from the activity, so Android delivers its result to the
        // activity's onActivityResult under code 6.
        activity.startActivityForResult(intent, 6);
    }
}
