/*
 * Loads the private video list into the editor. The returned entries replace the VCard's
 * privateVideos, and each one is added to the private video view. A failed request changes
 * nothing.
 */
package app.editor;

import app.databinding.UserProfileBinding2;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.ApiCallback;

import java.util.List;

public final class PrivateVideoListCallback implements ApiCallback {
    public final UserProfileEditFragment fragment;

    public PrivateVideoListCallback(UserProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFail(String reason) {
    }

    @Override
    public final void onSuccess(Object o) {
        List<AnchorVideoInfo> response = (List<AnchorVideoInfo>) o;
        UserProfileEditFragment fragment = this.fragment;
        // fragment.vCard must already be set, since its field is written without a null check.
        fragment.vCard.privateVideos = UserProfileEditFragment.toVideoInfos(response);
        for (AnchorVideoInfo info : response) {
            ((UserProfileBinding2) fragment.binding).videoView.addBitmap(info.a, info);
        }
    }
}
