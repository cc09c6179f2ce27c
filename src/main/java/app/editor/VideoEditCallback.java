/*
 * Handles the result of saving a newly uploaded video. Failure hides loading, logs the reason and
 * shows the upload_fail toast. Success marks the result OK and adds the pending video to the
 * matching view. It then sets that view's title color, sends an event with elapsed time and the
 * view's videos, shows the save message and sets profileUpdated.
 */
package app.editor;

import android.widget.Toast;

import app.analytics.AnalyticsEvents;
import app.databinding.UserProfileBinding2;
import app.params.EventParams;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.AlbumViewBase;

import java.util.List;

public final class VideoEditCallback implements ApiCallback {
    public final UserProfileEditFragment fragment;
    /**
     * Milliseconds since the epoch, given by the creator; it is used only to report elapsed time.
     */
    public final long startTime;

    public VideoEditCallback(UserProfileEditFragment fragment, long j) {
        this.fragment = fragment;
        startTime = j;
    }

    @Override
    public final void onFail(String reason) {
        UserProfileEditFragment fragment = this.fragment;
        fragment.hideLoading();
        AnalyticsEvents.trackFailureEvent("event_edit_video_save", reason);
        Toast.makeText(fragment.getActivity(), (int) R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object o) {
        VCProto.UpdateVCardResponse response = (VCProto.UpdateVCardResponse) o;
        UserProfileEditFragment fragment = this.fragment;
        fragment.setResultOk();
        fragment.hideLoading();
        int i = fragment.editType;
        // editType 10 selects the public video view; any other value uses the private one,
        // matching the branch in VideoUpdateMapper.
        AlbumViewBase<?, AnchorVideoInfo> albumViewBase = i == 10 ? ((UserProfileBinding2) fragment.binding).publicVideoView : ((UserProfileBinding2) fragment.binding).videoView;
        AnchorVideoInfo anchorVideoInfo = fragment.pendingVideo;
        // fragment.pendingVideo must be set before success arrives, since it is read without a
        // null check.
        albumViewBase.addBitmap(anchorVideoInfo.a, anchorVideoInfo);
        albumViewBase.setTitleColor(R.color.message_title);
        List<AnchorVideoInfo> dataList = albumViewBase.getDataList();
        String json = new Gson().toJson(dataList);
        // Integer division truncates to whole seconds; for example, 12,900 ms gives "12", and the
        // event records "12s".
        String valueOf = String.valueOf((System.currentTimeMillis() - this.startTime) / 1000);
        EventParams c = com.google.android.gms.measurement.internal.a_2.c("time", valueOf + "s", "data", json);
        c.put("result", "Success");
        AnalyticsEvents.sendEvent("event_edit_video_save", c);
        UserProfileEditFragment.showSaveSuccess(fragment);
        fragment.profileUpdated = true;
    }
}
