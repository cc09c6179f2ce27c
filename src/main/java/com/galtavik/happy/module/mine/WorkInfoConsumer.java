/*
 * Stores the work info from a check response on the detail fragment and enables userItem once
 * there is some.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class WorkInfoConsumer implements Consumer<VCProto.CheckWorkInfoResponse> {

    public final MiUserDetailAnchorFragment fragment;

    public WorkInfoConsumer(MiUserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(VCProto.CheckWorkInfoResponse response) throws Exception {
        Objects.toString(response);
        // A response without work info leaves userItem's enabled state as it was and makes
        // WorkInfoClickListener show the loading toast.
        fragment.workInfo = response.workInfo;
        if (fragment.workInfo != null) {
            fragment.binding.userItem.setEnabled(true);
        }
    }

}
