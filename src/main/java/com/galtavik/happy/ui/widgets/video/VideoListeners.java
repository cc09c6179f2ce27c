/*
 * Groups three nested callback interfaces for video widgets: a marker with no methods, and two
 * notification callbacks that take no arguments.
 */
package com.galtavik.happy.ui.widgets.video;

public interface VideoListeners {

    /**
     * 视频相关的标记接口
     */
    interface VideoEventMarker { }

    /**
     * 播放事件回调
     */
    interface PlaybackListener {
        void onPlaybackStateChanged();
    }


    interface ProgressListener {
        void onProgress();
    }

}
