package app.editor;

import com.google.gson.Gson;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

import app.analytics.AnalyticsEvents;

public final class VideoSaveCallback implements ApiCallback {
    public final UserProfileEditFragment fragment;
    public final List videos;

    public VideoSaveCallback(UserProfileEditFragment fragment, List list) {
        this.fragment = fragment;
        videos = list;
    }

    @Override
    public final void onFail(String reason) {
        fragment.hideLoading();
        AnalyticsEvents.trackFailureEvent("event_edit_video_save", reason);
    }

    @Override
    public final void onSuccess(Object o) {
        VCProto.UpdateVCardResponse response = (VCProto.UpdateVCardResponse) o;
        UserProfileEditFragment fragment = this.fragment;
        fragment.hideLoading();
        // Logs the video list handed in at construction, not what the server stored.
        AnalyticsEvents.trackSuccessEvent("event_edit_video_save", new Gson().toJson(videos));
        fragment.setResultOk();
        UserProfileEditFragment.showSaveSuccess(fragment);
        // Same order of completion steps as the album save, except that loading is hidden first
        // here.
        fragment.profileUpdated = true;
    }
}
