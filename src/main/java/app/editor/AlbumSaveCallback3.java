/*
 * Receives the result of saving the album list. On failure it clears the loading state and logs a
 * failure event with the reason. On success it marks the fragment's result OK, logs the saved
 * albums as JSON, shows the save message and sets profileUpdated. Failure shows no toast, unlike
 * VideoEditCallback.
 */
package app.editor;

import com.google.gson.Gson;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

import app.analytics.AnalyticsEvents;

public final class AlbumSaveCallback3 implements ApiCallback {
    public final UserProfileEditFragment fragment;
    public final List albums;

    public AlbumSaveCallback3(UserProfileEditFragment fragment, List list) {
        this.fragment = fragment;
        albums = list;
    }

    @Override
    public final void onFail(String reason) {
        fragment.hideLoading();
        AnalyticsEvents.trackFailureEvent("event_edit_album_save", reason);
    }

    @Override
    public final void onSuccess(Object o) {
        VCProto.UpdateVCardResponse response = (VCProto.UpdateVCardResponse) o;
        UserProfileEditFragment fragment = this.fragment;
        fragment.setResultOk();
        // What gets serialized is the albums list given at construction; the server response is
        // cast but not read.
        AnalyticsEvents.trackSuccessEvent("event_edit_album_save", new Gson().toJson(albums));
        fragment.hideLoading();
        UserProfileEditFragment.showSaveSuccess(fragment);
        fragment.profileUpdated = true;
    }
}
