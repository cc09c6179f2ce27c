/*
 * Takes the event URL from the previous step and stores it on the pending video. It folds that
 * video into the fragment's VCard, then returns the VCard update request as the next step.
 */
package app.editor;

import app.databinding.UserProfileBinding2;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.List;

import io.reactivex.functions.Function;
import app.model.EventWrapper;

public final class VideoUpdateMapper implements Function {
    public final UserProfileEditFragment fragment;

    public VideoUpdateMapper(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        EventWrapper eventWrapper = (EventWrapper) obj;
        UserProfileEditFragment fragment = this.fragment;
        AnchorVideoInfo anchorVideoInfo = fragment.pendingVideo;
        anchorVideoInfo.a = eventWrapper.url;
        // editType 10 replaces all public videos with this one. Any other value appends it after
        // the videos in the private view and rebuilds privateVideos from that list.
        if (fragment.editType == 10) {
            fragment.vCard.publicVideos = new VCProto.VideoInfo[]{UserProfileEditFragment.toVideoInfo(anchorVideoInfo)};
        } else {
            List<AnchorVideoInfo> list = ((UserProfileBinding2) fragment.binding).videoView.getDataList();
            list.add(fragment.pendingVideo);
            fragment.vCard.privateVideos = UserProfileEditFragment.toVideoInfos(list);
        }
        // The whole VCard is sent, so its other fields go out as the fragment currently holds
        // them.
        return ApiProvider.requestUpdateVCard(fragment.vCard);
    }
}
