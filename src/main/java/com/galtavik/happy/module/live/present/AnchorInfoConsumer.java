/*
 * Rx consumer for a list of AnchorVideoInfo records: each record whose c equals the presenter's
 * videoInfo.c has its b copied into videoInfo, followed by refreshPlayer.
 */
package com.galtavik.happy.module.live.present;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class AnchorInfoConsumer implements Consumer {
    public final VideoPresent presenter;

    public AnchorInfoConsumer(VideoPresent videoPresent) {
        this.presenter = videoPresent;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List list = (List) obj;
        // A null or empty list leaves videoInfo untouched.
        if (list != null && list.size() > 0) {
            for (AnchorVideoInfo info : (List<AnchorVideoInfo>) list) {
                String id = info.c;
                VideoPresent presenter = this.presenter;
                // TextUtils.equals also matches two nulls, and several matching records refresh
                // the player several times.
                if (TextUtils.equals(id, presenter.videoInfo.c)) {
                    presenter.videoInfo.b = info.b;
                    presenter.refreshPlayer();
                }
            }
        }
    }
}
