/*
 * Receives an anchor's video list, stores it on the detail fragment, shows it in videoView and
 * wires taps to VideoItemClickListener.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class VideoListConsumer implements Consumer<List<AnchorVideoInfo>> {

    public final MiUserDetailAnchorFragment fragment;

    public VideoListConsumer(MiUserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<AnchorVideoInfo> infos) throws Exception {
        // Stored before the click listener is set so a tap indexes into this list; an empty list
        // hides videoView, which still gets the empty data.
        fragment.anchorVideos = infos;
        fragment.binding.videoView.setVisibility(infos.size() > 0 ? View.VISIBLE : View.GONE);
        fragment.binding.videoView.setData(fragment.anchorVideos);
        fragment.binding.videoView.setOnItemClickListener(new VideoItemClickListener(this));
    }
}
