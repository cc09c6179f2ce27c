/*
 * Saves the privacy settings each time the radio group's checked item changes; the group and
 * checked id are not read.
 */
package app.editor;

import android.widget.RadioGroup;

public final class CityCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final UserProfileEditFragment fragment;

    public CityCheckedListener(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.savePrivacySettings();
    }
}
