/*
 * Handles the reply to the album save that UserEditFragment starts after a photo upload. On
 * failure it hides the loading view, logs the reason and shows a toast. On success it logs the
 * photo list as JSON and adds an entry to the fragment's album view.
 */
package app.editor;

import android.widget.Toast;

import app.analytics.AnalyticsEvents;

import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public final class AlbumSaveCallback implements ApiCallback<Void> {
    public final UserEditFragment fragment;
    public final List photos;

    public AlbumSaveCallback(UserEditFragment fragment, ArrayList photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    @Override
    public final void onFail(String reason) {
        fragment.dismissLoading();
        AnalyticsEvents.trackFailureEvent("event_edit_album_save", reason);
        Toast.makeText(fragment.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Void v) {
        // photos is the same list object that UserEditFragment also gives to AlbumUpdateMapper, so
        // the JSON shows whatever that step put in it.
        AnalyticsEvents.trackSuccessEvent("event_edit_album_save",
                new Gson().toJson(photos));
        fragment.dismissLoading();
        fragment.binding.albumView.addBitmap(fragment.avatarUrl, fragment.avatarUrl);
        fragment.binding.albumView.setTitleColor(R.color.message_title);
    }
}
