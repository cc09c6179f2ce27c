/*
 * Completes a one-field profile save started by UserEditFragment.saveField. Before the request,
 * the fragment has already written the new value into its User. On failure this callback writes
 * oldValue back through applyField, logs the failure and shows a toast. On success it copies value
 * into the fragment's UserProfile, refreshes the matching row and sets the activity result to OK.
 * It then publishes the profile through SessionManager to every registered listener.
 */
package app.editor;

import android.app.Activity;
import android.widget.Toast;

import account.SessionManager;
import account.UserProfileListener;
import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.api.ApiCallback;
import image.ImageLoader;

import java.util.Iterator;

public final class ProfileFieldSaveCallback implements ApiCallback<Void> {
    public final UserEditFragment fragment;
    /**
     * The type must match fieldId: Integer for 3, UserProfile.Birthday for 4 and String for the
     * other ids, otherwise the cast in onSuccess throws ClassCastException.
     */
    public final Object value;
    public final int fieldId;
    /**
     * The profile's value before the edit, as returned by applyField; it is null for an unknown
     * field id.
     */
    public final Object oldValue;

    public ProfileFieldSaveCallback(UserEditFragment fragment,
                                  Object value,
                                  int fieldId, Object oldValue) {
        this.fragment = fragment;
        this.value = value;
        this.fieldId = fieldId;
        this.oldValue = oldValue;
    }

    @Override
    public final void onFail(String reason) {
        fragment.dismissLoading();
        // restore the previous value on the user
        fragment.applyField(fieldId, oldValue);
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("result", "Failure");
        params.put("reason", reason);
        AnalyticsEvents.sendEvent("event_edit_information_save", params);
        Toast.makeText(fragment.getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Void v) {
        fragment.dismissLoading();
        // Field ids follow applyField: 1 avatar, 2 name, 3 gender, 4 birthday, 5 about, 6 talent,
        // 7 country code, 8 welcome. Most cases reset a row's text colour. Talent changes no view,
        // and country rewrites the row's right text instead.
        switch (fieldId) {
            case 1:
                fragment.profile.setAvatarUrl((String) value);
                ImageLoader.load(fragment.binding.avatarView,
                        fragment.profile.getAvatarUrl());
                fragment.binding.nameView
                        .setTextColor(fragment.getResources().getColor(R.color.message_des));
                break;
            case 2:
                fragment.profile.setName((String) value);
                fragment.binding.userItem5.setLeftTextColor(R.color.message_des);
                break;
            case 3:
                fragment.profile.setGender((Integer) value);
                fragment.updateGenderView();
                fragment.binding.userItem4.setLeftTextColor(R.color.message_des);
                // Gender and country are the two fields also mirrored to local preferences,
                // through saveProfileLocally.
                fragment.saveProfileLocally(fragment.profile);
                break;
            case 4:
                fragment.profile.setBirthday((UserProfile.Birthday) value);
                fragment.binding.userItem2.setLeftTextColor(R.color.message_des);
                break;
            case 5:
                fragment.profile.setAbout((String) value);
                fragment.binding.userItem1.setLeftTextColor(R.color.message_des);
                break;
            case 6:
                fragment.profile.setTalent((String) value);
                break;
            case 7:
                fragment.profile.setCountryCode((String) value);
                fragment.countryName = androidx.appcompat.app.g0_2.j(fragment.profile.getCountryCode());
                fragment.binding.userItem3.setRightText(fragment.countryName);
                fragment.saveProfileLocally(fragment.profile);
                break;
            case 8:
                fragment.profile.setWelcome((String) value);
                fragment.binding.hintItem.setLeftTextColor(R.color.message_des);
                break;
            default:
                break;
        }
        // The save ends with the fragment's DESTROY (getAnchor), so the activity is still there;
        // the check only guards.
        if (fragment.getActivity() != null) {
            fragment.getActivity().setResult(Activity.RESULT_OK);
        }

        AnalyticsEvents.trackProfileSave(fragment.profile);

        SessionManager manager = SessionManager.getInstance();
        // The session now holds the very object the fragment keeps editing, not a copy, so later
        // changes to fragment.profile are visible through the session.
        UserProfile profile = manager.userProfile = fragment.profile;
        // Listeners run while the manager's lock is held. An exception from one is caught outside
        // the loop, so the listeners after it are skipped.
        synchronized (manager) {
            try {
                Iterator iterator = manager.profileListeners.iterator();
                while (iterator.hasNext()) {
                    ((UserProfileListener) iterator.next()).onProfileChanged(profile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
