/*
 * Sets up the radio group from the returned city entries, then attaches the click and change
 * listeners. The checked value depends on the list: 0 when it is empty, and 2 when the first
 * entry's city name is empty. Otherwise it is 1, and every entry's city name is passed as the
 * selected cities. This callback attaches no listeners when the request fails.
 */
package app.editor;

import android.text.TextUtils;

import app.databinding.UserProfileBinding2;

import com.galtavik.happy.module.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import model.AnchorHideInfo;

public final class CityListCallback implements ApiCallback {
    public final UserProfileEditFragment fragment;

    public CityListCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String reason) {
    }

    @Override
    public final void onSuccess(Object o) {
        List<AnchorHideInfo> response = (List<AnchorHideInfo>) o;
        UserProfileEditFragment fragment = this.fragment;
        if (response.isEmpty()) {
            ((UserProfileBinding2) fragment.binding).genderGroup.check(0);
        } else {
            // Only the first entry decides the case; later entries are copied as they are, even
            // ones with empty names.
            String cityName = response.get(0).cityName;
            if (TextUtils.isEmpty(cityName)) {
                ((UserProfileBinding2) fragment.binding).genderGroup.check(2);
            } else {
                ((UserProfileBinding2) fragment.binding).genderGroup.check(1);
                ArrayList<String> cities = new ArrayList<>();
                for (AnchorHideInfo info : response) {
                    cities.add(info.cityName);
                }
                ((UserProfileBinding2) fragment.binding).genderGroup.setCities(cities);
            }
        }
        ((UserProfileBinding2) fragment.binding).genderGroup.init(new CitySelectClickListener(fragment), new CityCheckedListener(fragment));
    }
}
