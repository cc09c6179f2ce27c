/*
 * Receives the avatar upload result. Both outcomes record an event_edit_profile result and hide
 * the loading state. Failure also shows the upload_fail toast, while success saves the uploaded
 * URL through saveField with key 1.
 */
package app.editor;

import android.widget.Toast;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;

import app.model.EventWrapper;

public final class AvatarUploadCallback implements ApiCallback {
    public final UserEditFragment fragment;

    public AvatarUploadCallback(UserEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String reason) {
        // The upload ends with the fragment's DESTROY (getAnchor), so the fragment is still
        // attached here.
        AnalyticsEvents.trackResultEvent("event_edit_profile", false);
        UserEditFragment fragment = this.fragment;
        fragment.hideLoading();
        Toast.makeText(fragment.getActivity(), (int) R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object o) {
        EventWrapper response = (EventWrapper) o;
        AnalyticsEvents.trackResultEvent("event_edit_profile", true);
        UserEditFragment fragment = this.fragment;
        fragment.hideLoading();
        // The URL comes from the upload response, so nothing is saved on failure.
        fragment.saveField(1, response.url);
    }
}
