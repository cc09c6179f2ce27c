package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Receives the main info, whose server time is used to calculate the age.
 */
public final class MainInfoCallback implements ApiCallback<VCProto.MainInfoResponse> {

    /**
     * The owner is kept strongly for the life of the request. updateAge checks for a missing
     * binding itself.
     */
    public final UserDetailFragment owner;

    public MainInfoCallback(UserDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(VCProto.MainInfoResponse response) {
        owner.updateAge(response);
    }

    /**
     * On failure nothing is done, so the age field stays as it was.
     */
    @Override
    public void onFail(String info) {

    }
}
