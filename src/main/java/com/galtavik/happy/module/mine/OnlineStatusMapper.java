/*
 * RxJava mapping step that caches each returned online status in the activity's onlineStatusInfos
 * under its jid, then passes the requested jids through unchanged to the next step.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.Objects;

import io.reactivex.functions.Function;
public final class OnlineStatusMapper implements Function<VCProto.GetMultiOnlineStatusResponse, String[]> {

    public final BaseFollowActivity activity;
    public final String[] jids;

    public OnlineStatusMapper(BaseFollowActivity activity, String[] jids) {
        this.activity = activity;
        this.jids = jids;
    }

    @Override
    public final String[] apply(VCProto.GetMultiOnlineStatusResponse res) {
        // Dereferencing activity makes a null activity fail here, before the response is read.
        activity.getClass();
        Objects.toString(res);
        // Only a status of 1 with a non-null list is cached; otherwise nothing is stored, but the
        // jids are still returned.
        if (res != null && res.status == 1 && res.onlineStatusInfo != null) {
            for (VCProto.OnlineStatusInfo info : res.onlineStatusInfo) {
                activity.onlineStatusInfos.put(info.jid, info);
            }
        }
        return jids;
    }
}
