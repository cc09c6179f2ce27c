/*
 * Handles a successful cloud anchor fetch: it clears the preloader's loading flag, appends the
 * anchors, replays a dialog request that came in during the load, then sends one analytics event
 * describing what came back.
 */
package app.common;

import android.text.TextUtils;

import app.analytics.AnalyticsEvents;
import app.model.AnchorInfo;
import io.reactivex.functions.Consumer;
import app.params.EventParams;

import java.util.List;

public final class CloudAnchorPreloadConsumer implements Consumer {
    public final CloudAnchorPreloader manager;

    public CloudAnchorPreloadConsumer(CloudAnchorPreloader manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object obj) throws Exception {
        List<AnchorInfo> anchorInfos = (List<AnchorInfo>) obj;
        CloudAnchorPreloader manager = this.manager;
        // Cleared before anything else, so an empty result still leaves the preloader free to
        // start another load.
        manager.loading.set(false);

        if (anchorInfos != null && !anchorInfos.isEmpty()) {
            manager.anchors.addAll(anchorInfos);

            // Both pending fields must be set; -1 as seconds skips the wait-time check, and the
            // now non-empty anchors keep the request from being stashed again.
            if (!TextUtils.isEmpty(manager.pendingExcludedJid) && !TextUtils.isEmpty(manager.pendingSource)) {
                manager.showCloudAnchorDialog(manager.pendingSource, -1L, manager.pendingExcludedJid);
                manager.pendingExcludedJid = null;
                manager.pendingSource = null;
            }
        }

        EventParams eventParams = AnalyticsEvents.newCommonParams();
        String anchorsData;
        // Jids are joined with a trailing separator, so a1 and b2 give "a1;b2;"; a null or empty
        // result sends "no_cloud_anchors" with result "false".
        if (anchorInfos != null && !anchorInfos.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (AnchorInfo anchorInfo : anchorInfos) {
                builder.append(anchorInfo.jid);
                builder.append(";");
            }
            anchorsData = builder.toString();
        } else {
            anchorsData = "no_cloud_anchors";
        }
        eventParams.put("cloud_anchors", anchorsData);
        eventParams.put("result", String.valueOf(anchorInfos != null && !anchorInfos.isEmpty()));
        AnalyticsEvents.sendEvent("event_cloud_anchors_preload_result", eventParams);
    }
}
