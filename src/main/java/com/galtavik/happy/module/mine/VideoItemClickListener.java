/*
 * Plays a tapped video from an anchor's detail page and logs the play.
 */
package com.galtavik.happy.module.mine;

import android.view.View;
import android.widget.AdapterView;

import co.weldania.core.types.AnchorVideoInfo;

import analytics.Analytics;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {

    public final VideoListConsumer consumer;

    public VideoItemClickListener(VideoListConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes fragment.anchorVideos, the same list VideoListConsumer gave to
        // videoView, so the tapped row and the looked-up video match.
        AnchorVideoInfo info = consumer.fragment.anchorVideos.get(i);
        MiVideoActivity.start(consumer.fragment.getActivity(), info, consumer.fragment.jid, "details",
                consumer.fragment.getRoot());
        // The event records the anchor's jid and the video's b field under "url".
        Analytics.trackEvent("star_jid", consumer.fragment.jid, "url", info.b, "event_details_private_play");
    }
}
