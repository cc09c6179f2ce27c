/*
 * Turns a rank reply into the fans strip by passing the avatar URLs of up to the first three top
 * fans to the view.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class TopFansCallback implements ApiCallback {
    public final MineFragment fragment;    // 外部类主体fragment引用，方便持有

    public TopFansCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        VCProto.UserVCard[] topFans = ((VCProto.RankResponse) result).topFans;
        if (topFans != null && topFans.length != 0) {
            // Caps the count at three: five fans give size 3 and two fans give size 2. A null or
            // empty list leaves the view unchanged.
            int size = topFans.length < 3 ? topFans.length : 3;
            String[] avatars = new String[size];
            for (int i = 0; i < size; i++) {
                avatars[i] = topFans[i].avatarUrl;
            }

            int code = MineFragment.DEFAULT_CODE;
            fragment.binding.fansView.setData(avatars);
        }
    }

    /**
     * Failure is ignored, so the strip keeps its previous avatars.
     */
    @Override
    public final void onFail(String error) {
    }
}
