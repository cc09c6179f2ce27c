/*
 * Feeds pages of the top-fans ranking into the activity's list, using the activity's pageOffset to
 * choose between replacing and appending.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;

public final class TopFansCallback2 implements ApiCallback<VCProto.RankResponse> {
    public final MiTopFansActivity activity;

    public TopFansCallback2(MiTopFansActivity fragment) {
        this.activity = fragment;
    }

    @Override
    public final void onSuccess(VCProto.RankResponse result) {
        activity.binding.recyclerView.setLoadMoreEnabled(result.hasMore);
        VCProto.UserVCard[] vCards = result.topFans;
        ArrayList<VCProto.UserVCard> vCardArrayList = new ArrayList<>();
        vCardArrayList.addAll(Arrays.asList(vCards));
        // An offset of 0 means the first page, so its results replace the list; any later page is
        // appended.
        if (activity.pageOffset == 0) {
            activity.binding.recyclerView.setData(vCardArrayList);
        } else {
            activity.binding.recyclerView.addData(vCardArrayList);
        }
        // The response's index becomes the offset for the next request; for example a first page
        // returning index 20 makes the next success append.
        activity.pageOffset = result.index;
    }

    @Override
    public final void onFail(String error) {
        // A failure turns off load-more and hands null to setData or addData by the same offset
        // rule.
        activity.binding.recyclerView.setLoadMoreEnabled(false);
        if (activity.pageOffset == 0) {
            activity.binding.recyclerView.setData(null);
        } else {
            activity.binding.recyclerView.addData(null);
        }
    }
}
