/*
 * Finishes a profile upload on UserProfileEditFragment. Both outcomes log the edit result under
 * one event name and hide the loading view. Failure shows a toast, and success passes the returned
 * url to saveAvatar.
 */
package app.editor;

import android.widget.Toast;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;

import app.model.EventWrapper;

public final class AnchorProfileSaveCallback implements ApiCallback<EventWrapper> {
    public final UserProfileEditFragment fragment;

    public AnchorProfileSaveCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String msg) {
        AnalyticsEvents.trackResultEvent("event_edit_profile", false);
        fragment.dismissLoading();
        Toast.makeText(this.fragment.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(EventWrapper result) {
        AnalyticsEvents.trackResultEvent("event_edit_profile", true);
        fragment.dismissLoading();
        fragment.saveAvatar(result.url);
    }
}
